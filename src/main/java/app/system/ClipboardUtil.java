/*
 * Reads and writes plain text on the system clipboard through the manager from ManagerProvider,
 * choosing the API by version. From Honeycomb the manager is cast to
 * android.content.ClipboardManager and text travels as a ClipData primary clip; on older versions
 * the legacy setText, hasText and getText are called directly.
 */
package app.system;

import android.content.ClipData;
import android.content.ClipDescription;
import android.os.Build;
import android.text.ClipboardManager;

import app.core.util.version.VersionUtils;

public class ClipboardUtil {

    private ClipboardUtil() {
    }

    @SuppressWarnings("deprecation")
    public static void setText(CharSequence text) {
        ClipboardManager clipboard = ManagerProvider.getClipboardManager();
        if (VersionUtils.isAtLeast(Build.VERSION_CODES.HONEYCOMB)) {
            // New Honeycomb+ clipboard API.
            android.content.ClipboardManager api11Clipboard =
                    (android.content.ClipboardManager) clipboard;
            // newPlainText tags the clip with the plain-text MIME type, which is exactly what
            // hasText and getText check for when reading.
            android.content.ClipData data =
                    android.content.ClipData.newPlainText("ClipboardManagerUtil", text);
            api11Clipboard.setPrimaryClip(data);
        } else {
            // Old clipboard API.
            clipboard.setText(text);
        }
    }

    @SuppressWarnings("deprecation")
    public static boolean hasText() {
        ClipboardManager clipboard = ManagerProvider.getClipboardManager();
        if (VersionUtils.isAtLeast(Build.VERSION_CODES.HONEYCOMB)) {
            android.content.ClipboardManager api11Clipboard =
                    (android.content.ClipboardManager) clipboard;
            ClipDescription description = api11Clipboard.getPrimaryClipDescription();
            // Text counts as present only when a clip exists and its description carries the
            // plain-text MIME type; a clip described only as HTML or a URI gives false.
            return api11Clipboard.getPrimaryClip() != null &&
                    description != null &&
                    description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);
        } else {
            return clipboard.hasText();
        }
    }

    @SuppressWarnings("deprecation")
    public static CharSequence getText() {
        ClipboardManager clipboard = ManagerProvider.getClipboardManager();
        if (VersionUtils.isAtLeast(Build.VERSION_CODES.HONEYCOMB)) {
            android.content.ClipboardManager api11Clipboard =
                    (android.content.ClipboardManager) clipboard;
            ClipDescription description = api11Clipboard.getPrimaryClipDescription();
            ClipData data = api11Clipboard.getPrimaryClip();
            if (data != null &&
                    description != null &&
                    description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                // Only the first item is read, and its getText returns null when that item carries
                // a URI or Intent instead of text.
                return data.getItemAt(0).getText();
            }
            return null;
        } else {
            return clipboard.getText();
        }
    }
}
