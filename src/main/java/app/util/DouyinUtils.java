package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class DouyinUtils {

    /**
     * Opens the Douyin user's page (where their live room shows while they are live) in the
     * Douyin app, or on the Douyin web site when the app is not installed.
     */
    public static void openLive(Activity activity, String userId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("snssdk1128://user/profile/" + userId));
        // NEW_TASK lets Douyin open in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the snssdk1128 scheme.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.douyin.com/user/" + userId)));
        }
    }
}
