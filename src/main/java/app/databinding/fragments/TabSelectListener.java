/*
 * Tab tap callbacks, with a new selection reported apart from a repeat tap.
 */
package app.databinding.fragments;

public interface TabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
