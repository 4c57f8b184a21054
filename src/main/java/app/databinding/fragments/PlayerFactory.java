/*
 * Returns a new AudioPlayer on each call, made with its no-argument constructor.
 */
package app.databinding.fragments;

import android.content.Context;

public final class PlayerFactory {

    public static AudioPlayer create(Context context, TrackSelector trackSelector, RenderersFactory renderersFactory) {
        return new AudioPlayer();
    }
}
