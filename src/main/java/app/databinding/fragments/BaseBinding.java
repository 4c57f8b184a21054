package app.databinding.fragments;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the generated bindings: it finds the views of a layout by id and keeps the root.
 */
public abstract class BaseBinding {
    private final View root;
    protected final BindingComponent bindingComponent;

    /**
     * localFieldCount is accepted but not stored.
     */
    protected BaseBinding(BindingComponent bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = bindingComponent;
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Slot 0 holds the root; every view whose id is a key of viewsWithIds goes to the slot given as
     * its value.
     */
    protected static Object[] mapBindings(BindingComponent bindingComponent, View root, int numBindings,
                                          Includes includes, SparseIntArray viewsWithIds) {
        // numBindings must be larger than every index in viewsWithIds. Ids not found in the tree
        // leave their slots null.
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        // Views with NO_ID and ids missing from the map get -1 and are skipped.
        int index = view.getId() == View.NO_ID ? -1 : viewsWithIds.get(view.getId(), -1);
        // Slot 0 is never overwritten here. If an id repeats, the first view in depth-first
        // pre-order wins.
        if (index > 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    protected void setRootTag(View root) {
        // Keyed tag that lets BindingInflater.bind return this binding for the same root instead
        // of building a second one.
        root.setTag(com.app.big2ad.R.id.dataBinding, this);
    }

    protected void requestRebind() {
        // Runs synchronously on the calling thread, with no deferral to a later frame.
        executeBindings();
    }

    public abstract void invalidateAll();

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean fieldChanged(int localFieldId, Object object, int fieldId);
}
