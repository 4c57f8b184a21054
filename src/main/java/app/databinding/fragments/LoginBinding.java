/*
 * View binding for the login layout. The constructor resolves the root LinearLayout and six child
 * views by id through mapBindings and exposes them as final fields. The layout has no variables or
 * observed fields, so the dirty flags only track whether a rebind has been requested since the
 * last executeBindings.
 */
package app.databinding.fragments;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.big2ad.R;

public final class LoginBinding extends BaseBinding {

    private static final Includes sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array; index 0 is the root
    static {
        sViewsWithIds.put(R.id.edit_email, 1);
        sViewsWithIds.put(R.id.edit_password, 2);
        sViewsWithIds.put(R.id.btn_login, 3);
        sViewsWithIds.put(R.id.txt_signup, 4);
        sViewsWithIds.put(R.id.btn_facebook, 5);
        sViewsWithIds.put(R.id.btn_google, 6);
    }

    /**
     * Starts at -1 (all bits set). invalidateAll in the constructor narrows it to 1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mRootLayout;

    public final EditText email;

    public final EditText password;

    public final Button loginButton;

    public final TextView signUp;

    public final Button facebookButton;

    public final Button googleButton;

    public LoginBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0x0);

        // Seven slots: index 0 for the root plus the six ids in sViewsWithIds. Each cast below
        // expects the view with that id to have the matching type, or construction throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.email = (EditText) bindings[1];
        this.password = (EditText) bindings[2];
        this.loginButton = (Button) bindings[3];
        this.signUp = (TextView) bindings[4];
        this.facebookButton = (Button) bindings[5];
        this.googleButton = (Button) bindings[6];

        setRootTag(root);

        invalidateAll();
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
        // Reports success for any id and ignores the value.
        return true;
    }
}
