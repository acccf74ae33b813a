/*
 * Collects the constants and small value types that the engine API exchanges: int error codes and
 * connection-state codes, enums whose constants carry a fixed int through getValue, and a QoS
 * parameter object. RtcEngineManager takes AudioMode, LogLevel, SystemVolumeType, NetworkQosParam,
 * StreamView and RenderView. VideoViewHolder stores RenderView and VideoView as its current modes.
 */
package org.jaltavia.engine2;

public class RtcTypes {

    /**
     * Plain int constants rather than an enum, so any int can appear and values are compared with
     * ==. Codes group by thousands: 3000 to 3004 for parameter, token, room and user, 4000 for
     * network, 5001 and 5002 for screen capture, and -1 for unknown.
     */
    public static class ErrorCode {
        public static final int unknown = -1;
        public static final int invalidParam = 3000;
        public static final int invalidToken = 3001;
        public static final int tokenExpired = 3002;
        public static final int invalidRoom = 3003;
        public static final int invalidUser = 3004;
        public static final int networkError = 4000;
        public static final int screenCaptureFailed = 5001;
        public static final int screenCaptureStopped = 5002;

    }

    /**
     * getValue returns the constructor argument: speakerphone 0, earpiece 1. The other int-backed
     * enums below follow the same pattern.
     */
    public enum AudioMode {
        /**
         * 扬声器模式
         */
        BRTCAudioModeSpeakerphone (0),
            /**
         * 听筒模式
         */
        BRTCAudioModeEarpiece(1);

        public int getValue() {
            return id;
        }

        private final int id;

        AudioMode(int id) {
            this.id = id;
        }
    }

    /**
     * SDK 内部连接状态
     *
     */
    public static class ConnectionState {
        /**
         * 初始化状态
         */
        public static final int idle = 0;
        /**
         * 正在连接
         */
        public static final int connecting = 1;
        /**
         * 已连接
         */
        public static final int connected = 2;
        /**
         * 正在重连
         */
        public static final int reconnecting = 3;
        /**
         * 断开连接
         */
        public static final int disconnected = 4;
    }

    /**
     * 日志级别
     *
     */
    public enum LogLevel {
        /**
         * 输出所有级别的log,此级别最低
         */
        BRTCLogLevelVerbose(0),
        /**
         * 输出 DEBUG,INFO,WARNING,ERROR 和 FATAL 级别的log
         */
        BRTCLogLevelDebug(1),
        /**
         * 输出 INFO,WARNING,ERROR 和 FATAL 级别的log
         */
        BRTCLogLevelInfo(2),
        /**
         * 输出 WARNING,ERROR 和 FATAL 级别的log
         */
        BRTCLogLevelWarn(3),
        /**
         * 输出 ERROR 和 FATAL 级别的 log
         */
        BRTCLogLevelError(4),
        /**
         * 只输出 FATAL 级别的 log
         */
        BRTCLogLevelFatal(5),
        /**
         * 不输出任何 log
         */
        BRTCLogLevelNone(6);


        /**
         * Ids rise with severity, and a level outputs every level whose id is at least its own.
         * For example, Warn (3) outputs 3, 4 and 5, and None (6) sits above Fatal (5), so it
         * outputs nothing.
         */
        public int getValue() {
            return id;
        }

        private final int id;

        LogLevel(int id) {
            this.id = id;
        }
    }

    /**
     * 该枚举类型定义了用户离开房间的原因
     *
     * 注意:客户端收到此回调后, 注意销毁相关view元素，防止内存泄漏。
     *
     */
    public enum RoomInfo {
        /**
         * 因调用退出接口而退房
         */
        BRtcUserOfflineReasonQuit,
        /**
         * 远程用户因超时退房（即判定该用户已经掉线）
         */
        BRtcUserOfflineReasonDropped,
        /**
         * 被踢出房间
         */
        BRtcUserOfflineReasonEvicted,
        /**
         * 因相同用户进入房间而退房
         */
        BRtcUserOfflineReasonRejoined,
        /**
         * token 过期
         */
        BRtcUserOfflineReasonTokenExpire,
        /**
         * 房间关闭
         */
        BRtcUserOfflineReasonRoomClose;
    }

    /**
     * 系统音量类型
     */
    public enum SystemVolumeType {
        /**
         * 自动
         */
        BRTCSystemVolumeTypeAuto(0),
        /**
         * 通话音量
         */
        BRTCSystemVolumeTypeVOIP(1),
        /**
         * 媒体音量
         */
        BRTCSystemVolumeTypeMedia(2);
        /**
         * Returns 0 for automatic, 1 for call volume and 2 for media volume.
         * RtcEngineManager.setSystemVolumeType passes the enum itself to the adapter's
         * setVolumeType.
         */
        public int getValue() {
            return id;
        }

        private final int id;

        SystemVolumeType(int id) {
            this.id = id;
        }
    }

    /**
     * 视频质量偏好
     */
    public static class NetworkQosParam {
        /**
         * Smooth is 0 and Clear is 1. Because the enum is nested, code outside this file writes it
         * as RtcTypes.NetworkQosParam.VideoQosPreference.
         */
        public enum VideoQosPreference {
            /**
             * 弱网下更流畅
             */
            BRTCVideoQosPreferenceSmooth(0),
            /**
             * 弱网下画面更清晰
             */
            BRTCVideoQosPreferenceClear(1);

            public int getValue() {
                return id;
            }

            private final int id;

            VideoQosPreference(int id) {
                this.id = id;
            }
        }

        /**
         * 画质偏好
         */
        public VideoQosPreference preference;
        /**
         * 画质偏好值
         */
        public int value;

        /**
         * NetworkQosParam 构造函数
         *
         * @param preference 画质偏好
         * @param value 画质偏好值
         */
        public NetworkQosParam(VideoQosPreference preference, int value) {
            // Stores both arguments as given, with no range check on value and no null check on
            // preference; both fields stay public and mutable afterwards.
            this.preference = preference;
            this.value = value;
        }
    }

    /**
     * Main stream is 0 and sub stream is 1. RtcEngineManager.setStreamType and setStreamView pass
     * it to the adapter together with a uid.
     */
    public enum StreamView {
        /**
         * 主流画面
         */
        BRTCVideoStreamTypeBig(0),
        /**
         * 子流画面
         */
        BRTCVideoStreamTypeSub(1);

        public int getValue() {
            return id;
        }

        private final int id;

        StreamView(int id) {
            this.id = id;
        }
    }

    /**
     * Fit (0) keeps the whole frame and may leave black bars; Fill (1) covers the view and may
     * crop. VideoViewHolder starts in Fit.
     */
    public enum RenderView {
        /**
         * 等比缩放，可能有黑边
         */
        BRTCVideoRenderModeFit(0),
        /**
         * 等比缩放填充整个 View，可能有部分被裁剪
         */
        BRTCVideoRenderModeFill(1);
        public int getValue() {
            return id;
        }

        private final int id;

        RenderView(int id) {
            this.id = id;
        }
    }

    /**
     * Enabled is 0 and Disabled is 1, so getValue must not be read as a flag where 1 means on.
     * VideoViewHolder starts in Disabled.
     */
    public enum VideoView {
        /**
         * 开启镜像
         */
        BRTCVideoMirrorModeEnabled(0),
        /**
         * 禁用镜像
         */
        BRTCVideoMirrorModeDisabled(1);

        public int getValue() {
            return id;
        }

        private final int id;

        VideoView(int id) {
            this.id = id;
        }
    }
}
