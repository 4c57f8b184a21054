package app.databinding.fragments;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii.p;
import I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii.q;
import I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii.x;

import com.app.big2ad.R;

/**
 * Binding for the radio_list_item layout: a CardView with a station image, a station name and a
 * play image.
 */
public final class RadioListItemBinding extends x {
    private static final x.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivPlay;
    public final ImageView ivStation;
    /**
     * Starts with all bits set, so v() stays true until t() clears it.
     */
    private long mDirtyFlags = -1;
    private final CardView rootView;
    public final TextView tvStationName;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_station, 1);
        sViewsWithIds.put(R.id.tv_station_name, 2);
        // The play image is slot 3 and the station image slot 1. Both ImageView casts rely on
        // these slots, so swapping them would go unnoticed at runtime.
        sViewsWithIds.put(R.id.iv_play, 3);
    }

    public RadioListItemBinding(p bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // views of the layout by the indexes in sViewsWithIds; index 0 is the root
        Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivPlay = (ImageView) bindings[3];
        this.ivStation = (ImageView) bindings[1];
        this.rootView = (CardView) bindings[0];
        // Clears the tag bind() checked. Binding the same item view again throws.
        this.rootView.setTag(null);
        this.tvStationName = (TextView) bindings[2];
        d(root);
        u();
    }

    @Override
    public final boolean a(int variableId, Object variable) {
        // Reports success for any id, although no variable is kept.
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
        // Always false, so no field change triggers a rebind.
        return false;
    }

    public static RadioListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, p bindingComponent) {
        return (RadioListItemBinding) q.a(inflater, R.layout.radio_list_item, root, attachToRoot, bindingComponent);
    }

    public static RadioListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, q.n());
    }

    public static RadioListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, q.n());
    }

    public static RadioListItemBinding inflate(LayoutInflater inflater, p bindingComponent) {
        // Inflates with no parent and does not attach the result.
        return bind(inflater.inflate(R.layout.radio_list_item, null, false), bindingComponent);
    }

    public static RadioListItemBinding bind(View view) {
        return bind(view, q.n());
    }

    public static RadioListItemBinding bind(View view, p bindingComponent) {
        // The tag must be "layout/radio_list_item_0" exactly, or a RuntimeException is thrown.
        if ("layout/radio_list_item_0".equals(view.getTag())) {
            return new RadioListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
