package app.util;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zenreria.app.xiaofangproject.base.BaseApp;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small helpers the screens share: dates, money, sizes, the screen, option letters.
 */
public class DateUtils {

    /**
     * Anchored at both ends, so a "+86" prefix or any spaces make the match fail.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private static int screenWidth;
    private static int screenHeight;

    /**
     * Takes the full display size from the first screen (IndexActivity) for getScreenWidth and
     * getScreenHeight.
     */
    public static void initActivity(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes the status and navigation bars, unlike the Resources metrics
        // used as the fallback.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static int getScreenWidth() {
        // Before initActivity runs, this falls back to the Resources metrics, which may be
        // smaller.
        return screenWidth > 0 ? screenWidth : ResourceUtil.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return screenHeight > 0 ? screenHeight : ResourceUtil.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isWeChatInstalled() {
        IWXAPI api = BaseApp.getInstance().getWxApi();
        return api != null && api.isWXAppInstalled();
    }

    /**
     * A price without trailing zeros: "199.00" gives "199", "19.90" gives "19.9".
     */
    public static String formatMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0";
        }
        try {
            // trim accepts padded input. toPlainString turns "100.00" into "100", where toString
            // would give "1E+2".
            return new BigDecimal(money.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // Text that is not a number comes back unchanged.
            return money;
        }
    }

    /**
     * Today 00:00:00.000 in milliseconds.
     */
    public static long getTodayStart() {
        // Calendar works in the device's default time zone, here and in getTodayEnd.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Today 23:59:59.999 in milliseconds.
     */
    public static long getTodayEnd() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm:ss" time, 0 if it does not parse.
     */
    public static long parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            // A new format is made per call because SimpleDateFormat is not thread-safe. The
            // default time zone applies, and text after the seconds is ignored.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Deletes the file, or the folder with all it holds.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // File.delete() fails on a folder that still has entries, so the children go first.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }

    /**
     * Bytes in megabytes with two decimals, e.g. 1572864 gives "1.50M".
     */
    public static String formatSize(long bytes) {
        // Locale.US keeps the dot as the decimal separator whatever the device language.
        return String.format(Locale.US, "%.2fM", bytes / 1024f / 1024f);
    }

    /**
     * The option letter of a 0-based option index: 0 gives "A", 1 "B".
     */
    public static String getOptionLetter(int index) {
        // Meant for 0 to 25; index 26 gives '[', not a letter.
        return String.valueOf((char) ('A' + index));
    }

    /**
     * The zoom that fits the image's width to the screen width (a tall image then scrolls); 1
     * when the image cannot be read.
     */
    public static float getImageScale(String path, int screenWidth, int screenHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the size is read, so no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return 1f;
        }
        // For example, a 1080-pixel screen and a 540-pixel-wide image give 2.0.
        return screenWidth * 1.0f / options.outWidth;
    }
}
