/*
 * Keeps a local copy of the room's users, keyed by user id in arrival order. The copy is updated
 * from server pages, join, leave and update messages, media state and group division. Each change
 * writes the maps first and then calls notifyList, which emits a fresh list copy so subscribers
 * never hold the live map. activeUsers is a subset tracked from media messages. Group ids are
 * written into the user models themselves, and getGroupMap reads them back when called.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPDivideGroupModel;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserInModel;
import com.baijiayun.livecore.viewmodels.OnlineUserVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The room's user list, filled from the room's pages of users and kept by its user_in / user_out
 * messages. Users who publish media are on the stage (active).
 */
public class LPOnlineUserViewModel extends LPBaseViewModel implements OnlineUserVM {

    /**
     * LinkedHashMap keeps join order, which getUser's positions and loadMoreUser's offset rely on.
     * The wrapper covers single calls only, so every iteration locks the map.
     */
    private final Map<String, LPUserModel> users = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, LPUserModel> activeUsers = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * Keyed by group id, so getGroupMap lists groups in ascending id order. It is guarded by
     * locking on itself, not by a synchronized wrapper.
     */
    private final Map<Integer, LPResRoomGroupInfoModel.GroupItem> groups = new TreeMap<>();
    private final PublishSubject<List<IUserModel>> userListSubject = PublishSubject.create();
    private final PublishSubject<IUserModel> userInSubject = PublishSubject.create();
    private final PublishSubject<IUserModel> userOutSubject = PublishSubject.create();
    private final PublishSubject<LPResRoomUserInModel> activeUserAddSubject = PublishSubject.create();
    private final PublishSubject<LPResRoomUserInModel> activeUserRemoveSubject = PublishSubject.create();
    private LPConstants.MediaState cameraState = LPConstants.MediaState.Normal;
    private LPConstants.MediaState micState = LPConstants.MediaState.Normal;

    public LPOnlineUserViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOfUserMore().subscribe(list -> {
            if (list.userList != null) {
                // A repeated id replaces the earlier model without changing its position.
                for (LPUserModel user : list.userList) users.put(user.userId, user);
            }
            notifyList();
        }));
        compositeDisposable.add(sdkContext.getGlobalVM().getPublishSubjectUserIn().subscribe(in -> {
            // Any earlier model with the same id is overwritten, and the join is announced even
            // then.
            users.put(in.user.userId, in.user);
            userInSubject.onNext(in.user);
            notifyList();
        }));
        compositeDisposable.add(sdkContext.getGlobalVM().getPublishSubjectUserOut().subscribe(out -> {
            LPUserModel user = users.remove(out.userId);
            // A leave for an unknown id is dropped without any event, so listeners never get a
            // leave without a model.
            if (user == null) return;
            // Leaving also takes the user off the stage, and the active-removal event fires before
            // the leave event.
            removeActive(user);
            userOutSubject.onNext(user);
            notifyList();
        }));
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOfUserUpdate().subscribe(update -> {
            // Updates only replace users already present and never add one. The list is emitted
            // again either way.
            if (users.containsKey(update.user.userId)) users.put(update.user.userId, update.user);
            notifyList();
        }));
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOfMedia().subscribe(this::onMedia));
        compositeDisposable.add(sdkContext.getGlobalVM().getObservableOfDivideGroup().subscribe(this::onDivideGroup));
    }

    private void onMedia(LPMediaModel media) {
        if (media.user == null) return;
        if (media.audioOn || media.videoOn) {
            // put returns null only for a user who was not already active. Turning on video after
            // audio fires no second add event; the stored model is just replaced.
            if (activeUsers.put(media.user.userId, media.user) == null) {
                activeUserAddSubject.onNext(userIn(media.user));
            }
        } else {
            // Only when both audio and video are off does the user leave the stage.
            removeActive(media.user);
        }
    }

    private void removeActive(LPUserModel user) {
        if (activeUsers.remove(user.userId) != null) {
            activeUserRemoveSubject.onNext(userIn(user));
        }
    }

    private static LPResRoomUserInModel userIn(LPUserModel user) {
        LPResRoomUserInModel model = new LPResRoomUserInModel();
        model.user = user;
        return model;
    }

    /** The group of index i gets id i + 1, and its members that group. */
    private void onDivideGroup(LPDivideGroupModel model) {
        // All ids are reset first. Users in no new group fall back to group 0, and so does
        // everyone when groups is null.
        synchronized (groups) {
            groups.clear();
            synchronized (users) {
                for (LPUserModel user : users.values()) user.groupId = 0;
            }
            getLPSDKContext().getCurrentUser().groupId = 0;
            if (model.groups == null) {
                notifyList();
                return;
            }
            for (Map.Entry<String, LPDivideGroupModel.GroupInfo> entry : model.groups.entrySet()) {
                LPResRoomGroupInfoModel.GroupItem item = new LPResRoomGroupInfoModel.GroupItem();
                // The key is the group index as a string. Key 0 gives id 1 and key 2 gives id 3,
                // which leaves 0 for users with no group. A non-numeric key throws
                // NumberFormatException.
                item.id = Integer.parseInt(entry.getKey()) + 1;
                item.name = entry.getValue().name;
                item.color = entry.getValue().color;
                groups.put(item.id, item);
                if (entry.getValue().members == null) continue;
                for (String userId : entry.getValue().members) {
                    LPUserModel user = users.get(userId);
                    // Members who are not yet in the local list are skipped and keep group 0.
                    if (user != null) user.groupId = item.id;
                    // The current user is matched by id whether or not users holds that user.
                    if (getLPSDKContext().getCurrentUser().userId.equals(userId)) {
                        getLPSDKContext().getCurrentUser().groupId = item.id;
                    }
                }
            }
        }
        notifyList();
    }

    private void notifyList() {
        userListSubject.onNext(new ArrayList<>(users.values()));
    }

    @Override
    public int getUserCount() {
        return users.size();
    }

    @Override
    public IUserModel getUser(int position) {
        synchronized (users) {
            // Copies the values in order to index them. A position outside 0..size-1 throws
            // IndexOutOfBoundsException.
            return new ArrayList<>(users.values()).get(position);
        }
    }

    @Override
    public Observable<List<IUserModel>> getObservableOfOnlineUser() {
        return userListSubject;
    }

    @Override
    public void loadMoreUser() {
        // The current count is the offset of the next page, so the request asks for users after
        // those already held.
        getLPSDKContext().getRoomServer().requestUserMore(users.size());
    }

    @Override
    public Observable<IUserModel> getObservableOfUserIn() {
        return userInSubject;
    }

    @Override
    public Observable<IUserModel> getObservableOfUserOut() {
        return userOutSubject;
    }

    @Override
    public Set<LPUserModel> getStudentList() {
        // A HashSet, so the join order is not kept.
        Set<LPUserModel> students = new HashSet<>();
        synchronized (users) {
            for (LPUserModel user : users.values()) {
                if (user.type == LPConstants.LPUserType.Student) students.add(user);
            }
        }
        return students;
    }

    @Override
    public List<LPGroupItem> getGroupList() {
        return new ArrayList<>(getGroupMap().values());
    }

    @Override
    public Map<Integer, LPGroupItem> getGroupMap() {
        Map<Integer, LPGroupItem> map = new TreeMap<>();
        // Every known group is added, even one with no members, with its server model attached.
        synchronized (groups) {
            for (LPResRoomGroupInfoModel.GroupItem item : groups.values()) {
                map.put(item.id, groupItem(item.id, item));
            }
        }
        synchronized (users) {
            for (LPUserModel user : users.values()) {
                LPGroupItem group = map.get(user.groupId);
                // A user whose group id is not among the groups, such as 0 for no group, gets a
                // bucket with a null model. The bucket is created once per id.
                if (group == null) {
                    group = groupItem(user.groupId, null);
                    map.put(user.groupId, group);
                }
                // Writes the bucket's model back into the user. It is null for users outside a
                // known group.
                user.groupItem = group.groupItemModel;
                group.userModelList.add(user);
            }
        }
        return map;
    }

    private static LPGroupItem groupItem(int id, LPResRoomGroupInfoModel.GroupItem model) {
        LPGroupItem group = new LPGroupItem();
        group.id = id;
        group.groupItemModel = model;
        return group;
    }

    @Override
    public boolean isActiveUser(IUserModel user) {
        // Matches by id, so any model with the same id counts as active.
        return user != null && activeUsers.containsKey(user.getUserId());
    }

    @Override
    public Observable<LPResRoomUserInModel> getPublishSubjectOfActiveUserAdd() {
        return activeUserAddSubject;
    }

    @Override
    public Observable<LPResRoomUserInModel> getPublishSubjectOfActiveUserRemove() {
        return activeUserRemoveSubject;
    }

    @Override
    public void requestRemoveActiveUser(IUserModel user) {
        // activeUsers is not touched here. It changes only when a media message with both audio
        // and video off arrives.
        getLPSDKContext().getSpeakQueueVM().closeOtherSpeak(user.getUserId());
    }

    @Override
    public void requestUserUpdate(LPConstants.MediaState cameraState, LPConstants.MediaState micState) {
        // Stored so that updateMediaState can send the same states again without arguments.
        this.cameraState = cameraState;
        this.micState = micState;
        updateMediaState();
    }

    @Override
    public void updateMediaState() {
        LPUserModel user = getLPSDKContext().getCurrentUser();
        // The shared current user is changed before it is sent, so local reads see the new states
        // at once.
        user.cameraState = cameraState;
        user.micState = micState;
        getLPSDKContext().getRoomServer().requestUserUpdate(user);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Only the list, join and leave subjects are completed. The active-user subjects stay
        // open.
        userListSubject.onComplete();
        userInSubject.onComplete();
        userOutSubject.onComplete();
    }
}
