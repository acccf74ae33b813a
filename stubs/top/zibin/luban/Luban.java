/*
 * Stand-in for Luban (image compression, not served): with(context).load(file).get(path) decodes
 * the image at path, scales it down by powers of two until its longer side is at most 1280 px, and
 * writes it as a JPEG (quality 60) into the app's cache; the written file is returned.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Luban {
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private File source;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            this.source = file;
            return this;
        }

        /** Compresses the image at path (the loaded file when path is null). */
        public File get(String path) throws IOException {
            String from = path != null ? path : source.getAbsolutePath();
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(from, bounds);
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            // No EXIF orientation is applied in this stub, unlike Luban, which rotates JPEG
            // sources to their recorded orientation.
            Bitmap bitmap = BitmapFactory.decodeFile(from, options);
            if (bitmap == null) {
                throw new IOException("not an image: " + from);
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("no cache directory " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + new File(from).getName() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            }
            return out;
        }
    }
}
