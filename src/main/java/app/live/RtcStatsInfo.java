/*
 * Snapshot of the RtcEngine call statistics, copied field by field at construction, so listeners
 * get plain public fields instead of the SDK object.
 */
package app.live;

import io.agora.rtc.IRtcEngineEventHandler;

public class RtcStatsInfo {

    public int totalDuration;
    public int txBytes;
    public int rxBytes;
    public int txAudioKbps;
    public int rxAudioKbps;
    public int txVideoKbps;
    public int rxVideoKbps;
    public int userCount;
    public double cpuAppUsage;
    public double cpuTotalUsage;
    public int gatewayRtt;

    /**
     * The argument must be non-null. Names shift from the SDK's: the KBitRate fields become Kbps,
     * and users becomes userCount.
     */
    public RtcStatsInfo(IRtcEngineEventHandler.RtcStats rtcStats) {
        this.totalDuration = rtcStats.totalDuration;
        this.txBytes = rtcStats.txBytes;
        this.rxBytes = rtcStats.rxBytes;
        this.txAudioKbps = rtcStats.txAudioKBitRate;
        this.rxAudioKbps = rtcStats.rxAudioKBitRate;
        this.txVideoKbps = rtcStats.txVideoKBitRate;
        this.rxVideoKbps = rtcStats.rxVideoKBitRate;
        this.userCount = rtcStats.users;
        this.cpuAppUsage = rtcStats.cpuAppUsage;
        this.cpuTotalUsage = rtcStats.cpuTotalUsage;
        this.gatewayRtt = rtcStats.gatewayRtt;
    }
}
