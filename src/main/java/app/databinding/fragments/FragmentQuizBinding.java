/*
 * Gives typed access to the quiz layout's views (a CardView root, one question TextView and four
 * answer Buttons) and binds no data into them. The static id table gives each view a slot. The
 * constructor gets a 6-slot array from mapBindings and casts each slot into its field. bind(...)
 * accepts a view only if its tag is the layout's marker string. Every inflate(...) overload ends
 * either in BindingInflater or in bind(...). The only mutable state is mDirtyFlags, which
 * invalidateAll, executeBindings and hasPendingBindings share under this object's lock.
 */
package app.databinding.fragments;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;


import com.app.big2ad.R;

public final class FragmentQuizBinding extends BaseBinding {
    private static final Includes sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnFour;
    public final Button btnOne;
    public final Button btnThree;
    public final Button btnTwo;
    /**
     * Starts with all bits set, so hasPendingBindings() reports a pending rebind until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;
    private final CardView rootView;
    public final TextView txtQuestion;

    static {
        // Slots run question, then buttons one to four. Slot 0 is reserved for the root, so slot 5
        // is the highest and the array must hold 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_question, 1);
        sViewsWithIds.put(R.id.btn_one, 2);
        sViewsWithIds.put(R.id.btn_two, 3);
        sViewsWithIds.put(R.id.btn_three, 4);
        sViewsWithIds.put(R.id.btn_four, 5);
    }

    public FragmentQuizBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // views of the layout by the indexes in sViewsWithIds; index 0 is the root
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each cast throws ClassCastException if the view with that id in the layout has another
        // type.
        this.btnFour = (Button) bindings[5];
        this.btnOne = (Button) bindings[2];
        this.btnThree = (Button) bindings[4];
        this.btnTwo = (Button) bindings[3];
        this.rootView = (CardView) bindings[0];
        // The root's tag is what bind(...) checked before construction. Here it is set to null.
        this.rootView.setTag(null);
        this.txtQuestion = (TextView) bindings[1];
        setRootTag(root);
        // Replaces the -1 from the field initializer with 1 and requests a rebind, so a fresh
        // binding is dirty before first use.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true whatever the id or value, null included.
        return true;
    }

    // nothing is bound here, so only the dirty flags are cleared
    @Override
    protected final void executeBindings() {
        // Taking the lock makes the long write visible to hasPendingBindings as a whole, since
        // Java does not promise atomic long writes without it.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    // marks the binding dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // true while a rebind is pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected final boolean fieldChanged(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, because nothing here is observed.
        return false;
    }

    public static FragmentQuizBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, BindingComponent bindingComponent) {
        return (FragmentQuizBinding) BindingInflater.inflate(inflater, R.layout.fragment_quiz, root, attachToRoot, bindingComponent);
    }

    public static FragmentQuizBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, BindingInflater.defaultOwner());
    }

    public static FragmentQuizBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, BindingInflater.defaultOwner());
    }

    public static FragmentQuizBinding inflate(LayoutInflater inflater, BindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so no parent layout params are
        // applied. The tag check is left to bind(...).
        return bind(inflater.inflate(R.layout.fragment_quiz, null, false), bindingComponent);
    }

    public static FragmentQuizBinding bind(View view) {
        return bind(view, BindingInflater.defaultOwner());
    }

    public static FragmentQuizBinding bind(View view, BindingComponent bindingComponent) {
        // The literal is the receiver, so a null tag fails the test instead of throwing
        // NullPointerException. For example, a view tagged layout/fragment_wallet_0 ends in the
        // exception with that tag in its message.
        if ("layout/fragment_quiz_0".equals(view.getTag())) {
            return new FragmentQuizBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
