package www.baijiayun.module_common.helper.badge;

import android.content.Context;

/**
 * Sets or clears the launcher badge count; each method returns whether it was applied.
 */
public interface Badger {
    boolean showBadge(Context context, int count);
    boolean clearBadge(Context context);
}
