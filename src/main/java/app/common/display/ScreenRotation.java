package app.common.display;

import android.view.Surface;

/**
 * The display's rotation from its natural orientation.
 */
public enum ScreenRotation {
    DEGREES_0(Surface.ROTATION_0),
    DEGREES_90(Surface.ROTATION_90),
    DEGREES_180(Surface.ROTATION_180),
    DEGREES_270(Surface.ROTATION_270);

    private final int value;

    ScreenRotation(int value) {
        this.value = value;
    }

    /**
     * From a Surface.ROTATION_* value; null for any other.
     */
    public static ScreenRotation fromValue(int value) {
        for (ScreenRotation rotation : values()) {
            if (rotation.value == value) {
                return rotation;
            }
        }
        // Any value outside the four Surface constants gives null, not an exception, so callers
        // check before use.
        return null;
    }
}
