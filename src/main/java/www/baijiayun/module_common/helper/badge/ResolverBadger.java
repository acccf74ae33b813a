package www.baijiayun.module_common.helper.badge;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Sends the count through a content provider call; returns true only if the provider returned a
 * Bundle.
 */
public class ResolverBadger implements Badger {

    @Override
    public boolean showBadge(Context context, int count) {
        try {
            Bundle localBundle = new Bundle();

            // An empty shortcut id list is sent along with the count.
            localBundle.putStringArrayList("app_shortcut_custom_id", new ArrayList<String>());
            localBundle.putInt("app_badge_count", count);
            Uri localUri = Uri.parse("content://com.android.badge/badge");
            Bundle result = context.getContentResolver().call(localUri, "setAppBadgeCount", null, localBundle);

            return result != null;
        } catch (Exception localException) {
            localException.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean clearBadge(Context context) {
        // Clearing means setting the count to 0.
        return showBadge(context, 0);
    }
}
