/*
 * Binds the change-password layout: mapping the tree by id yields the back icon, the mobile, old,
 * new and confirm password fields and the submit button as public final fields. With no variables
 * or observed fields, setVariable accepts any id without effect, fieldChanged always reports no
 * change, and executeBindings only zeroes the dirty flags.
 */
package app.databinding.fragments;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.big2ad.R;

public final class ChangePasswordBinding extends BaseBinding {

    private static final Includes sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array; index 0 is the root
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.edit_mobile, 2);
        sViewsWithIds.put(R.id.edit_old_password, 3);
        sViewsWithIds.put(R.id.edit_new_password, 4);
        sViewsWithIds.put(R.id.edit_confirm_password, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
    }

    private long mDirtyFlags = -1L;

    private final LinearLayout mRootLayout;

    public final ImageView backButton;

    public final EditText mobileNumber;

    public final EditText oldPassword;

    public final EditText newPassword;

    public final EditText confirmPassword;

    public final Button submitButton;

    public ChangePasswordBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0x0);

        // A slot count of 7 covers the root plus six mapped ids; a cast fails with
        // ClassCastException if the layout gives one of these ids to a view of another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        // The layout tag is removed before setRootTag, so a later BindingInflater.bind(root) finds
        // this binding under R.id.dataBinding and does not rebuild it from the tag.
        this.mRootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.mobileNumber = (EditText) bindings[2];
        this.oldPassword = (EditText) bindings[3];
        this.newPassword = (EditText) bindings[4];
        this.confirmPassword = (EditText) bindings[5];
        this.submitButton = (Button) bindings[6];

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
        // BaseBinding.requestRebind calls executeBindings at once, so the flag set just above is
        // cleared again before this returns.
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
