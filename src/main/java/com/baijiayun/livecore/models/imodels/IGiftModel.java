/*
 * A gift: who sent it, the gift id and the count.
 */
package com.baijiayun.livecore.models.imodels;

public interface IGiftModel {
    IUserModel getFrom();

    int getGiftId();

    float getGiftCount();
}
