package com.baijiayun.constant;

/**
 * The definitions a video can be played or downloaded in; getType() is the number stored for it
 * (download records, the saved download preference).
 */
public enum VideoDefinition {
    /**
     * The stored numbers come from type, not declaration order, so never renumber an existing
     * constant.
     */
    SD(0), HD(1), SHD(2), _720P(3), _1080P(4), Audio(5), UNKNOWN(-1);

    private final int type;

    VideoDefinition(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
