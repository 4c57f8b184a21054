package app.databinding.fragments;

/**
 * Plays the wrapped stream source.
 */
public final class MediaSourceWrapper extends AudioPlayer.Source {

    /**
     * Only the wrapped source's uri and data source factory are reused. Nothing else of it is
     * kept.
     */
    public MediaSourceWrapper(StreamMediaSource source) {
        super(source.uri, source.dataSourceFactory);
    }
}
