// Stand-in for the support library's FragmentManager: runs transactions at once and keeps their back stack.
package android.support.v4.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    final FragmentActivity activity;
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<FragmentTransaction> backStack = new ArrayList<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).id == id) {
                return added.get(i);
            }
        }
        return null;
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    /**
     * The undo runs at once, whereas the support library's popBackStack only enqueues the pop to
     * run later on the main thread.
     */
    public void popBackStack() {
        if (!backStack.isEmpty()) {
            backStack.remove(backStack.size() - 1).undo();
        }
    }

    // Adds the fragment under id (once) and creates its view (once), with container as its parent for layout params.
    void attach(Fragment fragment, int id, ViewGroup container) {
        if (added.contains(fragment)) {
            return;
        }
        added.add(fragment);
        fragment.activity = activity;
        fragment.id = id;
        if (!fragment.created) {
            fragment.created = true;
            fragment.onCreate(null);
        }
        if (fragment.view == null) {
            fragment.view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        }
        // Only onCreate, onCreateView and onResume are called. This stub has no onAttach,
        // onActivityCreated or onStart step, which the support library runs between them.
        if (activity.resumed) {
            fragment.onResume();
        }
    }

    // Removes the fragment and its view, and ends it.
    void remove(Fragment fragment) {
        added.remove(fragment);
        if (fragment.view != null && fragment.view.getParent() != null) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        destroy(fragment);
    }

    void dispatchResume() {
        for (Fragment fragment : new ArrayList<>(added)) {
            fragment.onResume();
            if (fragment.childManager != null) {
                fragment.childManager.dispatchResume();
            }
        }
    }

    void dispatchDestroy() {
        for (Fragment fragment : new ArrayList<>(added)) {
            destroy(fragment);
        }
        for (FragmentTransaction transaction : backStack) {
            for (Fragment fragment : transaction.removedFragments) {
                destroy(fragment);
            }
        }
        added.clear();
        backStack.clear();
    }

    private static void destroy(Fragment fragment) {
        if (fragment.childManager != null) {
            fragment.childManager.dispatchDestroy();
        }
        fragment.onDestroyView();
        fragment.view = null;
        fragment.onDestroy();
        fragment.created = false;
        fragment.activity = null;
    }
}
