/*
 * Binds the quiz screen's layout: the constructor walks the inflated view tree once, pulls out the
 * back icon, banner ad, three counters and the timer ring by id, and exposes them as final fields.
 * There are no layout variables or observable fields, so the dirty-flag methods only record
 * whether the single, empty bind pass has run.
 */
package app.databinding.fragments;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.big2ad.R;
import com.google.android.gms.ads.AdView;

public final class ActivityQuizBinding extends BaseBinding {

    private static final Includes sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array; index 0 is the root
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.adView, 2);
        sViewsWithIds.put(R.id.txt_remaining, 3);
        sViewsWithIds.put(R.id.txt_correct, 4);
        sViewsWithIds.put(R.id.txt_wrong, 5);
        sViewsWithIds.put(R.id.timer_progress, 6);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until invalidateAll in the
     * constructor runs the empty bind pass and clears it to 0.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mRootLayout;

    public final ImageView ivBack;

    public final AdView adView;

    public final TextView remainingText;

    public final TextView correctCount;

    public final TextView wrongCount;

    public final CircularProgressView timerProgress;

    public ActivityQuizBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0x0);

        // Seven slots hold the root at 0 plus the six ids above; a view absent from the layout
        // leaves its slot, and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the layout/activity_quiz_0 tag that BindingInflater used to choose this class;
        // the binding itself is then stored under R.id.dataBinding, which bind() checks first.
        this.mRootLayout.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.adView = (AdView) bindings[2];
        this.remainingText = (TextView) bindings[3];
        this.correctCount = (TextView) bindings[4];
        this.wrongCount = (TextView) bindings[5];
        this.timerProgress = (CircularProgressView) bindings[6];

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
        return true;
    }
}
