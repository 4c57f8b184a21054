/*
 * Binds the views of the radio layout to typed fields. A static table maps each view id to a slot
 * in the array built by mapBindings, and the constructor casts each slot to its field's type once.
 * Every static inflate and bind overload ends in either the tag-checked bind or
 * BindingInflater.inflate; the overloads without a component pass BindingInflater.defaultOwner().
 * A long of dirty flags, read and written under the instance lock, records whether a rebind is
 * pending: invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it. No
 * layout variables are held.
 */
package app.databinding.fragments;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.big2ad.R;
import com.google.android.gms.ads.AdView;

public final class ActivityRadioBinding extends BaseBinding {

    private static final Includes sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rv_radio_list, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }

    /**
     * Starts with every bit set (-1). The constructor's invalidateAll call replaces it with 1, so
     * a new binding reports pending bindings until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public final AdView adView;

    private final LinearLayout mRootLayout;

    public final ImageView ivBack;

    public final RecyclerView radioList;

    public final TextView tvTitle;

    public ActivityRadioBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0x0);

        // The count 5 covers slot 0, which has no entry in the id table and is cast to the root
        // layout below, plus slots 1 to 4 from the table. Adding a view id needs both a table
        // entry and a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        adView = (AdView) bindings[4];
        this.ivBack = (ImageView) bindings[1];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.radioList = (RecyclerView) bindings[3];
        this.tvTitle = (TextView) bindings[2];

        setRootTag(root);

        invalidateAll();

    }

    public static ActivityRadioBinding bind(View view) {
        return bind(view, BindingInflater.defaultOwner());
    }

    public static ActivityRadioBinding inflate(LayoutInflater inflater, BindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_radio, null, false), bindingComponent);
    }

    public static ActivityRadioBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return ActivityRadioBinding.inflate(inflater, container, attachToParent, BindingInflater.defaultOwner());
    }

    public static ActivityRadioBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, BindingComponent bindingComponent) {
        return (ActivityRadioBinding) BindingInflater.inflate(inflater, R.layout.activity_radio, container, attachToParent, bindingComponent);
    }

    public static ActivityRadioBinding inflate(LayoutInflater inflater) {
        return ActivityRadioBinding.inflate(inflater, BindingInflater.defaultOwner());
    }

    public static ActivityRadioBinding bind(View view, BindingComponent bindingComponent) {

        // A view with no tag or any other tag fails this equals check and throws, with the actual
        // tag (or null) in the message. Only the root of this layout is accepted.
        if ("layout/activity_radio_0".equals(view.getTag())) {
            return new ActivityRadioBinding(bindingComponent, view);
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

        // Returns true for any variable id and stores nothing.
        return true;
    }
}
