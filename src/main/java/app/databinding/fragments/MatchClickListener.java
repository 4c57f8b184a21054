package app.databinding.fragments;

/**
 * Listener type taken by MatchListAdapter.
 */
public interface MatchClickListener {
}
