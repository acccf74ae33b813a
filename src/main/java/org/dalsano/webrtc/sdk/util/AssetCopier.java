/*
 * Copies a named asset from the application's assets to a file path, streaming through a 1 KB
 * buffer until read reports end of stream; an existing destination file is overwritten.
 */
package org.dalsano.webrtc.sdk.util;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class AssetCopier {
    static void copyAssetToFile( String destFile, String assetName, Context applicationContext) throws IOException {
        FileOutputStream out = new FileOutputStream(destFile);
        InputStream in = applicationContext.getAssets().open(assetName);

        byte[] buffer = new byte[1024];
        int n = in.read(buffer);

        while (n > 0) {
            out.write(buffer, 0, n);
            n = in.read(buffer);
        }

        out.flush();
        in.close();
        out.close();
    }

}
