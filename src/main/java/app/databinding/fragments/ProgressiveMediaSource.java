/*
 * An AudioPlayer.Source whose constructor hands only the URI and data source factory to the base
 * class.
 */
package app.databinding.fragments;

import android.net.Uri;
import android.os.Handler;

/**
 * A plain (progressive) stream.
 */
public final class ProgressiveMediaSource extends AudioPlayer.Source {

    public ProgressiveMediaSource(Uri uri, DataSourceFactory dataSourceFactory, ExtractorsFactory extractorsFactory, Handler handler, Object listener) {
        super(uri, dataSourceFactory);
    }
}
