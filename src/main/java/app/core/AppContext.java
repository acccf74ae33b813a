package app.core;

import android.content.Context;
import android.content.res.Resources;

/**
 * The application context for the app.* helpers, which take no context of their own; init sets it
 * at start.
 */
public final class AppContext {

    private static Context context;

    private AppContext() {
    }

    public static void init(Context context) {
        // Only the application context is kept, so passing an activity does not hold that
        // activity.
        AppContext.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Resources getResources() {
        // Throws NullPointerException if called before init.
        return context.getResources();
    }
}
