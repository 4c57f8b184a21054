/*
 * Gives the home screen's views typed fields: four image tiles, several card tiles and an ad view.
 * A static table assigns each view id a slot in the mapBindings array, and the constructor casts
 * each slot to its field type. The static inflate and bind overloads lead either to the
 * tag-checked bind or to BindingInflater.inflate, with BindingInflater.defaultOwner() filled in
 * when no component is given. A dirty-flag long, accessed only under the instance lock, tracks
 * whether a rebind is pending. No layout variables are bound.
 */
package app.databinding.fragments;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.big2ad.R;
import com.google.android.gms.ads.AdView;

public final class FragmentHomeBinding extends BaseBinding {

    private static final Includes sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.card_quiz, 1);
        sViewsWithIds.put(R.id.card_fm, 2);
        sViewsWithIds.put(R.id.card_spin, 3);
        sViewsWithIds.put(R.id.card_radio, 4);
        sViewsWithIds.put(R.id.card_dailycheck_in, 5);
        sViewsWithIds.put(R.id.card_watch_video, 6);
        sViewsWithIds.put(R.id.card_adscendMedia, 7);
        sViewsWithIds.put(R.id.card_cplead_Offerwall, 8);
        sViewsWithIds.put(R.id.card_persona, 9);
        sViewsWithIds.put(R.id.card_superreward, 10);
        sViewsWithIds.put(R.id.adView, 11);
    }

    public final AdView adView;

    public final CardView cardAdscendMedia;

    public final CardView cardCpleadOfferwall;

    public final CardView cardDailyCheckIn;

    public final CardView cardPersona;

    public final CardView cardSuperreward;

    public final CardView cardWatchVideo;

    /**
     * Set to -1 (all bits) at creation and to 1 by the constructor's invalidateAll.
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mRootLayout;

    public final ImageView ivFm;

    public final ImageView ivQuiz;

    public final ImageView ivRadio;

    public final ImageView ivSpin;

    public FragmentHomeBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0x0);

        // The count 12 is root slot 0 plus table slots 1 to 11. A new id needs a new slot and a
        // larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        adView = (AdView) bindings[11];
        this.cardAdscendMedia = (CardView) bindings[7];
        this.cardCpleadOfferwall = (CardView) bindings[8];
        this.cardDailyCheckIn = (CardView) bindings[5];
        // The card_fm, card_quiz, card_radio and card_spin ids land in ImageView fields, while the
        // other card_ ids are cast to CardView. The views with those four ids must therefore be
        // ImageViews.
        this.ivFm = (ImageView) bindings[2];
        this.cardPersona = (CardView) bindings[9];
        this.ivQuiz = (ImageView) bindings[1];
        this.ivRadio = (ImageView) bindings[4];
        this.ivSpin = (ImageView) bindings[3];
        this.cardSuperreward = (CardView) bindings[10];
        this.cardWatchVideo = (CardView) bindings[6];
        // Slot 0 has no id in the table and is cast to the root LinearLayout, whose tag is then
        // cleared.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);

        // Makes hasPendingBindings true right after construction.
        invalidateAll();

    }

    public static FragmentHomeBinding bind(View view) {
        return bind(view, BindingInflater.defaultOwner());
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, BindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentHomeBinding.inflate(inflater, container, attachToParent, BindingInflater.defaultOwner());
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, BindingComponent bindingComponent) {
        return (FragmentHomeBinding) BindingInflater.inflate(inflater, R.layout.fragment_home, container, attachToParent, bindingComponent);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return FragmentHomeBinding.inflate(inflater, BindingInflater.defaultOwner());
    }

    public static FragmentHomeBinding bind(View view, BindingComponent bindingComponent) {

        // A missing or different tag skips construction and throws with the tag in the message.
        if ("layout/fragment_home_0".equals(view.getTag())) {
            return new FragmentHomeBinding(bindingComponent, view);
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

        // Returns true for any id and keeps nothing.
        return true;
    }
}
