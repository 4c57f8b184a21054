package app.databinding.fragments;

/**
 * Layouts included through &lt;include&gt; with their own binding. No layout has one, so every
 * binding passes null.
 */
public final class Includes {
}
