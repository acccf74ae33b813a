package www.baijiayun.module_common.helper;

import android.content.Context;

/**
 * What ShareImageSubscriber downloads: an image URL and the context to load it with.
 */
class ShareImageLoader {
    final Context context;
    final String imageUrl;

    /**
     * Neither argument is checked here; a null URL or context is stored as given.
     */
    ShareImageLoader(Context context, String imageUrl) {
        this.context = context;
        this.imageUrl = imageUrl;
    }
}
