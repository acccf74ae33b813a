package com.baijiayun.liveuibase.base;

import android.os.Environment;

/**
 * Constants shared by the live class screens.
 */
public class BaseUIConstant {
    /** Where downloaded homework files are kept. */
    public static final String homeworkDirPath =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/BJYHomework/";

    /** The view state a state colour or state background follows. */
    public enum ResStateType {
        /**
         * Values match the attribute values 1 and 2.
         */
        enable(1), selected(2);

        private final int value;

        ResStateType(int value) {
            this.value = value;
        }

        /** The type of an attribute value, or null for none. */
        public static ResStateType valueOf(int value) {
            // This overloads the generated valueOf(String). Example: 2 gives selected, 0 gives
            // null.
            for (ResStateType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    /** What a colour was picked for on the drawing toolbar. */
    public enum SelectSrc {
        Brush, Marker, Graph, Text
    }

    public enum ListState {
        Requesting, Empty, NotEmpty
    }

    public enum UploadType {
        StaticDoc, AnimDoc, StaticCloudFile, AnimCloudFile, HomeWork
    }

    public enum FileUploadState {
        Uploading, UploadFailed, Translating, TranslateFailed, Complete
    }

    public enum HomeworkDownloadState {
        NotDownload, Downloading, DownloadFailed, HasDownload
    }
}
