/*
 * Whether chat is forbidden, with the forbid chat type.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;

public class LPRoomForbidChatResult {
    public boolean isForbid;
    public LPConstants.LPForbidChatType type;
}
