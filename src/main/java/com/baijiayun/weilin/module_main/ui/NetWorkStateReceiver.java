/*
 * Reads the active network from the connectivity service and logs its type name, or "none" when
 * there is none or it is not connected.
 */
package com.baijiayun.weilin.module_main.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nj.baijiayun.logger.log.Logger;

/**
 * Logs the network state on each connectivity broadcast it is registered for.
 */
public class NetWorkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is treated like having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        Logger.log("network " + (info != null && info.isConnected() ? info.getTypeName() : "none"));
    }
}
