/*
 * Wraps the WindowManager from ManagerProvider to read the default display and to remove a view
 * from the window at once.
 */
package app.system;

import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public class WindowUtils {

    private WindowUtils() {
    }

    @SuppressWarnings("deprecation")
    public static Display getDefaultDisplay() {
        WindowManager wm = ManagerProvider.getWindowManager();
        return wm.getDefaultDisplay();
    }

    public static void removeView(View view) {
        // removeViewImmediate detaches the view before returning, unlike removeView.
        ManagerProvider.getWindowManager().removeViewImmediate(view);
    }
}
