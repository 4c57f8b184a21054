/*
 * Gives typed access to the redeem-history layout (a LinearLayout root with a SwipeRefreshLayout
 * and a RecyclerView) and carries one String variable, the name. The constructor fills a 3-slot
 * array from the id table, casts slots 1 and 2 into fields and then marks the binding dirty.
 * setVariable routes id 1 to setName. The name and mDirtyFlags are the only mutable state. The
 * name is stored, but no view here reads it, and storing it leaves the dirty flag alone.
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

public final class FragmentRedeemHistoryBinding extends BaseBinding {
    private static final Includes sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recRedeemHistory;
    private final LinearLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Holds the last value given to setName or setVariable(1, ...). It is null until one of them
     * runs.
     */
    private String mName;
    /**
     * Starts with all bits set, so a rebind counts as pending until executeBindings() runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The refresh layout takes slot 1 and the list slot 2, so the highest slot is 2 and the
        // array below needs 3.
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.rec_redeemHistory, 2);
    }

    public FragmentRedeemHistoryBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // views of the layout by the indexes in sViewsWithIds; index 0 is the root
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.recRedeemHistory = (RecyclerView) bindings[2];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        // Overwrites the initial -1 with 2 and requests a rebind before the constructor returns.
        invalidateAll();
    }

    // variable id 1 is the name
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // A non-String value throws ClassCastException here. A null passes the cast and clears
            // the name.
            setName((String) variable);
        } else {
            // Any other id, for example 2, is refused and nothing is stored.
            variableSet = false;
        }
        return variableSet;
    }

    public final String getName() {
        return this.mName;
    }

    public final void setName(String Name) {
        // Only assigns the field. mDirtyFlags is untouched and requestRebind() is not called, so a
        // new name schedules no rebind.
        this.mName = Name;
    }

    // nothing is bound here, so only the dirty flags are cleared
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    // marks the binding dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit value 2, not 1. Any nonzero value makes hasPendingBindings() return true.
            this.mDirtyFlags = 2;
        }
        // Runs after the synchronized block ends, so requestRebind() is never called while this
        // object's lock is held.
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

    public static FragmentRedeemHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, BindingComponent bindingComponent) {
        return (FragmentRedeemHistoryBinding) BindingInflater.inflate(inflater, R.layout.fragment_redeem_history, root, attachToRoot, bindingComponent);
    }

    public static FragmentRedeemHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, BindingInflater.defaultOwner());
    }

    public static FragmentRedeemHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, BindingInflater.defaultOwner());
    }

    public static FragmentRedeemHistoryBinding inflate(LayoutInflater inflater, BindingComponent bindingComponent) {
        // A null parent with attachToRoot false means no parent layout params are applied.
        // bind(...) then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_redeem_history, null, false), bindingComponent);
    }

    public static FragmentRedeemHistoryBinding bind(View view) {
        return bind(view, BindingInflater.defaultOwner());
    }

    public static FragmentRedeemHistoryBinding bind(View view, BindingComponent bindingComponent) {
        // A wrong or missing tag falls through to the exception before any slot is cast, so no
        // partial binding is built.
        if ("layout/fragment_redeem_history_0".equals(view.getTag())) {
            return new FragmentRedeemHistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
