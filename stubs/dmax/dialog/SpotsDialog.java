// Stand-in for SpotsDialog: a dialog showing a spinning progress indicator and "Loading...".
package dmax.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SpotsDialog extends Dialog {
    public SpotsDialog(Context context) {
        this(context, 0);
    }

    public SpotsDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(context);
        message.setText("Loading...");
        message.setPadding(padding, 0, 0, 0);
        // A platform spinner replaces the library's row of animated dots.
        content.addView(new ProgressBar(context));
        content.addView(message);
        setContentView(content);
    }
}
