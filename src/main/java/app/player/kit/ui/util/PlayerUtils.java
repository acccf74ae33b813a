package app.player.kit.ui.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Player screen helpers.
 */
public final class PlayerUtils {

    private PlayerUtils() {
    }

    /** The screen may be locked while the player fills it, in landscape. */
    public static boolean canLock(Context context) {
        // Read anew on each call; any orientation but landscape, including undefined, gives false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
