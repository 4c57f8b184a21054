/*
 * Exposes the views of the redeem layout as typed fields: payment method radio buttons, detail and
 * amount inputs, QR code views, a redeem button and an ad view. A static id-to-slot table tells
 * the constructor where each view sits in the array returned by mapBindings, and each slot is cast
 * once to its field type. The static inflate and bind overloads converge on the tag-checked bind
 * or on BindingInflater.inflate, and the overloads without a component supply the default owner. A
 * dirty-flag long, guarded by the instance lock, is set by invalidateAll, cleared by
 * executeBindings and tested by hasPendingBindings. No variables are bound.
 */
package app.databinding.fragments;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.big2ad.R;
import com.google.android.gms.ads.AdView;

public final class ActivityRedeemBinding extends BaseBinding {

    private static final Includes sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.lin_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.rg_method, 5);
        sViewsWithIds.put(R.id.rb_freecharge, 6);
        sViewsWithIds.put(R.id.rb_paytm, 7);
        sViewsWithIds.put(R.id.detail, 8);
        sViewsWithIds.put(R.id.amount, 9);
        // Slot 10 is cast to LinearLayout below, so the view carrying this id must be a LinearLayout.
        sViewsWithIds.put(R.id.image, 10);
        sViewsWithIds.put(R.id.qr_code, 11);
        sViewsWithIds.put(R.id.iv_qecode, 12);
        sViewsWithIds.put(R.id.btn_redeem, 13);
        sViewsWithIds.put(R.id.adView, 14);
    }

    /**
     * Set to -1 (all bits) at creation, then to 1 by the constructor's invalidateAll. It drops to
     * 0 only in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public final AdView adView;

    public final EditText amountInput;

    public final Button btnRedeem;

    public final EditText detailInput;

    public final LinearLayout imageLayout;

    public final ImageView ivBack;

    public final ImageView ivQrCode;

    public final RelativeLayout linTitle;

    private final RelativeLayout mRootLayout;

    public final TextView qrCodeText;

    public final RadioButton rbFreecharge;

    public final RadioButton rbPaytm;

    public final RadioGroup rgMethod;

    public final TextView tvTitle;

    public final View view;

    public ActivityRedeemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0x0);

        // The size is 15: slot 0 for the root, which has no id entry, plus slots 1 to 14 from the
        // table. Each new id must extend both.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        adView = (AdView) bindings[14];
        this.amountInput = (EditText) bindings[9];
        this.btnRedeem = (Button) bindings[13];
        this.detailInput = (EditText) bindings[8];
        this.imageLayout = (LinearLayout) bindings[10];
        this.ivBack = (ImageView) bindings[2];
        this.ivQrCode = (ImageView) bindings[12];
        this.linTitle = (RelativeLayout) bindings[1];
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The qr_code id is cast to a TextView, so the view with that id must be a TextView or a
        // subclass.
        this.qrCodeText = (TextView) bindings[11];
        this.rbFreecharge = (RadioButton) bindings[6];
        this.rbPaytm = (RadioButton) bindings[7];
        this.rgMethod = (RadioGroup) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        // Typed as plain View, so any view class carrying the view id casts cleanly here.
        this.view = (View) bindings[4];

        setRootTag(root);

        invalidateAll();

    }

    public static ActivityRedeemBinding bind(View view) {
        return bind(view, BindingInflater.defaultOwner());
    }

    public static ActivityRedeemBinding inflate(LayoutInflater inflater, BindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check. If the
        // inflated root lacks the expected layout tag, the call throws instead of returning a
        // binding.
        return bind(inflater.inflate(R.layout.activity_redeem, null, false), bindingComponent);
    }

    public static ActivityRedeemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return ActivityRedeemBinding.inflate(inflater, container, attachToParent, BindingInflater.defaultOwner());
    }

    public static ActivityRedeemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, BindingComponent bindingComponent) {
        // The returned object is cast to this class; a binding of another type would throw
        // ClassCastException here.
        return (ActivityRedeemBinding) BindingInflater.inflate(inflater, R.layout.activity_redeem, container, attachToParent, bindingComponent);
    }

    public static ActivityRedeemBinding inflate(LayoutInflater inflater) {
        return ActivityRedeemBinding.inflate(inflater, BindingInflater.defaultOwner());
    }

    public static ActivityRedeemBinding bind(View view, BindingComponent bindingComponent) {

        // Any mismatched or missing tag falls through to the exception below.
        if ("layout/activity_redeem_0".equals(view.getTag())) {
            return new ActivityRedeemBinding(bindingComponent, view);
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

        // Every variable id is reported as handled, and the value is discarded.
        return true;
    }
}
