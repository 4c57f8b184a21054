// Stand-in screens' form (the sign-in and phone-verification screens): a title, required fields, OK and Cancel.
package standin;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class StandInForm {

    public interface Answer {
        Intent ok(String[] values);
    }

    private StandInForm() {
    }

    // OK with every field filled finishes with RESULT_OK and the answer's intent; Cancel finishes with the cancelled intent.
    public static void show(final Activity activity, String title, final Intent cancelled, final Answer answer,
                            final String[] hints, int[] inputTypes) {
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        TextView heading = new TextView(activity);
        heading.setText(title);
        form.addView(heading);
        final EditText[] fields = new EditText[hints.length];
        for (int i = 0; i < hints.length; i++) {
            fields[i] = new EditText(activity);
            fields[i].setHint(hints[i]);
            fields[i].setInputType(inputTypes[i]);
            form.addView(fields[i]);
        }
        Button ok = new Button(activity);
        ok.setText("OK");
        ok.setOnClickListener(v -> {
            String[] values = new String[fields.length];
            for (int i = 0; i < fields.length; i++) {
                values[i] = fields[i].getText().toString().trim();
                if (values[i].isEmpty()) {
                    fields[i].setError("Enter your " + hints[i].toLowerCase());
                    return;
                }
            }
            activity.setResult(Activity.RESULT_OK, answer.ok(values));
            activity.finish();
        });
        Button cancel = new Button(activity);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            activity.setResult(Activity.RESULT_CANCELED, cancelled);
            activity.finish();
        });
        form.addView(ok);
        form.addView(cancel);
        activity.setContentView(form);
    }
}
