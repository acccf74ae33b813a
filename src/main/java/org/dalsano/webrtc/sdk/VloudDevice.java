package org.dalsano.webrtc.sdk;

import android.content.Context;

import org.dalsano.webrtc.j_2;
import org.dalsano.webrtc.sdk.util.SystemUsage;

/**
 * Wraps a Context so SystemUsage can read memory usage; the other two getters need no context.
 */
public class VloudDevice {

    private Context context;

    public VloudDevice(Context context) {
        this.context = context;
    }

    /**
     * Method names do not match the values returned: this one returns the process CPU percent from
     * SystemUsage.
     */
    @j_2
    int getCpuCount() {
        return SystemUsage.getProcessCpuPercent();
    }

    /**
     * Returns the memory usage percent, not a device id.
     */
    @j_2
    int getDeviceId() {
        return SystemUsage.getMemoryUsagePercent(context);
    }

    /**
     * Returns the total CPU percent, not a memory size.
     */
    @j_2
    int getMemorySize() {
        return SystemUsage.getTotalCpuPercent();
    }

}
