// Stand-in for Google Play services' Result: what a pending call answers (a Status here).
package app.databinding.fragments;

/**
 * Empty here; the real Result declares getStatus.
 */
public interface Result {
}
