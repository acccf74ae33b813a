/*
 * Application lifecycle callbacks a delegate receives; @Keep preserves it through code shrinking.
 */
package com.baijiayun.basic.interfaces;

import androidx.annotation.Keep;

@Keep
public interface IApplicationDelegate {

  void onCreate();

  void onTerminate();

  void onLowMemory();

  void onTrimMemory(int level);
}
