/* Stand-in for the update library (UpdatePlugin, not served): where a downloaded APK is written. */
package org.lzh.framework.updatepluginlib.base;

import java.io.File;

public interface FileCreator {
    File create(String versionName);
}
