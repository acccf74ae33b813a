/*
 * Stand-in for the device's camera app (the handler of MediaStore.ACTION_IMAGE_CAPTURE), which a
 * run here has none of: it "takes" a plain grey 640x480 picture, writes it as a JPEG to the
 * EXTRA_OUTPUT uri the caller gave, and answers RESULT_OK (RESULT_CANCELED when it cannot write).
 */
package stubcamera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

public class ImageCaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        int result = RESULT_CANCELED;
        // With no EXTRA_OUTPUT this stub cancels; a camera app returns a thumbnail in "data".
        if (output != null) {
            Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.GRAY);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                result = RESULT_OK;
            } catch (IOException | SecurityException e) {
                result = RESULT_CANCELED;
            }
        }
        setResult(result);
        finish();
    }
}
