/*
 * Gives typed access to one list row of the radio layout (a CardView root with a station
 * ImageView, a station-name TextView and a play ImageView) and binds no data into them. The
 * constructor takes a 4-slot array from mapBindings, using the three ids in the static table plus
 * the root at slot 0. bind(...) checks the view's tag before building the object. mDirtyFlags is
 * the only state that changes, moving between 1 after invalidateAll and 0 after executeBindings.
 */
package app.databinding.fragments;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.app.big2ad.R;

public final class RadioListItemBinding extends BaseBinding {
    private static final Includes sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivPlay;
    public final ImageView ivStation;
    /**
     * Starts with all bits set, so hasPendingBindings() stays true until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;
    private final CardView rootView;
    public final TextView tvStationName;

    static {
        sViewsWithIds = new SparseIntArray();
        // The station image is slot 1, the name slot 2 and the play icon slot 3, so the array
        // below needs 4.
        sViewsWithIds.put(R.id.iv_station, 1);
        sViewsWithIds.put(R.id.tv_station_name, 2);
        sViewsWithIds.put(R.id.iv_play, 3);
    }

    public RadioListItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // views of the layout by the indexes in sViewsWithIds; index 0 is the root
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fields are filled by slot, not in declaration order. The play icon is slot 3 and the
        // station image slot 1.
        this.ivPlay = (ImageView) bindings[3];
        this.ivStation = (ImageView) bindings[1];
        this.rootView = (CardView) bindings[0];
        // The tag that bind(...) matched is set to null once the root is captured.
        this.rootView.setTag(null);
        this.tvStationName = (TextView) bindings[2];
        setRootTag(root);
        // Turns the initial -1 into 1 and requests a rebind before the row is used.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable is kept, and every id is reported as set.
        return true;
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
            this.mDirtyFlags = 1;
        }
        // requestRebind() runs after the lock is released.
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
        // Every field id returns false, since this row observes nothing.
        return false;
    }

    public static RadioListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, BindingComponent bindingComponent) {
        return (RadioListItemBinding) BindingInflater.inflate(inflater, R.layout.radio_list_item, root, attachToRoot, bindingComponent);
    }

    public static RadioListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, BindingInflater.defaultOwner());
    }

    public static RadioListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, BindingInflater.defaultOwner());
    }

    public static RadioListItemBinding inflate(LayoutInflater inflater, BindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, so no parent layout params are
        // applied. bind(...) does the tag check.
        return bind(inflater.inflate(R.layout.radio_list_item, null, false), bindingComponent);
    }

    public static RadioListItemBinding bind(View view) {
        return bind(view, BindingInflater.defaultOwner());
    }

    public static RadioListItemBinding bind(View view, BindingComponent bindingComponent) {
        // Comparing from the literal side makes a null tag fail cleanly and reach the exception
        // instead of throwing NullPointerException.
        if ("layout/radio_list_item_0".equals(view.getTag())) {
            return new RadioListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
