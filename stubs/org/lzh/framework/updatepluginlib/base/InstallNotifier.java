/* Stand-in for the update library (UpdatePlugin, not served): the dialog that offers to install a downloaded APK. */
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.model.Update;

public abstract class InstallNotifier {
    public abstract Dialog create(Update update, String apkPath, Activity activity);
}
