/*
 * Stand-in for the maker's image picker library (com.baijiahulian.common.cropperv2, not served):
 * picks one image from the device's albums through the system picker (ACTION_GET_CONTENT) in a
 * small activity of its own, and hands the picked image to the receiver. No cropping.
 */
package com.baijiahulian.common.cropperv2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

public class BJCommonImageCropHelper {
    private static ImageDataCallbackReceiver pending;

    public enum PhotoCropType {
        Free, Square
    }

    public static void openImageSingleAblum(Context context, PhotoCropType cropType, ThemeConfig themeConfig,
                                            ImageDataCallbackReceiver receiver) {
        pending = receiver;
        Intent intent = new Intent(context, PickActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The file path of a picked image, or null when it has none. */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        return cursor.getString(index);
                    }
                }
            }
        }
        return null;
    }

    /** Asks the system picker for one image and passes it on. */
    public static class PickActivity extends Activity {
        private static final int REQUEST_PICK = 1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                startActivityForResult(pick, REQUEST_PICK);
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ImageDataCallbackReceiver receiver = pending;
            pending = null;
            if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null
                    && receiver != null) {
                receiver.imageDataBackSingle(data.getData());
            }
            finish();
        }
    }
}
