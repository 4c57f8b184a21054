// Stand-in for the support library's ViewPager: the framework's internal ViewPager, with several page listeners.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

public class ViewPager extends com.android.internal.widget.ViewPager {
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A later setOnPageChangeListener call replaces this forwarder and silences added
        // listeners; the support library notifies both kinds.
        setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // Like the support library, no scroll is reported while the pager has no pages.
                if (getAdapter() == null || getAdapter().getCount() == 0) {
                    return;
                }
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onPageScrolled(position, offset, offsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }
}
