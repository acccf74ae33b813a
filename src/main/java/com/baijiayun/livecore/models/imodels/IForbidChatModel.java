/*
 * A chat ban: the banned user and how long the ban lasts.
 */
package com.baijiayun.livecore.models.imodels;

public interface IForbidChatModel {
    IUserModel getForbidUser();

    long getDuration();
}
