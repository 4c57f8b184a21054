// Stand-in for the support library's RecyclerView: the framework's internal RecyclerView (Adapter, ViewHolder inherited).
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends com.android.internal.widget.RecyclerView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
