/*
 * Empty type, passed with a TrackSelector to PlayerFactory.create.
 */
package app.databinding.fragments;

public final class RenderersFactory {
}
