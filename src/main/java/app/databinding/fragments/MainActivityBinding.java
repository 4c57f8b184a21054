/*
 * View binding for the main screen layout. The constructor looks up the root DrawerLayout and five
 * child views, including the balance text, pager, tab bar and drawer list, and keeps them in final
 * fields. No variables or observed fields exist, so the flags only record whether a rebind is
 * pending.
 */
package app.databinding.fragments;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.big2ad.R;

public final class MainActivityBinding extends BaseBinding {

    private static final Includes sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array; index 0 is the root
    static {
        sViewsWithIds.put(R.id.iv_menu, 1);
        sViewsWithIds.put(R.id.txt_balance, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.rv_drawer, 5);
    }

    private long mDirtyFlags = -1L;

    public final DrawerLayout drawerLayout;

    public final ImageView menuIcon;

    public final TextView balanceText;

    public final ViewPager viewPager;

    public final CommonTabLayout tabLayout;

    public final RecyclerView drawerRecyclerView;

    public MainActivityBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0x0);

        // Six slots: the root at index 0 and the five ids mapped above. Each cast must match the
        // view type in the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.menuIcon = (ImageView) bindings[1];
        this.balanceText = (TextView) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        this.tabLayout = (CommonTabLayout) bindings[4];
        this.drawerRecyclerView = (RecyclerView) bindings[5];

        setRootTag(root);

        // Sets the flags to 1 and requests a rebind. hasPendingBindings then stays true until
        // executeBindings resets the flags to 0.
        invalidateAll();
    }

    @Override
    protected boolean fieldChanged(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never marks the binding dirty.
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
        return true;
    }
}
