package org.dalsano.webrtc.sdk;

import android.content.Context;

import org.dalsano.webrtc.CalledByNative;
import org.dalsano.webrtc.sdk.util.SystemMonitor;

/**
 * Wraps a Context so SystemMonitor can read memory usage; the other two getters need no context.
 */
public class VloudDevice {

    private Context context;

    public VloudDevice(Context context) {
        this.context = context;
    }

    /**
     * Method names do not match the values returned: this one returns the process CPU percent from
     * SystemMonitor.
     */
    @CalledByNative
    int getCpuCount() {
        return SystemMonitor.getProcessCpuPercent();
    }

    /**
     * Returns the memory usage percent, not a device id.
     */
    @CalledByNative
    int getDeviceId() {
        return SystemMonitor.getMemoryUsagePercent(context);
    }

    /**
     * Returns the total CPU percent, not a memory size.
     */
    @CalledByNative
    int getMemorySize() {
        return SystemMonitor.getTotalCpuPercent();
    }

}
