/*
 * An AudioPlayer.Source whose constructor forwards only the URI and data source factory to the
 * base class.
 */
package app.databinding.fragments;

import android.net.Uri;
import android.os.Handler;

/**
 * An HLS (.m3u8) stream.
 */
public final class StreamMediaSource extends AudioPlayer.Source {

    public StreamMediaSource(Uri uri, DataSourceFactory dataSourceFactory, int minLoadableRetryCount, Handler handler, Object listener) {
        super(uri, dataSourceFactory);
    }
}
