/*
 * Lists radio stations from the stations.json asset in a two-column grid and starts playback when
 * one is tapped. onCreate attaches an empty list and adapter. loadStations then parses the asset
 * with Gson, turns each feature's properties into a Station, saves the list through
 * StationRepository and refreshes the grid. A tap writes the station into AppState, starts the
 * notification and playback services, configures RadiophonyService and opens PlayerActivity.
 */
package com.dorbetor.app.activity;

import app.databinding.fragments.ActivityRadioBinding;
import app.databinding.fragments.RadioListItemBinding;
import app.databinding.fragments.StationRepository;
import app.databinding.fragments.ChannelResponse;
import app.databinding.fragments.FeatureCollection;
import app.databinding.fragments.AdHelper;
import app.databinding.fragments.BaseActivity;
import app.databinding.fragments.BindingInflater;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.big2ad.R;
import com.google.gson.Gson;
import com.dorbetor.app.service.Notification_Service;
import com.dorbetor.app.service.RadiophonyService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class RadioActivity extends BaseActivity {

    /**
     * Shared by loadStations and the adapter, and created in onCreate before loadStations fills
     * it.
     */
    private ArrayList<ChannelResponse.Channel.Station> stations;
    StationAdapter adapter;
    private ActivityRadioBinding binding;

    /**
     * Copies each feature's logo, streamUrl and name into image, link and name, in file order, so
     * grid positions follow the asset order.
     */
    public void loadStations() {

        FeatureCollection featureCollection = new Gson().fromJson(readStationsFile(), FeatureCollection.class);

        for (int i = 0; i < featureCollection.getFeatures().size(); i++) {
            ChannelResponse.Channel.Station station = new ChannelResponse.Channel.Station();
            station.setImage(featureCollection.getFeatures().get(i).getProperties().getLogo());
            station.setLink(featureCollection.getFeatures().get(i).getProperties().getStreamUrl());
            station.setName(featureCollection.getFeatures().get(i).getProperties().getName());
            stations.add(station);
        }
        // The whole list is saved before the grid is refreshed.
        StationRepository.getInstance(this).saveStations(this, stations);

        adapter.notifyDataSetChanged();
    }


    /**
     * Reads the whole asset as UTF-8 in a single read sized by available(), and returns null if
     * opening or reading throws.
     */
    public String readStationsFile() {
        String json = null;
        try {
            InputStream is = getAssets().open("stations.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityRadioBinding) BindingInflater.inflate(this, R.layout.activity_radio);
        // Created before the adapter is attached, because getItemCount reads its size.
        stations = new ArrayList<>();


        //set Adapeter
        binding.radioList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new StationAdapter();
        binding.radioList.setAdapter(adapter);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.adView.loadAd(AdHelper.buildAdRequest());

        // Runs after the adapter is set, so notifyDataSetChanged reaches the grid.
        loadStations();
    }

    final class StationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private StationAdapter() {
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            StationViewHolder holder = (StationViewHolder) viewHolder;
            holder.binding.tvStationName.setText(stations.get(position).getName());
            // The station's image value is passed to AdHelper.loadImage on every bind.
            holder.binding.ivStation.setImageBitmap(AdHelper.loadImage(
                    RadioActivity.this,
                    stations.get(position).getImage()));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The playback fields in AppState are written before either service is
                    // started, and currentIndex is the tapped grid position.
                    AppState.currentStationName = stations.get(position).getName();
                    AppState.currentStationUrl = stations.get(position).getLink();
                    AppState.currentIndex = position;
                    AppState.IMAGE_URL = stations.get(position).getImage();
                    AppState.isPlaying = true;
                    AppState.isPaused = false;
                    startService(new Intent(RadioActivity.this, Notification_Service.class));
                    startService(new Intent(RadioActivity.this, RadiophonyService.class));
                    // The selected station object is passed directly, alongside the values already
                    // stored in AppState.
                    RadiophonyService.configure(RadioActivity.this, stations.get(position), 1);

                    Intent intent = new Intent(RadioActivity.this, PlayerActivity.class);
                    // Tells PlayerActivity it was opened from this list with "from" = "home".
                    intent.putExtra("from", "home");
                    startActivity(intent);
                }
            });

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new StationViewHolder(
                    LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.radio_list_item, viewGroup, false)
            );

        }

        @Override
        public int getItemCount() {
            return stations.size();
        }


        final class StationViewHolder extends RecyclerView.ViewHolder {
            RadioListItemBinding binding;

            public StationViewHolder(View itemView) {
                super(itemView);
                // Binds to the row already inflated in onCreateViewHolder instead of inflating
                // another.
                binding = (RadioListItemBinding) BindingInflater.bind(itemView);

            }
        }
    }
}
