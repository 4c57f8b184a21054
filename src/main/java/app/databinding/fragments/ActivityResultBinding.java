/*
 * Holds typed references to the views of the result layout: a title bar, question, answer and
 * message texts, and two ad views. The constructor uses the static id-to-slot table to pick each
 * view out of the mapBindings array and casts it to its field type. Static inflate and bind
 * overloads all route to the tag-checked bind or BindingInflater.inflate, and the default-owner
 * variants add BindingInflater.defaultOwner(). A dirty-flag long shared by invalidateAll,
 * executeBindings and hasPendingBindings records whether a rebind is pending, and every access is
 * synchronized on the instance.
 */
package app.databinding.fragments;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.big2ad.R;
import com.google.android.gms.ads.AdView;

public final class ActivityResultBinding extends BaseBinding {

    private static final Includes sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.lin_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.adView2, 4);
        sViewsWithIds.put(R.id.txt_que, 5);
        sViewsWithIds.put(R.id.txt_ans, 6);
        sViewsWithIds.put(R.id.txt_msg, 7);
        sViewsWithIds.put(R.id.adView1, 8);
    }

    /**
     * Begins as -1 (all bits set). invalidateAll in the constructor sets it to 1, and only
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public final AdView adView1;

    public final AdView adView2;

    public final ImageView ivBack;

    public final RelativeLayout linTitle;

    private final LinearLayout mRootLayout;

    public final TextView tvTitle;

    public final TextView txtAns;

    public final TextView txtMsg;

    public final TextView txtQue;

    public ActivityResultBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0x0);

        // The count 9 covers the untabled root slot 0 and table slots 1 to 8. An index at or past
        // 9 would not fit the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // The field numbers don't follow the slot order: adView1 reads slot 8 (the adView1 id) and
        // adView2 reads slot 4 (the adView2 id).
        adView1 = (AdView) bindings[8];
        adView2 = (AdView) bindings[4];
        this.ivBack = (ImageView) bindings[2];
        this.linTitle = (RelativeLayout) bindings[1];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.txtAns = (TextView) bindings[6];
        this.txtMsg = (TextView) bindings[7];
        this.txtQue = (TextView) bindings[5];

        setRootTag(root);

        // Marks the binding dirty, so hasPendingBindings is true right after construction.
        invalidateAll();

    }

    public static ActivityResultBinding bind(View view) {
        return bind(view, BindingInflater.defaultOwner());
    }

    public static ActivityResultBinding inflate(LayoutInflater inflater, BindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_result, null, false), bindingComponent);
    }

    public static ActivityResultBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return ActivityResultBinding.inflate(inflater, container, attachToParent, BindingInflater.defaultOwner());
    }

    public static ActivityResultBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, BindingComponent bindingComponent) {
        return (ActivityResultBinding) BindingInflater.inflate(inflater, R.layout.activity_result, container, attachToParent, bindingComponent);
    }

    public static ActivityResultBinding inflate(LayoutInflater inflater) {
        return ActivityResultBinding.inflate(inflater, BindingInflater.defaultOwner());
    }

    public static ActivityResultBinding bind(View view, BindingComponent bindingComponent) {

        // Accepts only a view tagged with this layout's marker; anything else, including a null
        // tag, throws.
        if ("layout/activity_result_0".equals(view.getTag())) {
            return new ActivityResultBinding(bindingComponent, view);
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

        // Answers true for every id without storing the value.
        return true;
    }
}
