package app.databinding.fragments;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.app.big2ad.R;
import com.google.android.gms.ads.AdView;

/**
 * Binding for the fragment_invite layout. It exposes four views with ids, and no variables.
 */
public final class FragmentInviteBinding extends BaseBinding {
    private static final Includes sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final AdView adView;
    public final Button btnInvite;
    /**
     * Starts with all bits set, so hasPendingBindings() reports a pending rebind until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootView;
    public final TextView txtCopyCode;
    public final TextView txtReferralCode;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the array that mapBindings(...) returns. Slot 0 is the root, so the
        // highest value here plus one must equal the 5 passed in the constructor.
        sViewsWithIds.put(R.id.txt_referral_code, 1);
        sViewsWithIds.put(R.id.txt_copy_code, 2);
        sViewsWithIds.put(R.id.btn_invite, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }

    public FragmentInviteBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // views of the layout by the indexes in sViewsWithIds; index 0 is the root
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[4];
        this.btnInvite = (Button) bindings[3];
        this.rootView = (LinearLayout) bindings[0];
        // Clears the tag that bind() checked. Calling bind() again on the same root view then
        // throws.
        this.rootView.setTag(null);
        this.txtCopyCode = (TextView) bindings[2];
        this.txtReferralCode = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports success for every id, although this binding stores no variable.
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
        // Always false here, so no change to a field ever triggers a rebind.
        return false;
    }

    public static FragmentInviteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, BindingComponent bindingComponent) {
        return (FragmentInviteBinding) BindingInflater.inflate(inflater, R.layout.fragment_invite, root, attachToRoot, bindingComponent);
    }

    public static FragmentInviteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, BindingInflater.defaultOwner());
    }

    public static FragmentInviteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, BindingInflater.defaultOwner());
    }

    public static FragmentInviteBinding inflate(LayoutInflater inflater, BindingComponent bindingComponent) {
        // Inflates with no parent, so the root is never attached here, and bind() checks its tag.
        return bind(inflater.inflate(R.layout.fragment_invite, null, false), bindingComponent);
    }

    public static FragmentInviteBinding bind(View view) {
        return bind(view, BindingInflater.defaultOwner());
    }

    public static FragmentInviteBinding bind(View view, BindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/fragment_invite_0" is accepted. With a null tag,
        // equals() is false and the message shows "null".
        if ("layout/fragment_invite_0".equals(view.getTag())) {
            return new FragmentInviteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
