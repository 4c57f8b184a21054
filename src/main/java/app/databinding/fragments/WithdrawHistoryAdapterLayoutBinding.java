package app.databinding.fragments;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii.p;
import I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii.q;
import I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii.x;

import com.app.big2ad.R;

/**
 * Binding for withdraw_history_adapter_layout: the email, date-time, amount and status texts, and
 * the layout around the amount.
 */
public final class WithdrawHistoryAdapterLayoutBinding extends x {
    private static final x.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout amountLayout;
    /**
     * Starts with all bits set, so a rebind is pending until t() runs.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootView;
    public final TextView txtAmount;
    public final TextView txtDateTime;
    public final TextView txtEmail;
    public final TextView txtStatus;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_email, 1);
        sViewsWithIds.put(R.id.txt_date_time, 2);
        // The id amount_tv lands in slot 3, which the constructor casts to LinearLayout as
        // amountLayout, not to a TextView.
        sViewsWithIds.put(R.id.amount_tv, 3);
        sViewsWithIds.put(R.id.txt_amount, 4);
        sViewsWithIds.put(R.id.txt_status, 5);
    }

    public WithdrawHistoryAdapterLayoutBinding(p bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // views of the layout by the indexes in sViewsWithIds; index 0 is the root
        Object[] bindings = a(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.amountLayout = (LinearLayout) bindings[3];
        this.rootView = (LinearLayout) bindings[0];
        // Clears the tag bind() matched, so a recycled root cannot be bound twice.
        this.rootView.setTag(null);
        this.txtAmount = (TextView) bindings[4];
        this.txtDateTime = (TextView) bindings[2];
        this.txtEmail = (TextView) bindings[1];
        this.txtStatus = (TextView) bindings[5];
        d(root);
        u();
    }

    @Override
    public final boolean a(int variableId, Object variable) {
        // Reports success for any id, although nothing is stored.
        return true;
    }

    // nothing is bound here, so only the dirty flags are cleared
    @Override
    protected final void t() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    // marks the binding dirty and schedules a rebind
    @Override
    public final void u() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        y();
    }

    // true while a rebind is pending
    @Override
    public final boolean v() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected final boolean a(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change marks this binding dirty.
        return false;
    }

    public static WithdrawHistoryAdapterLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, p bindingComponent) {
        return (WithdrawHistoryAdapterLayoutBinding) q.a(inflater, R.layout.withdraw_history_adapter_layout, root, attachToRoot, bindingComponent);
    }

    public static WithdrawHistoryAdapterLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, q.n());
    }

    public static WithdrawHistoryAdapterLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, q.n());
    }

    public static WithdrawHistoryAdapterLayoutBinding inflate(LayoutInflater inflater, p bindingComponent) {
        // Inflates detached from any parent before checking the tag.
        return bind(inflater.inflate(R.layout.withdraw_history_adapter_layout, null, false), bindingComponent);
    }

    public static WithdrawHistoryAdapterLayoutBinding bind(View view) {
        return bind(view, q.n());
    }

    public static WithdrawHistoryAdapterLayoutBinding bind(View view, p bindingComponent) {
        // Only "layout/withdraw_history_adapter_layout_0" matches. Any other tag, or null, throws.
        if ("layout/withdraw_history_adapter_layout_0".equals(view.getTag())) {
            return new WithdrawHistoryAdapterLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
