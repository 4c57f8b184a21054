// Stand-in for the support library's FragmentActivity: support fragment manager, <fragment> layout tags, back stack on back.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FragmentActivity extends Activity {
    private FragmentManager fragments;
    boolean resumed;

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(this);
        }
        return fragments;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        String className = null;
        int id = View.NO_ID;
        // Only android:name is read; the support library's FragmentActivity also accepts a class
        // attribute and a tag.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeNameResource(i) == android.R.attr.name) {
                className = attrs.getAttributeValue(i);
            } else if (attrs.getAttributeNameResource(i) == android.R.attr.id) {
                id = attrs.getAttributeResourceValue(i, View.NO_ID);
            }
        }
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot make fragment " + className, e);
        }
        getSupportFragmentManager().attach(fragment, id, (ViewGroup) parent);
        fragment.view.setId(id);
        return fragment.view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSupportFragmentManager().dispatchResume();
        resumed = true;
    }

    /**
     * Fragments get no pause call here, whereas the support library's FragmentActivity dispatches
     * onPause to them.
     */
    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        getSupportFragmentManager().dispatchDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
