// Stand-in for EasyPhotos' ImageEngine (the album library is not served): how the album loads a
// photo into a view.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, String path, ImageView imageView);
}
