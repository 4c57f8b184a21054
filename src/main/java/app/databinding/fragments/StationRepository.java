/*
 * Process-wide singleton that stores the station list as one Gson JSON string under a fixed key in
 * a private preferences file, and reads it back into a typed list.
 */
package app.databinding.fragments;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the station list as Gson text in its own preferences file.
 */
public final class StationRepository {
    private static final String FILE = "stations";
    private static final String KEY = "stations";
    private static StationRepository instance;

    public static synchronized StationRepository getInstance(Context context) {
        if (instance == null) {
            instance = new StationRepository();
        }
        return instance;
    }

    public void saveStations(Context context, List<ChannelResponse.Channel.Station> stations) {
        // apply() writes to disk in the background; later reads in the same process see the new
        // value at once.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(KEY, new Gson().toJson(stations)).apply();
    }

    public List<ChannelResponse.Channel.Station> loadStations(Context context) {
        String json = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(KEY, null);
        // If nothing has been saved yet, the result is a new empty list, never null.
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<ChannelResponse.Channel.Station>>() {
        }.getType());
    }
}
