/*
 * Exposes the room notice's text and its link to readers.
 */
package com.baijiayun.playback.bean.models.imodels;

/**
 * The room's notice.
 */
public interface IAnnouncementModel {
    String getContent();

    String getLink();
}
