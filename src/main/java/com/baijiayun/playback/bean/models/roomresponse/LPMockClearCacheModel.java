package com.baijiayun.playback.bean.models.roomresponse;

/**
 * The playback clears what it showed (on a seek back, or before chat is replayed).
 */
public class LPMockClearCacheModel extends LPResRoomModel {
}
