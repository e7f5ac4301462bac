/*
 * Keeps at most one loading dialog in a shared instance. show() closes the previous dialog before
 * building a new spinner-and-text view, and dismiss() closes the dialog and forgets it.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One loading dialog at a time: a spinner with a message.
 */
public class LoadingUtil {

    private static final LoadingUtil INSTANCE = new LoadingUtil();

    private AlertDialog dialog;

    public static LoadingUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the message over the activity, replacing a loading dialog that is still open.
     */
    public void show(Activity activity, String msg, boolean cancelable) {
        dismiss();
        // 20 dp in pixels; at density 3 this is 60.
        int padding = Math.round(20 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(activity));
        TextView message = new TextView(activity);
        message.setPadding(padding, 0, 0, 0);
        message.setText(msg);
        content.addView(message);
        dialog = new AlertDialog.Builder(activity)
                .setView(content)
                .setCancelable(cancelable)
                .create();
        // Touches outside never close it; cancelable decides only whether the back key does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared so that a second dismiss() does nothing and the old activity is no longer
            // held.
            dialog = null;
        }
    }
}
