/*
 * Gathers shared playback constants and the enums that convert integer or string codes from server
 * data. Several static fields are not final, so an assignment anywhere changes them for the whole
 * process. Most enums pair each constant with a code and offer a static from that switches on that
 * code. An unknown code falls back to a fixed constant, which is not always the first one. Enums
 * whose constants carry @SerializedName are read and written by Gson as those strings instead of
 * their names.
 */
package com.baijiayun.playback.context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PBConstants {
    /**
     * Stays null until some code assigns it.
     */
    public static String[] HOSTS_WEB;
    public static int STATIC_PPT_SIZE = 720;
    public static String BASE_ANIM_PPT_URL = "https://live-cdn.baijiayun.com/js-sdk/webview-v3/whiteboard/webview.html";
    public static final String TYPE_WHITEBOARD_DOC_ID = "0";
    /**
     * Joined in the order PREFIX, INFIX, SUFFIX, the three constants form one https address.
     */
    public static final String DEFAULT_ANIM_PPT_URL_PREFIX = "https://";
    public static final String DEFAULT_ANIM_PPT_URL_INFIX = "www";
    public static final String DEFAULT_ANIM_PPT_URL_SUFFIX = ".baijiayun.com/js-sdk/webview/whiteboard/webview.html";

    @Deprecated
    public static boolean IS_STATIC_PPT_MODE;


    /**
     * Not final, so these click codes can be reassigned at runtime.
     */
    public static int EMOTICON_CLICK_TEXT = 0x0;
    public static int EMOTICON_CLICK_BIGIMAGE = 0x1;

    public enum LPResolutionType {
        LOW(0), HIGH(1);

        LPResolutionType(int type) {
            this.type = type;
        }

        /**
         * No getter reads this code, so only from uses the numbers.
         */
        private int type;

        public static LPResolutionType from(int t) {
            switch (t) {
                case 0:
                    return LOW;
                case 1:
                    return HIGH;
                default:
                    // Any code other than 0 or 1 becomes LOW.
                    return LOW;
            }
        }
    }

    /**
     * Has no codes. Gson writes these constants by name and code can use their ordinals, so
     * renaming or reordering them changes those values.
     */
    public enum ShapeType {
        Doodle,
        Rect,
        Point,
        Arrow,
        Text,
        Oval,
        Eraser,
    }


    public enum LPLinkType {
        TCP(0), UDP(1);

        public int getType() {
            return type;
        }

        private int type;

        private LPLinkType(int type) {
            this.type = type;
        }

        public static LPLinkType from(int code) {
            switch (code) {
                case 0:
                    return TCP;
                case 1:
                    return UDP;
            }
            // Codes other than 0 and 1 fall out of the switch and become TCP.
            return TCP;
        }
    }

    public enum MessageType {Text, Image, Emoji, EmojiWithName}

    public enum LPUserType {
        /**
         * Gson reads and writes each user type as the string "0" to "3", matching the int code.
         */
        @SerializedName("0")
        @Expose(serialize = true, deserialize = true)
        Student(0),

        @SerializedName("1")
        @Expose(serialize = true, deserialize = true)
        Teacher(1),

        @SerializedName("2")
        @Expose(serialize = true, deserialize = true)
        Assistant(2),

        @SerializedName("3")
        @Expose(serialize = true, deserialize = true)
        Visitor(3);

        private LPUserType(int type) {
            this.type = type;
        }

        private int type;

        public int getType() {
            return type;
        }

        public static LPUserType from(int type) {
            switch (type) {
                case 0:
                    return Student;
                case 1:
                    return Teacher;
                case 2:
                    return Assistant;
                case 3:
                    return Visitor;
            }
            // Unknown codes, including negative ones, become Student.
            return Student;
        }
    }

    public enum LPEndType {
        @SerializedName("0")
        PC_HTML(0),

        @SerializedName("1")
        PC_Client(1),

        @SerializedName("2")
        PC_H5(2),

        @SerializedName("3")
        iOS(3),

        @SerializedName("4")
        Android(4),


        /**
         * PC_MAC_Client is code 5, which places it after Android even though its name groups it
         * with the PC types.
         */
        @SerializedName("5")
        PC_MAC_Client(5);

        private LPEndType(int type) {
            this.type = type;
        }

        private int type;

        public int getType() {
            return type;
        }

        public static LPEndType from(int type) {
            switch (type) {
                case 0:
                    return PC_HTML;
                case 1:
                    return PC_Client;
                case 2:
                    return PC_H5;
                case 3:
                    return iOS;
                case 4:
                    return Android;
                case 5:
                    return PC_MAC_Client;
            }
            // Unknown codes become PC_HTML, code 0.
            return PC_HTML;
        }

    }

    public enum LPSpeakState {
        @SerializedName("0")
        Free(0),

        @SerializedName("1")
        Limit(1);


        private LPSpeakState(int type) {
            this.type = type;
        }

        private int type;

        public int getType() {
            return type;
        }

        public static LPSpeakState from(int type) {
            switch (type) {
                case 0:
                    return Free;
                case 1:
                    return Limit;
            }
            // Unlike most of these enums, an unknown code falls back to the second constant,
            // Limit, so from(7) gives Limit.
            return Limit;
        }
    }

    public enum LPUserState {
        @SerializedName("0")
        Online(0),

        @SerializedName("1")
        Invisible(1);

        private LPUserState(int type) {
            this.type = type;
        }

        private int type;

        public int getType() {
            return type;
        }

        public static LPUserState from(int type) {
            switch (type) {
                case 0:
                    return Online;
                case 1:
                    return Invisible;
            }
            // Unknown codes become Online.
            return Online;
        }
    }

    public enum LPPPTShowWay {
        SHOW_FULL_SCREEN(0),
        SHOW_COVERED(1);

        private LPPPTShowWay(int type) {
            this.type = type;
        }

        private int type;

        public int getType() {
            return type;
        }

        public static LPPPTShowWay from(int way) {
            switch (way) {
                case 0:
                    return SHOW_FULL_SCREEN;
                case 1:
                    return SHOW_COVERED;
                default:
                    // Any code other than 1 shows the slides full screen.
                    return SHOW_FULL_SCREEN;
            }
        }
    }

    public enum LPRoomType {
        /**
         * Codes start at 1, so from(0) is unknown.
         */
        Single(1), Multi(2), SmallGroup(3), NewSmallGroup(4), DoubleTeachers(5);

        private LPRoomType(int type) {
            this.type = type;
        }

        private int type;

        public int getType() {
            return type;
        }

        public static LPRoomType from(int type) {
            switch (type) {
                case 1:
                    return Single;
                case 2:
                    return Multi;
                case 3:
                    return SmallGroup;
                case 4:
                    return NewSmallGroup;
                case 5:
                    return DoubleTeachers;
            }
            // Unknown codes, 0 included, become Multi rather than the first constant, Single.
            return Multi;
        }
    }

    public enum LPDeployType {
        /**
         * There is no from method, so a code cannot be turned back into a constant here.
         */
        Test(0), Beta(1), Product(2);

        private LPDeployType(int type) {
            this.type = type;
        }

        private int type;

        public int getType() {
            return type;
        }

    }

    /**
     * Codes run 0 to 8 in declaration order, with no from method for reverse lookup.
     */
    public enum LPNotificationType {
        UPLOAD_IMAGE(0),
        REQUEST_SPEAK(1),
        TEACHER_INOROUR(2),
        CLASS_INOROUR(3),
        FORBID_ALL(4),
        TEACHER_NO_EXIST(5),
        TEACHER_NO_EXIST_SPEAK(6),
        TEACHER_OPENORCLOSE_VIDEO(7),
        TEACHER_OPENORCLOSE_AUDIO(8);

        private LPNotificationType(int type) {
            this.type = type;
        }

        private int type;

        public int getType() {
            return type;
        }

    }

    public enum LPNotificationStatusType {
        Start(0), Finish(1);

        private LPNotificationStatusType(int type) {
            this.type = type;
        }

        private int type;

        public int getType() {
            return type;
        }
    }


    /**
     * Codes run 1 to 5.
     */
    public enum LPGiftType {
        Cola(1), Coffee(2), OrangeJuice(3), IceTea(4), BarleyTea(5);

        private LPGiftType(int type) {
            this.type = type;
        }

        private int type;

        public int getType() {
            return type;
        }

        public static LPGiftType from(int type) {
            switch (type) {
                case 1:
                    return Cola;
                case 2:
                    return Coffee;
                case 3:
                    return OrangeJuice;
                case 4:
                    return IceTea;
                case 5:
                    return BarleyTea;
                default:
                    // Any other code, 0 included, becomes Cola.
                    return Cola;
            }
        }
    }

    /**
     * There is no from method, so the int codes are only read through getType.
     */
    public enum LPMediaType {
        Video(0), Audio(1);

        private LPMediaType(int type) {
            this.type = type;
        }

        private int type;

        public int getType() {
            return type;
        }
    }

    /**
     * 支持的清晰度列表
     */
    public enum VideoDefinition {
        /**
         * Each constant holds a string definition name. The names of the first two constants begin
         * with an underscore because a Java identifier cannot start with a digit.
         */
        _1080P("1080p"), _720P("720p"), Super("super"),High("high"), Std("std"), Low("low");

        VideoDefinition(String definition) {
            this.type = definition;
        }

        private String type;

        public String getType() {
            return type;
        }
    }
}
