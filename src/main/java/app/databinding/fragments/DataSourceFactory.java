package app.databinding.fragments;

import android.content.Context;

/**
 * Where streams are opened from, with the user agent sent in their requests.
 */
public final class DataSourceFactory {
    final Context context;
    final String userAgent;

    /**
     * The bandwidth meter is accepted but not kept. Only the context and the user agent reach
     * AudioPlayer.
     */
    public DataSourceFactory(Context context, String userAgent, BandwidthMeter bandwidthMeter) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
