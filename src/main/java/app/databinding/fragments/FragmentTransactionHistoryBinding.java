/*
 * Gives typed access to the transaction-history layout (a LinearLayout root holding a
 * SwipeRefreshLayout and a RecyclerView) and keeps one String variable, the name. The static table
 * puts the refresh layout at slot 1 and the list at slot 2. The constructor casts those slots from
 * a 3-slot array, then calls invalidateAll. setVariable accepts only id 1 and passes it to
 * setName, which stores the value without touching mDirtyFlags. The flag itself is read and
 * written only under this object's lock.
 */
package app.databinding.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;


import com.app.big2ad.R;

public final class FragmentTransactionHistoryBinding extends BaseBinding {
    private static final Includes sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recTransactionHistory;
    private final LinearLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Null until setName or setVariable(1, ...) stores a value. Nothing in this class reads it
     * except getName().
     */
    private String mName;
    /**
     * Starts with all bits set, so hasPendingBindings() is true until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.rec_transactionHistory, 2);
    }

    public FragmentTransactionHistoryBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // views of the layout by the indexes in sViewsWithIds; index 0 is the root
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Slot 0 is always the root, so the array of 3 covers the root plus the two ids in the
        // table.
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.recTransactionHistory = (RecyclerView) bindings[2];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        // Overwrites the initial -1 with 2 and requests a rebind, so hasPendingBindings() is true
        // right after construction.
        invalidateAll();
    }

    // variable id 1 is the name
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // The String cast rejects other types with ClassCastException. A null value is
            // accepted and stored as null.
            setName((String) variable);
        } else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    public final String getName() {
        return this.mName;
    }

    public final void setName(String Name) {
        // Assigns the field only. No dirty bit is set and no rebind is requested, so views are not
        // refreshed by this call.
        this.mName = Name;
    }

    // nothing is bound here, so only the dirty flags are cleared
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Writing under the same lock that hasPendingBindings takes keeps the long flag from
            // being seen half-written, as Java allows for unsynchronized long writes.
            this.mDirtyFlags = 0;
        }
    }

    // marks the binding dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses value 2. hasPendingBindings() only tests for nonzero, so any bit counts as pending.
            this.mDirtyFlags = 2;
        }
        // Requested only after the lock is released.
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
        return false;
    }

    public static FragmentTransactionHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, BindingComponent bindingComponent) {
        return (FragmentTransactionHistoryBinding) BindingInflater.inflate(inflater, R.layout.fragment_transaction_history, root, attachToRoot, bindingComponent);
    }

    public static FragmentTransactionHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, BindingInflater.defaultOwner());
    }

    public static FragmentTransactionHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, BindingInflater.defaultOwner());
    }

    public static FragmentTransactionHistoryBinding inflate(LayoutInflater inflater, BindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so no parent layout params apply. The
        // tag check is left to bind(...).
        return bind(inflater.inflate(R.layout.fragment_transaction_history, null, false), bindingComponent);
    }

    public static FragmentTransactionHistoryBinding bind(View view) {
        return bind(view, BindingInflater.defaultOwner());
    }

    public static FragmentTransactionHistoryBinding bind(View view, BindingComponent bindingComponent) {
        // The tag must equal this exact marker. A null tag fails the test and is printed as null
        // in the exception message.
        if ("layout/fragment_transaction_history_0".equals(view.getTag())) {
            return new FragmentTransactionHistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
