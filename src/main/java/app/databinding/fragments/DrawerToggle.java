package app.databinding.fragments;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Follows the drawer's state: it announces the drawer opening and closing.
 */
public class DrawerToggle implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    /**
     * String resource ids, resolved at the moment they are announced.
     */
    private final int openDescription;
    private final int closeDescription;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
    }

    /**
     * There is no action bar indicator to bring in line with the drawer, so nothing to do.
     */
    public void syncState() {
    }

    /**
     * The menu icon of the screen opens the drawer; this toggle draws no indicator to turn off.
     */
    public void setDrawerIndicatorEnabled(boolean enabled) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Spoken by accessibility services. Nothing changes on screen.
        drawerLayout.announceForAccessibility(activity.getString(openDescription));
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // The close description is resolved on every close, as the open one is.
        drawerLayout.announceForAccessibility(activity.getString(closeDescription));
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
