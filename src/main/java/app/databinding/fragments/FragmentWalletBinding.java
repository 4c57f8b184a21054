/*
 * Gives typed access to the wallet layout's views (a LinearLayout root, a balance TextView, a
 * withdraw Button, a TabLayout, a ViewPager and an AdView) and binds no data into them. The static
 * table sets slots 1 to 5 in that order, and the constructor casts them out of a 6-slot array
 * built by mapBindings. bind(...) builds the object only after the root view's tag matches the
 * layout marker, and each inflate(...) overload ends in BindingInflater or in bind(...).
 * mDirtyFlags is the only mutable state and is guarded by this object's lock.
 */
package app.databinding.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.app.big2ad.R;
import com.google.android.gms.ads.AdView;

public final class FragmentWalletBinding extends BaseBinding {
    private static final Includes sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final AdView adView;
    public final Button btnWithdraw;
    /**
     * Starts with all bits set, so hasPendingBindings() reports a pending rebind until executeBindings() runs.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootView;
    public final TextView txtWalletBalance;
    public final TabLayout walletTabLayout;
    public final ViewPager walletViewPager;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay unique and run up to 5, one below the array size of 6 passed in
        // the constructor.
        sViewsWithIds.put(R.id.txt_wallet_balance, 1);
        sViewsWithIds.put(R.id.btn_withdraw, 2);
        sViewsWithIds.put(R.id.walletTabLayout, 3);
        sViewsWithIds.put(R.id.walletViewPager, 4);
        sViewsWithIds.put(R.id.adView, 5);
    }

    public FragmentWalletBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // views of the layout by the indexes in sViewsWithIds; index 0 is the root
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The AdView takes slot 5, the last one. If the view with id adView has another type, this
        // cast throws ClassCastException.
        this.adView = (AdView) bindings[5];
        this.btnWithdraw = (Button) bindings[2];
        this.rootView = (LinearLayout) bindings[0];
        // Clears the marker tag that bind(...) tested before construction.
        this.rootView.setTag(null);
        this.txtWalletBalance = (TextView) bindings[1];
        this.walletTabLayout = (TabLayout) bindings[3];
        this.walletViewPager = (ViewPager) bindings[4];
        setRootTag(root);
        // Sets the flags from -1 to 1 and requests a rebind, so the binding is pending as soon as
        // it exists.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value, null included, and stores nothing.
        return true;
    }

    // nothing is bound here, so only the dirty flags are cleared
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock keeps hasPendingBindings from seeing a
            // half-written long.
            this.mDirtyFlags = 0;
        }
    }

    // marks the binding dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called outside the synchronized block, so the rebind request never runs with the lock
        // held.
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
        // No observed field exists, so every field id is answered with false.
        return false;
    }

    public static FragmentWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, BindingComponent bindingComponent) {
        return (FragmentWalletBinding) BindingInflater.inflate(inflater, R.layout.fragment_wallet, root, attachToRoot, bindingComponent);
    }

    public static FragmentWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, BindingInflater.defaultOwner());
    }

    public static FragmentWalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, BindingInflater.defaultOwner());
    }

    public static FragmentWalletBinding inflate(LayoutInflater inflater, BindingComponent bindingComponent) {
        // The null parent and false attachToRoot leave the root without parent layout params.
        // bind(...) then validates the tag.
        return bind(inflater.inflate(R.layout.fragment_wallet, null, false), bindingComponent);
    }

    public static FragmentWalletBinding bind(View view) {
        return bind(view, BindingInflater.defaultOwner());
    }

    public static FragmentWalletBinding bind(View view, BindingComponent bindingComponent) {
        // Only the exact marker passes. For example, a view tagged layout/fragment_quiz_0 or an
        // untagged one ends in the RuntimeException.
        if ("layout/fragment_wallet_0".equals(view.getTag())) {
            return new FragmentWalletBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
