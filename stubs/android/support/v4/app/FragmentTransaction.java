// Stand-in for the support library's FragmentTransaction: add/replace fragments in a container view, run on commit.
package android.support.v4.app;

import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final ArrayList<Op> ops = new ArrayList<>();
    private final ArrayList<Fragment> addedFragments = new ArrayList<>();
    final ArrayList<Fragment> removedFragments = new ArrayList<>();
    private boolean toBackStack;
    private int enterAnim;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * The tag is ignored here, unlike the support library, which records it for findFragmentByTag.
     */
    public FragmentTransaction add(int containerId, Fragment fragment, String tag) {
        ops.add(new Op(false, containerId, fragment));
        return this;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        ops.add(new Op(true, containerId, fragment));
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        toBackStack = true;
        return this;
    }

    /**
     * Only the enter animation is kept; the support library also plays the exit and pop
     * animations.
     */
    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        enterAnim = enter;
        return this;
    }

    /**
     * Runs the operations at once, whereas the support library's commit schedules them on the main
     * thread.
     */
    public int commit() {
        for (Op op : ops) {
            int containerId = op.containerId;
            Fragment fragment = op.fragment;
            ViewGroup container = (ViewGroup) manager.activity.findViewById(containerId);
            if (op.replace) {
                for (Fragment old : new ArrayList<>(manager.added)) {
                    if (old.id == containerId) {
                        if (toBackStack) {
                            // Kept with its view, to be shown again when this transaction is popped.
                            manager.added.remove(old);
                            container.removeView(old.view);
                            removedFragments.add(old);
                        } else {
                            manager.remove(old);
                        }
                    }
                }
            }
            manager.attach(fragment, containerId, container);
            addedFragments.add(fragment);
            if (fragment.view != null) {
                container.addView(fragment.view);
                if (enterAnim != 0) {
                    fragment.view.startAnimation(AnimationUtils.loadAnimation(manager.activity, enterAnim));
                }
            }
        }
        if (toBackStack) {
            manager.backStack.add(this);
            return manager.backStack.size() - 1;
        }
        return -1;
    }

    // Pops this transaction: its fragments go, the ones it replaced come back.
    void undo() {
        for (Fragment fragment : addedFragments) {
            manager.remove(fragment);
        }
        for (Fragment fragment : removedFragments) {
            manager.added.add(fragment);
            if (fragment.view != null) {
                ((ViewGroup) manager.activity.findViewById(fragment.id)).addView(fragment.view);
            }
        }
    }

    private static final class Op {
        final boolean replace;
        final int containerId;
        final Fragment fragment;

        Op(boolean replace, int containerId, Fragment fragment) {
            this.replace = replace;
            this.containerId = containerId;
            this.fragment = fragment;
        }
    }
}
