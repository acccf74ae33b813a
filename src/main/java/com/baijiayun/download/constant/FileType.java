package com.baijiayun.download.constant;

/**
 * What a downloaded file is: the video, its audio only, or a recorded lesson's signal package;
 * getType() is the number stored for it.
 */
public enum FileType {
    /**
     * Stored by number, so keep the existing numbers when adding types.
     */
    Video(0), Audio(1), Signal(2);

    private final int type;

    FileType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
