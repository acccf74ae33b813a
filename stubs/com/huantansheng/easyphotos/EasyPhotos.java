// Stand-in for the EasyPhotos album picker (not served): opens the system's image picker for a
// result; the picked photos come back under RESULT_PATHS, as the album returns them.
package com.huantansheng.easyphotos;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {
    /** Result extra: the picked photos' paths (ArrayList<String>). */
    public static final String RESULT_PATHS = "keyOfEasyPhotosResultPaths";

    private EasyPhotos() {
    }

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }

    public static final class AlbumBuilder {
        private final FragmentActivity activity;
        private int count = 1;

        AlbumBuilder(FragmentActivity activity) {
            this.activity = activity;
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            return this;
        }

        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public void start(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // count only turns multiple choice on; unlike the album, no cap on picks is kept.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
