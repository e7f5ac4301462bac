package app.util;

import android.app.Application;
import android.widget.Toast;

/**
 * Short toasts shown with the Application that BaseApp hands over in onCreate.
 */
public class ToastUtil {

    private static Application application;

    /**
     * Must run before any show call; both overloads use this application as the toast context.
     */
    public static void init(Application app) {
        application = app;
    }

    public static void show(String message) {
        Toast.makeText(application, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(application, resId, Toast.LENGTH_SHORT).show();
    }
}
