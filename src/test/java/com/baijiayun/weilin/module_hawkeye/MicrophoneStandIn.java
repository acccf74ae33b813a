package com.baijiayun.weilin.module_hawkeye;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the microphone, which a run on the JVM has none of: a recorder that, when stopped,
 * leaves in its output file an MPEG-4 audio file of silence as long as the recording was.
 */
@Implements(MediaRecorder.class)
public class MicrophoneStandIn extends ShadowMediaRecorder {
    private long startedAt;

    @Implementation
    @Override
    protected void start() {
        super.start();
        // Taken after super.start(), using wall-clock time.
        startedAt = System.currentTimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        // At least 1 ms, so the body is never empty. For example, 1000 ms gives 8000 bytes.
        long millis = Math.max(1, System.currentTimeMillis() - startedAt);
        // 8 kB of silence a second after the file type box
        byte[] silence = new byte[(int) (8 * millis)];
        // A 20-byte box: size 20, type ftyp, major brand "M4A ", minor version 0, and one
        // compatible brand.
        byte[] ftyp = {0, 0, 0, 20, 'f', 't', 'y', 'p', 'M', '4', 'A', ' ', 0, 0, 0, 0, 'M', '4', 'A', ' '};
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(ftyp);
            out.write(silence);
        } catch (IOException e) {
            // stop() cannot throw IOException, so the error is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
