/*
 * Stand-in for the maker's image picker library (com.baijiahulian.common.cropperv2, not served):
 * receives the images the user picked.
 */
package com.baijiahulian.common.cropperv2;

import android.net.Uri;

import java.util.List;

public interface ImageDataCallbackReceiver {
    void imageDataBackSingle(Uri uri);

    void imageDataBack(List<Uri> list);
}
