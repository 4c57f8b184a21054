/*
 * Binds the title, date-time and amount text views of one transaction history row to typed fields.
 * The constructor takes each view from the mapBindings array at the slot given by the static id
 * table. The static inflate and bind overloads use the layout adapter_transaction_history_adapter
 * and reach either the tag-checked bind or BindingInflater.inflate. A dirty-flag long, locked on
 * the instance, is set by invalidateAll, cleared by executeBindings and tested by
 * hasPendingBindings.
 */
package app.databinding.fragments;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.big2ad.R;

public final class TransactionHistoryItemBinding extends BaseBinding {

    private static final Includes sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_date_time, 2);
        sViewsWithIds.put(R.id.txt_amount, 3);
    }

    /**
     * Starts at -1 (all bits). The constructor's invalidateAll replaces it with 1 until
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mRootLayout;

    public final TextView txtAmount;

    public final TextView txtDateTime;

    public final TextView txtTitle;

    public TransactionHistoryItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0x0);

        // Size 4: root slot 0, which has no table entry, plus text view slots 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.txtAmount = (TextView) bindings[3];
        this.txtDateTime = (TextView) bindings[2];
        this.txtTitle = (TextView) bindings[1];

        setRootTag(root);

        invalidateAll();

    }

    public static TransactionHistoryItemBinding bind(View view) {
        return bind(view, BindingInflater.defaultOwner());
    }

    public static TransactionHistoryItemBinding inflate(LayoutInflater inflater, BindingComponent bindingComponent) {
        // The layout resource is adapter_transaction_history_adapter, whose name differs from the
        // class name. The view is inflated with no parent and without attaching.
        return bind(inflater.inflate(R.layout.adapter_transaction_history_adapter, null, false), bindingComponent);
    }

    public static TransactionHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return TransactionHistoryItemBinding.inflate(inflater, container, attachToParent, BindingInflater.defaultOwner());
    }

    public static TransactionHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, BindingComponent bindingComponent) {
        return (TransactionHistoryItemBinding) BindingInflater.inflate(inflater, R.layout.adapter_transaction_history_adapter, container, attachToParent, bindingComponent);
    }

    public static TransactionHistoryItemBinding inflate(LayoutInflater inflater) {
        return TransactionHistoryItemBinding.inflate(inflater, BindingInflater.defaultOwner());
    }

    public static TransactionHistoryItemBinding bind(View view, BindingComponent bindingComponent) {

        // The tag must match this layout's marker exactly; a null or other tag throws below.
        if ("layout/adapter_transaction_history_adapter_0".equals(view.getTag())) {
            return new TransactionHistoryItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean fieldChanged(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {

        // Accepts every variable id and discards the value.
        return true;
    }
}
