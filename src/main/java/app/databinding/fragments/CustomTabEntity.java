package app.databinding.fragments;

/**
 * A tab of CommonTabLayout: its title and its icons when selected and not.
 */
public interface CustomTabEntity {
    String getTabTitle();

    /**
     * Drawable resource ids, handed to ImageView.setImageResource.
     */
    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
