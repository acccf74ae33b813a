/*
 * Builds a lookup from each NetworkUtils.NetworkType constant's ordinal to a fixed case number,
 * from 1 for NETWORK_ETHERNET to 8 for NETWORK_NO, so code can branch on a network type with a
 * plain int switch. The table is sized to the enum's constant count and filled once in the static
 * initializer.
 */
package org.jaltavia.adapter;

import org.jaltavia.sdk.adapter.utils.NetworkUtils;

class NetworkTypeSwitchMap {
  /**
   * Indexed by ordinal; a slot that is never filled stays 0, which matches no case number.
   */
  static final int[] $SwitchMap$org$brtc$sdk$adapter$utils$NetworkUtils$NetworkType =
      new int[NetworkUtils.NetworkType.values().length];

  static {
    // Each entry is set in its own try, so a constant missing from NetworkType at run time raises
    // NoSuchFieldError for that entry only and the rest of the table is still filled.
    try {
      $SwitchMap$org$brtc$sdk$adapter$utils$NetworkUtils$NetworkType[NetworkUtils.NetworkType.NETWORK_ETHERNET.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$org$brtc$sdk$adapter$utils$NetworkUtils$NetworkType[NetworkUtils.NetworkType.NETWORK_WIFI.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$org$brtc$sdk$adapter$utils$NetworkUtils$NetworkType[NetworkUtils.NetworkType.NETWORK_5G.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$org$brtc$sdk$adapter$utils$NetworkUtils$NetworkType[NetworkUtils.NetworkType.NETWORK_4G.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$org$brtc$sdk$adapter$utils$NetworkUtils$NetworkType[NetworkUtils.NetworkType.NETWORK_3G.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$org$brtc$sdk$adapter$utils$NetworkUtils$NetworkType[NetworkUtils.NetworkType.NETWORK_2G.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$org$brtc$sdk$adapter$utils$NetworkUtils$NetworkType[NetworkUtils.NetworkType.NETWORK_UNKNOWN.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$org$brtc$sdk$adapter$utils$NetworkUtils$NetworkType[NetworkUtils.NetworkType.NETWORK_NO.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
  }
}
