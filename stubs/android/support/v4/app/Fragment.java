// Stand-in for the support library's Fragment: a plain object whose view and lifecycle its FragmentManager drives.
package android.support.v4.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity activity;
    FragmentManager childManager;
    View view;
    int id;
    boolean created;

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(activity);
        }
        return childManager;
    }

    public final View getView() {
        return view;
    }

    /**
     * A detached fragment gets a NullPointerException here, whereas the support library's Fragment
     * throws IllegalStateException.
     */
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }
}
