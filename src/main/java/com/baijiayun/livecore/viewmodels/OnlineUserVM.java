package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserInModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;

/** The users in the room, their groups, and who is on the stage (active). */
public interface OnlineUserVM {

    /**
     * Counts only the users loaded so far; loadMoreUser brings more.
     */
    int getUserCount();

    IUserModel getUser(int position);

    /** The whole list each time it changes. */
    Observable<List<IUserModel>> getObservableOfOnlineUser();

    /** Asks the room for the next page of users. */
    void loadMoreUser();

    Observable<IUserModel> getObservableOfUserIn();

    Observable<IUserModel> getObservableOfUserOut();

    Set<LPUserModel> getStudentList();

    /** The users by group; group 0 holds those in no group. */
    List<LPGroupItem> getGroupList();

    Map<Integer, LPGroupItem> getGroupMap();

    /**
     * Whether the user is on the stage, as the active-user add and remove events report.
     */
    boolean isActiveUser(IUserModel user);

    Observable<LPResRoomUserInModel> getPublishSubjectOfActiveUserAdd();

    Observable<LPResRoomUserInModel> getPublishSubjectOfActiveUserRemove();

    /** Takes a user off the stage. */
    void requestRemoveActiveUser(IUserModel user);

    /** Tells the room the state of this user's camera and microphone. */
    void requestUserUpdate(LPConstants.MediaState cameraState, LPConstants.MediaState micState);

    /** Tells the room again the state last given to requestUserUpdate. */
    void updateMediaState();
}
