package com.baijiayun.livecore.models.launch;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPDataModel;
import com.baijiayun.livecore.models.LPExpressionModel;
import com.baijiayun.livecore.models.LPLoginModel;
import com.baijiayun.livecore.models.LPUserModel;

import java.util.List;

/**
 * Nested configs and arrays are null when their keys are missing, so check them before use.
 */
public class LPEnterRoomNative extends LPDataModel {
    public LPRoomInfo roomInfo;
    /** The room this class belongs to, when it is one of a parent room's classes. */
    public LPRoomInfo parentRoomInfo;
    /** The entering user as the room knows him (with his id). */
    public LPUserModel userInfo;
    public LPPartnerConfig partnerConfig;
    public LPFeatureConfig featureConfig;
    public CustomColor customColor;
    /**
     * An array; null, not empty, when no award settings are sent.
     */
    public LPAwardConfig[] awardConfigs;
    public List<LPExpressionModel> expressions;
    /** The servers of the room. */
    public LPLoginModel masterInfo;
    /** The room's token, sent with every login to its servers. */
    public String token;
    /**
     * Kept apart from token and sent alongside webrtcAppId.
     */
    public String webrtcToken;
    public String webrtcAppId;
    public String partnerId;
    /** Title and message shown when a trial ends. */
    public String[] auditionEndInfo;
    /** Tips shown to a trial user. */
    public String[] auditionTip;

    /**
     * Enum fields stay null when the JSON holds a name the enum lacks.
     */
    public static class LPRoomInfo {
        public long roomId;
        public String title;
        public LPConstants.LPRoomType roomType;
        public LPConstants.LPMediaType mediaType;
        public LPConstants.TemplateType templateType;
        public LPConstants.SmallClassTemplateType smallClassTemplateType;
        /**
         * A string, not an enum like the template types above.
         */
        public String smallClassUserPosition;
        public int liveRoomType;
        public int webRTCType;
        /** 1 marks a study room. */
        public int classSubType;
        public int enableSelfStudyDiscuss;
        public int enableSelfStudyTutor;
        /** Planned start and end, in seconds. */
        public long startTime;
        /**
         * Also in seconds. Subtract startTime for the planned length: 5400 - 1800 = 3600 seconds.
         * Multiply by 1000 before comparing with startTimets.
         */
        public long endTime;
        /** The real start, in milliseconds. */
        public long startTimets;
        /**
         * The int switches below are numbers, not JSON booleans, and each is 0 when absent.
         */
        public int autoStartCloudRecord;
        public int recordSignal;
        public int maxActiveUsers;
        public int maxBackUpUsers;
        public int autoOpenCamera;
        public int isDefaultWhiteBoard;
        public int isMockLive;
        public int isPushLive;
        public int isShowEvaluation;
        public int isGenerateCourseReport;
        public int syncPPTVideo;
        public int pullAudioOnly;
        /**
         * Null when absent or unknown, like the other enum fields.
         */
        public LPConstants.LPResolutionType maxVideoDefinition;
        public String backgroundUrl;
        public String whiteboardBackgroundUrl;
        public String customizeTeacherLabel;
        public String customizeAssistantLabel;
        public String customerSupportDefaultExceptionMessage;
    }

    /**
     * Int switches; isEnableChatTranslation shows the rule, with 1 as on and anything else as off.
     */
    public static class LPPartnerConfig {
        public LPCustomerBroadcast customerBroadcast;
        public LPSmallCourseLogo smallCourseLogo;
        public LPPacketLossRate packetLossRate;
        public int enableLiveQuestionAnswer;
        public int isVideoMain;
        public int liveAutoAssistantDocumentControlAuth;
        public int liveAutoAssistantPaintAuth;
        public int liveDisableGrantStudentBrush;
        public int liveStudentDisablePageChangeDefault;
        public int selfStudyTeachQuickly;
        public int cloudRecordType;
        public boolean useSecretCloudRecord;
        public String reportSDKUrl;
        public String waterMark;
        /** In MB. */
        public int documentMaxSize;
        /**
         * Compare a file's size with documentMaxSize only after converting the size to MB.
         */
        public int enableUseHomeWork;
        public int enableChatTranslation;
        public int liveBlackboardPages;
        public int live1v1BlackboardPages;
        public int maxRedPacketCount;
        public String progressBarColor;
        public String progressTextColor;

        /**
         * Only 1 turns translation on; any other value, 0 included, reads as off.
         */
        public boolean isEnableChatTranslation() {
            return enableChatTranslation == 1;
        }
    }

    public static class LPCustomerBroadcast {
        /** The partner's broadcast keys, comma separated. */
        public String keys;
        public int maxLength;
    }

    public static class LPSmallCourseLogo {
        public String loadingBgUrl;
        public String loadingCustomIconUrl;
    }

    public static class LPPacketLossRate {
        /**
         * Null when the key is missing; the list keeps the order in which it was sent.
         */
        public List<Integer> packetLossRateLevel;
    }
}
