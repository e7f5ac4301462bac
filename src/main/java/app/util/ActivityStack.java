package app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, in the order they were created. BaseActivity pushes itself in onCreate
 * and removes itself in onDestroy.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The activity created last that is still open, or null when none is.
     */
    public synchronized Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Leaves the app by finishing every open activity, the given one included.
     */
    public synchronized void exitApp(Activity activity) {
        // Loops over a copy so that a removeActivity during finishing cannot disturb the
        // iteration.
        for (Activity one : new ArrayList<>(activities)) {
            one.finish();
        }
        // Cleared at once rather than as each onDestroy arrives, so currentActivity() returns null
        // right away.
        activities.clear();
        // Finished even if it was never pushed.
        activity.finish();
    }
}
