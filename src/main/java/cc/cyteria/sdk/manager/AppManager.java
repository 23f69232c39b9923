/*
 * Keeps a list of live activities in the order they were added, fed by lifecycle callbacks, and
 * can finish all of them except those of one class.
 */
package cc.cyteria.sdk.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows the open activities; MyApplication adds and removes them as they are created and
 * destroyed.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity but those of the given class.
     */
    public void finishOtherActivity(Class<?> cls) {
        // Loops over a copy so that removeActivity calls during the loop cannot disturb it. The
        // class match is exact, so subclasses of cls are finished too.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
