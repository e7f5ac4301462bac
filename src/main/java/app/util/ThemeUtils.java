package app.util;

import android.content.Context;

public class ThemeUtils {

    static final String DAY = "day";
    static final String NIGHT = "night";

    /**
     * The practice screens' theme: "night" while the night-mode setting is on, else "day".
     */
    public static String getTheme(Context context) {
        // Reads the night-mode setting; a missing key counts as day.
        return SpUtils.getBoolean("excercise_is_night_mode", false) ? NIGHT : DAY;
    }
}
