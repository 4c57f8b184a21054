/*
 * Gives typed access to one withdraw-history list row (a LinearLayout root, a nested LinearLayout
 * and four TextViews for email, date-time, amount and status) and binds no data into them. The
 * static table gives these views slots 1 to 5. The constructor casts each slot of a 6-slot array
 * into its field, then marks the binding dirty. bind(...) builds the object only for a view
 * carrying this layout's marker tag. mDirtyFlags, shared by invalidateAll, executeBindings and
 * hasPendingBindings, is the only mutable state.
 */
package app.databinding.fragments;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.app.big2ad.R;

public final class WithdrawHistoryAdapterLayoutBinding extends BaseBinding {
    private static final Includes sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Filled from the view with id amount_tv at slot 3, so that view must be a LinearLayout or the
     * constructor's cast throws.
     */
    public final LinearLayout amountLayout;
    /**
     * Starts with all bits set, so a rebind is pending until executeBindings() runs.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootView;
    public final TextView txtAmount;
    public final TextView txtDateTime;
    public final TextView txtEmail;
    public final TextView txtStatus;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 in this table must match the indexes cast in the constructor. The highest
        // is 5, so the array size is 6.
        sViewsWithIds.put(R.id.txt_email, 1);
        sViewsWithIds.put(R.id.txt_date_time, 2);
        sViewsWithIds.put(R.id.amount_tv, 3);
        sViewsWithIds.put(R.id.txt_amount, 4);
        sViewsWithIds.put(R.id.txt_status, 5);
    }

    public WithdrawHistoryAdapterLayoutBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // views of the layout by the indexes in sViewsWithIds; index 0 is the root
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Casts follow slot numbers. amountLayout is slot 3 and txtAmount slot 4, so the two
        // amount views are separate slots.
        this.amountLayout = (LinearLayout) bindings[3];
        this.rootView = (LinearLayout) bindings[0];
        // Clears the marker tag that bind(...) tested before construction.
        this.rootView.setTag(null);
        this.txtAmount = (TextView) bindings[4];
        this.txtDateTime = (TextView) bindings[2];
        this.txtEmail = (TextView) bindings[1];
        this.txtStatus = (TextView) bindings[5];
        setRootTag(root);
        // Replaces the initial -1 with 1 and requests a rebind, so hasPendingBindings() is true
        // once construction ends.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Keeps nothing and returns true for any id or value.
        return true;
    }

    // nothing is bound here, so only the dirty flags are cleared
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Reset under the lock so hasPendingBindings never reads a half-written long.
            this.mDirtyFlags = 0;
        }
    }

    // marks the binding dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The rebind is requested outside the synchronized block.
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
        // No observed fields, so every field id gets false.
        return false;
    }

    public static WithdrawHistoryAdapterLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, BindingComponent bindingComponent) {
        return (WithdrawHistoryAdapterLayoutBinding) BindingInflater.inflate(inflater, R.layout.withdraw_history_adapter_layout, root, attachToRoot, bindingComponent);
    }

    public static WithdrawHistoryAdapterLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, BindingInflater.defaultOwner());
    }

    public static WithdrawHistoryAdapterLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, BindingInflater.defaultOwner());
    }

    public static WithdrawHistoryAdapterLayoutBinding inflate(LayoutInflater inflater, BindingComponent bindingComponent) {
        // A null parent with attachToRoot false applies no parent layout params. bind(...) checks
        // the tag afterwards.
        return bind(inflater.inflate(R.layout.withdraw_history_adapter_layout, null, false), bindingComponent);
    }

    public static WithdrawHistoryAdapterLayoutBinding bind(View view) {
        return bind(view, BindingInflater.defaultOwner());
    }

    public static WithdrawHistoryAdapterLayoutBinding bind(View view, BindingComponent bindingComponent) {
        // Only the exact marker passes. An untagged view, or one tagged for another layout, throws
        // with its tag in the message.
        if ("layout/withdraw_history_adapter_layout_0".equals(view.getTag())) {
            return new WithdrawHistoryAdapterLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
