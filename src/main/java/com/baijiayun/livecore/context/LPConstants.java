/*
 * Collects the room's constants and enums, many of them mapped to integer codes in the room
 * server's messages. Gson reads and writes the enums carrying @SerializedName under those codes.
 * getType returns the same number for code that builds messages itself, and the from methods turn
 * a code back into a constant with a fallback. getAwardTypeDrawable builds an award's picture from
 * a key.
 */
package com.baijiayun.livecore.context;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.baijiayun.livecore.models.LPCloudRecordModel;
import com.google.gson.annotations.SerializedName;

/**
 * The room's constants. Enums that travel in the room server's messages carry their wire code
 * (getType / from, and @SerializedName for Gson).
 */
public class LPConstants {

    public static int STATIC_PPT_SIZE = 720;
    public static boolean ENABLE_SHOW_SHAPE_APPEND_CURSOR = true;

    public enum LPUserType {
        @SerializedName("0") Student(0),
        @SerializedName("1") Teacher(1),
        @SerializedName("2") Assistant(2),
        @SerializedName("3") Visitor(3);

        private final int type;

        LPUserType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * Linear search over the constants; an unknown code such as 7 falls back to Student rather
         * than null.
         */
        public static LPUserType from(int type) {
            for (LPUserType t : values()) {
                if (t.type == type) return t;
            }
            return Student;
        }
    }

    public enum LPEndType {
        @SerializedName("0") PC_HTML(0),
        @SerializedName("1") PC_Client(1),
        @SerializedName("2") PC_H5(2),
        @SerializedName("3") iOS(3),
        @SerializedName("4") Android(4),
        @SerializedName("5") PC_MAC_Client(5);

        private final int type;

        LPEndType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public static LPEndType from(int type) {
            for (LPEndType t : values()) {
                if (t.type == type) return t;
            }
            // Unknown codes fall back to PC_HTML.
            return PC_HTML;
        }
    }

    public enum LPSpeakState {
        @SerializedName("0") Free(0),
        @SerializedName("1") Limit(1);

        private final int type;

        LPSpeakState(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPUserState {
        @SerializedName("0") Online(0),
        @SerializedName("1") Invisible(1);

        private final int type;

        LPUserState(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPRoomType {
        /**
         * Codes start at 1. There is no from method, so a code becomes a constant only through
         * Gson.
         */
        @SerializedName("1") Single(1),
        @SerializedName("2") Multi(2),
        @SerializedName("3") SmallGroup(3),
        @SerializedName("4") NewSmallGroup(4),
        @SerializedName("5") DoubleTeachers(5);

        private final int type;

        LPRoomType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPMediaType {
        @SerializedName("0") Video(0),
        @SerializedName("1") Audio(1);

        private final int type;

        LPMediaType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPLinkType {
        @SerializedName("0") TCP(0),
        @SerializedName("1") UDP(1);

        private final int type;

        LPLinkType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPDeployType {
        Test(0), Beta(1), Product(2);

        private final int type;

        LPDeployType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** Capture resolutions; typeValue is the code the room's messages carry. */
    public enum LPResolutionType {
        /**
         * The codes do not follow size: _360 has code 4, which comes after _1080.
         */
        LOW(0), HIGH(1), _720(2), _1080(3), _360(4);

        private final int typeValue;

        LPResolutionType(int typeValue) {
            this.typeValue = typeValue;
        }

        public int getTypeValue() {
            return typeValue;
        }
    }

    /** The definitions of a played stream; the engine reports them by their index. */
    public enum VideoDefinition {
        /**
         * Order matters: from maps an index to the constant at that position, so inserting a
         * constant shifts the meaning of every later index.
         */
        Audio, SD, HD, SHD, _720P, _1080P, UNKNOWN;

        public static VideoDefinition from(int index) {
            // Index 4 gives _720P; a negative index or one past the last, such as 9, gives
            // UNKNOWN.
            return index >= 0 && index < values().length ? values()[index] : UNKNOWN;
        }
    }

    public enum RoomLayoutMode {
        @SerializedName("0") BOARD(0),
        @SerializedName("1") GALLERY(1),
        @SerializedName("2") AUDIO(2);

        private final int type;

        RoomLayoutMode(int type) {
            this.type = type;
        }

        /**
         * Returns the same wire code that getType returns in the other enums.
         */
        public int getLayoutMode() {
            return type;
        }

        public static RoomLayoutMode from(int type) {
            for (RoomLayoutMode m : values()) {
                if (m.type == type) return m;
            }
            // Unknown codes fall back to BOARD.
            return BOARD;
        }
    }

    public enum TemplateType {
        /**
         * No number is stored here; the wire code exists only in the annotation, and it matches
         * ordinal().
         */
        @SerializedName("0") DEFAULT,
        @SerializedName("1") LIVE
    }

    public enum SmallClassTemplateType {
        @SerializedName("0") DEFAULT,
        @SerializedName("1") ONEONONE
    }

    /** The study room's modes; Tutor and SelfStudy show the members as a gallery. */
    public enum StudyRoomMode {
        /**
         * Here the wire codes are strings, not numbers.
         */
        @SerializedName("none") None(false),
        @SerializedName("discuss") Discuss(false),
        @SerializedName("self_study") SelfStudy(true),
        @SerializedName("tutor") Tutor(true);

        private final boolean galleryLayout;

        StudyRoomMode(boolean galleryLayout) {
            this.galleryLayout = galleryLayout;
        }

        public boolean isGalleryLayout() {
            return galleryLayout;
        }
    }

    public enum LPForbidChatType {TYPE_ALL, TYPE_GROUP}

    public enum CloudRecordStatus {
        Stopped, Recording, Paused;

        /** status 1 records; a paused record keeps status 0 with its pause flag set. */
        public static CloudRecordStatus getCloudRecordStatus(LPCloudRecordModel.LPRecordValueModel model) {
            // No model means no recording, so the status is Stopped.
            if (model == null) return Stopped;
            if (model.status == 1) return Recording;
            // Any status other than 1 is decided by the pause flag: status 0 with pause 1 is
            // Paused, and with pause 0 it is Stopped.
            return model.pause == 1 ? Paused : Stopped;
        }
    }

    public enum LPDualTeacherInteractionEffect {Applause, Flower, Star}

    public enum VoiceType {VOICE_CALL, VOICE_MEDIA}

    public enum ShapeType {
        Doodle, MarkerDoodle, Rect, RectSolid, Oval, OvalSolid, Triangle, TriangleSolid, Point, Arrow, DoubleArrow,
        StraightLine, Text, Bitmap, Laser, Eraser
    }

    public enum PPTEditMode {Normal, ShapeMode, SelectMode, EraserMode, PPTTouchMode}

    public enum LPPPTShowWay {SHOW_FULL_SCREEN, SHOW_COVERED}

    public enum MediaNetworkQuality {EXCELLENT, GOOD, BAD, TERRIBLE}

    public enum MediaSourceType {MainCamera, ExtCamera, Media, Screen}

    public enum MediaState {Normal, PermissionDeny}

    public enum MessageType {Text, Image, Emoji, EmojiWithName}

    public enum H5PlayMode {Teach, Practice}

    public enum ComponentType {
        Answerer("answerer"), Responder("responder"), Timer("timer");

        private final String componentType;

        ComponentType(String componentType) {
            this.componentType = componentType;
        }

        public String getComponentType() {
            return componentType;
        }
    }

    public enum AwardTypeDrawable {Logo, Picture}

    public enum LPAspectRatio {Fit, Fill}

    public enum LPVideoViewType {SURFACE_VIEW, TEXTURE_VIEW}

    /** The picture of an award key: a solid shape in the key's own colour (logo round, picture square). */
    public static Drawable getAwardTypeDrawable(String key, AwardTypeDrawable type) {
        GradientDrawable drawable = new GradientDrawable();
        // Logo gives a circle; anything else, including null, gives a square.
        drawable.setShape(type == AwardTypeDrawable.Logo ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        // Alpha is forced to opaque and the key's hash supplies the low 24 colour bits, so the
        // same key always gets the same colour. A null key gets one fixed colour.
        drawable.setColor(0xFF000000 | (key == null ? 0xFFC107 : key.hashCode() & 0xFFFFFF));
        // Sets the intrinsic size, which applies where the drawable is not given bounds.
        drawable.setSize(64, 64);
        return drawable;
    }
}
