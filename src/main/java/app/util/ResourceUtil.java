package app.util;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import com.zenreria.app.xiaofangproject.base.BaseApp;

/**
 * Reads the app's resources through the Application, so it works before any activity exists
 * (the database managers open their files with it).
 */
public class ResourceUtil {

    /**
     * The Application that BaseApp.onCreate stores first thing.
     */
    public static Context getContext() {
        return BaseApp.getInstance();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static int getColor(int resId) {
        // Colors resolve against the Application context, so no activity theme applies.
        return ContextCompat.getColor(getContext(), resId);
    }

    /**
     * Converts dp to whole pixels, rounding to the nearest pixel; negative values stay negative.
     */
    public static int dp(int dp) {
        // For example, 10dp at density 2.75 is 27.5, which rounds to 28 pixels.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
