/*
 * Turns an inflated layout into its binding object. Every inflate path ends in bind, which first
 * returns a binding already stored on the root and otherwise picks the binding class from the
 * root's plain tag. Bindings created here get the default owner, which is null, unless a component
 * is passed in.
 */
package app.databinding.fragments;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.big2ad.R;

/**
 * Inflates a layout and creates the binding named by its root tag "layout/&lt;name&gt;_0".
 */
public final class BindingInflater {

    private BindingInflater() {
    }

    /**
     * Every overload without an explicit component passes this null owner on to the binding
     * constructors.
     */
    public static BindingComponent defaultOwner() {
        return null;
    }

    /**
     * Sets the layout as the activity's content and binds its root.
     */
    public static BaseBinding inflate(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        // setContentView places the layout inside android.R.id.content, so its first child is the
        // layout's root view.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(0));
    }

    public static BaseBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, defaultOwner());
    }

    public static BaseBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent,
                                      BindingComponent bindingComponent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params; the root is added by hand only when asked.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root, bindingComponent);
    }

    public static BaseBinding bind(View root) {
        return bind(root, defaultOwner());
    }

    /**
     * A root that is already bound returns its binding; a root with an unknown tag throws.
     */
    public static BaseBinding bind(View root, BindingComponent c) {
        // This check must come first: the binding constructors clear the plain tag, so a second
        // bind of the same root would otherwise read "null" and throw below.
        Object bound = root.getTag(R.id.dataBinding);
        if (bound != null) {
            return (BaseBinding) bound;
        }
        // String.valueOf turns a missing tag into "null", which matches no case and reaches the
        // exception.
        String tag = String.valueOf(root.getTag());
        switch (tag) {
            case "layout/activity_login_0":
                return new LoginBinding(c, root);
            case "layout/activity_sign_up_0":
                return new ActivitySignUpBinding(c, root);
            case "layout/activity_main_0":
                return new MainActivityBinding(c, root);
            case "layout/activity_change_password_0":
                return new ChangePasswordBinding(c, root);
            case "layout/activity_quiz_0":
                return new ActivityQuizBinding(c, root);
            case "layout/activity_result_0":
                return new ActivityResultBinding(c, root);
            case "layout/activity_redeem_0":
                return new ActivityRedeemBinding(c, root);
            case "layout/activity_radio_0":
                return new ActivityRadioBinding(c, root);
            case "layout/radio_list_item_0":
                return new RadioListItemBinding(c, root);
            case "layout/fragment_home_0":
                return new FragmentHomeBinding(c, root);
            case "layout/fragment_invite_0":
                return new FragmentInviteBinding(c, root);
            case "layout/fragment_quiz_0":
                return new FragmentQuizBinding(c, root);
            case "layout/fragment_wallet_0":
                return new FragmentWalletBinding(c, root);
            case "layout/fragment_transaction_history_0":
                return new FragmentTransactionHistoryBinding(c, root);
            case "layout/fragment_redeem_history_0":
                return new FragmentRedeemHistoryBinding(c, root);
            case "layout/adapter_transaction_history_adapter_0":
                return new TransactionHistoryItemBinding(c, root);
            case "layout/withdraw_history_adapter_layout_0":
                return new WithdrawHistoryAdapterLayoutBinding(c, root);
            default:
                throw new RuntimeException("The tag for this layout is unknown: " + tag);
        }
    }
}
