package app.databinding.fragments;

import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stream player over android.media.MediaPlayer. prepare() blocks until the stream is prepared, so
 * it is called off the main thread; playback starts once prepared and playWhenReady is set.
 */
public final class AudioPlayer {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * These flags are volatile because prepare blocks on a background thread while
     * setPlayWhenReady is called from another thread.
     */
    private volatile boolean prepared;
    private volatile boolean playWhenReady;

    /**
     * A stream to play: its address and the data source factory that carries the user agent.
     */
    public abstract static class Source {
        final Uri uri;
        final DataSourceFactory dataSourceFactory;

        Source(Uri uri, DataSourceFactory dataSourceFactory) {
            this.uri = uri;
            this.dataSourceFactory = dataSourceFactory;
        }
    }

    public void prepare(Source source) {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", source.dataSourceFactory.userAgent);
        // Cleared before reset so setPlayWhenReady cannot start a player that is still being
        // prepared.
        prepared = false;
        // reset returns the player to idle, which setDataSource requires after an earlier stream.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(source.dataSourceFactory.context, source.uri, headers);
            mediaPlayer.prepare();
        } catch (IOException e) {
            // I/O failures become unchecked, and prepared stays false.
            throw new IllegalStateException(e);
        }
        prepared = true;
        // Honours a play request that arrived while prepare was blocking.
        if (playWhenReady) {
            mediaPlayer.start();
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (!prepared) {
            return;
        }
        if (playWhenReady) {
            mediaPlayer.start();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        if (prepared) {
            mediaPlayer.stop();
            // A stopped player must be prepared again before it can start. The flag keeps
            // setPlayWhenReady from starting it.
            prepared = false;
        }
    }

    public void release() {
        // The player cannot be used after release. Clearing the flag keeps setPlayWhenReady and
        // stop from touching it.
        prepared = false;
        mediaPlayer.release();
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }
}
