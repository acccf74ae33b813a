package com.baijiayun.playback.viewmodel;

import com.baijiayun.playback.bean.models.imodels.IUserModel;

import java.util.List;

import io.reactivex.Observable;

/**
 * The users in the recorded room at the playing position.
 */
public interface OnlineUserVM {
    Observable<List<IUserModel>> getObservableOfOnlineUser();

    /**
     * Raw Observable: the item type of the count is not declared here.
     */
    Observable getPublishSubjectUserCount();

    int getUserCount();

    IUserModel getUser(int position);

    IUserModel getUserById(String userId);

    void destroy();
}
