/*
 * Binds the sign-up layout's views to typed fields and also keeps one layout variable, a name
 * string. The constructor reads each view from the mapBindings array at the slot given by the
 * static id table and casts it once. The name can be set either directly through setName or
 * through setVariable with id 1. All static inflate and bind overloads reach the tag-checked bind
 * or BindingInflater.inflate. The dirty flags are read and written under the instance lock by
 * invalidateAll, executeBindings and hasPendingBindings.
 */
package app.databinding.fragments;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.big2ad.R;

public final class ActivitySignUpBinding extends BaseBinding {

    private static final Includes sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.lin_signupLogo, 1);
        sViewsWithIds.put(R.id.edit_name, 2);
        sViewsWithIds.put(R.id.edit_email, 3);
        sViewsWithIds.put(R.id.edit_phone, 4);
        sViewsWithIds.put(R.id.edit_password, 5);
        sViewsWithIds.put(R.id.edit_referral, 6);
        sViewsWithIds.put(R.id.btn_signup, 7);
        sViewsWithIds.put(R.id.txt_login, 8);
    }

    /**
     * Starts at -1 (all bits). The constructor's invalidateAll turns it into 2, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public final Button btnSignup;

    public final EditText editEmail;

    public final EditText editName;

    public final EditText editPassword;

    /**
     * The edit_phone view is cast to TextView, not EditText. Callers get only the TextView API
     * through this field, even if the view is an EditText.
     */
    public final TextView editPhone;

    public final EditText editReferral;

    /**
     * Name value held for the layout; it is null until setName or setVariable with id 1 is called.
     */
    private String mName;

    private final RelativeLayout mRootLayout;

    public final LinearLayout signupLogo;

    public final TextView txtLogin;

    public ActivitySignUpBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0x0);

        // The size 9 holds root slot 0, which has no table entry, plus slots 1 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        btnSignup = (Button) bindings[7];
        this.editEmail = (EditText) bindings[3];
        this.editName = (EditText) bindings[2];
        this.editPassword = (EditText) bindings[5];
        this.editPhone = (TextView) bindings[4];
        this.editReferral = (EditText) bindings[6];
        this.signupLogo = (LinearLayout) bindings[1];
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.txtLogin = (TextView) bindings[8];

        setRootTag(root);

        invalidateAll();

    }

    public static ActivitySignUpBinding bind(View view) {
        return bind(view, BindingInflater.defaultOwner());
    }

    public static ActivitySignUpBinding inflate(LayoutInflater inflater, BindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then applies the same tag check as bind. A root
        // with the wrong tag throws.
        return bind(inflater.inflate(R.layout.activity_sign_up, null, false), bindingComponent);
    }

    public static ActivitySignUpBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return ActivitySignUpBinding.inflate(inflater, container, attachToParent, BindingInflater.defaultOwner());
    }

    public static ActivitySignUpBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, BindingComponent bindingComponent) {
        return (ActivitySignUpBinding) BindingInflater.inflate(inflater, R.layout.activity_sign_up, container, attachToParent, bindingComponent);
    }

    public static ActivitySignUpBinding inflate(LayoutInflater inflater) {
        return ActivitySignUpBinding.inflate(inflater, BindingInflater.defaultOwner());
    }

    public static ActivitySignUpBinding bind(View view, BindingComponent bindingComponent) {

        if ("layout/activity_sign_up_0".equals(view.getTag())) {
            return new ActivitySignUpBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean fieldChanged(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public String getName() {
        return mName;
    }

    /**
     * Only stores the value. It neither changes mDirtyFlags nor requests a rebind.
     */
    public void setName(String name) {
        this.mName = name;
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
            // This class marks bit 0x2 rather than 0x1. hasPendingBindings only tests for
            // non-zero, so either value reports pending.
            mDirtyFlags = 0x2L;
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

        // Id 1 casts the value to String and stores it, so a non-String value throws
        // ClassCastException, while null is stored as null. Every other id returns false, which
        // tells the caller the variable was not taken.
        switch (variableId) {

            case 1: {
                setName((String) value);
                return true;
            }
        }
        return false;
    }
}
