/*
 * Connects the user window's views to the live room. subscribe listens to the room's user,
 * speak-queue, ban, kick-out, award and study-room streams on the main thread and turns each event
 * into a view callback. The getters read the room's current state whenever they are called. Only
 * the kicked-out users and the award counts are kept locally, and each is replaced whole on every
 * update. Since every room access goes through the router, setRouter must come before subscribe
 * and before every other call.
 */
package com.baijiayun.groupclassui.user;

import android.text.TextUtils;

import com.baijiayun.groupclassui.global.EventCode;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPAwardUserInfo;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPInteractionAwardModel;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPStudyRoomTutorModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.launch.LPAwardConfig;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.wrapper.LPRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The room's users for the user window: who is on the stage and who is not (by group), raised
 * hands, users kicked out, awards, and what a teacher may do to a user (stage, chat ban, kick out,
 * drawing rights, awards).
 */
public class OnlineUserPresenter {
    /** How long a chat ban lasts, in seconds. */
    private static final long FORBID_CHAT_SECONDS = 24 * 60 * 60;

    /**
     * Stream callbacks reach the view on the main thread. upOrDownFromSeatContainer and
     * setBlockedUserFreeAll call it directly on their caller's thread.
     */
    private final IUserInteractionListener view;
    private IRouter router;
    /**
     * Null until subscribe first runs; each later subscribe disposes the old set before making a
     * new one.
     */
    private CompositeDisposable disposables;
    /**
     * Mirror of the room's kicked-out list, cleared and refilled on each push; getBlockList and
     * getBlockedUserListCount read it.
     */
    private final List<IUserModel> blockedUsers = new ArrayList<>();
    /**
     * Award counts keyed by user number. keepAwards swaps in the room's map as a whole, and
     * requestAward builds its request from a copy of it.
     */
    private Map<String, LPAwardUserInfo> awards = new HashMap<>();

    public OnlineUserPresenter(IUserInteractionListener view) {
        this.view = view;
    }

    public void setRouter(IRouter router) {
        this.router = router;
    }

    public IRouter getRouter() {
        return router;
    }

    /**
     * Every room access goes through the router, so calling this before setRouter throws a
     * NullPointerException.
     */
    private LiveRoom room() {
        return router.getLiveRoom();
    }

    public void subscribe() {
        // With no router or no room, nothing is subscribed and the view gets no callbacks.
        if (router == null || room() == null) {
            return;
        }
        // Disposing the previous set first means a second subscribe replaces the listeners instead
        // of adding a second copy.
        LPRxUtils.dispose(disposables);
        disposables = new CompositeDisposable();
        // Awards already given are loaded before listening, so counts are right before the first
        // award event arrives.
        LPInteractionAwardModel awardValue = room().getAwardValue();
        if (awardValue != null) {
            keepAwards(awardValue);
        }
        disposables.add(room().getOnlineUserVM().getObservableOfOnlineUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(users -> {
                    // One online-user update refreshes both the list and its count.
                    view.notifyOnlineUserDataSetChange();
                    view.notifyOnlineUserCountChange();
                }));
        disposables.add(room().getSpeakQueueVM().getObservableOfSpeakApply()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(media -> view.notifyHandsUpUserDataSetChange()));
        disposables.add(room().getSpeakQueueVM().getObservableOfSpeakResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(media -> {
                    view.notifyHandsUpUserDataSetChange();
                    view.notifySpeakApplyResult();
                }));
        disposables.add(room().getSpeakQueueVM().getObservableOfSpeakQueue()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(queue -> {
                    // A change to the speak queue can move users on or off the stage, so both the
                    // stage view and the user data are redrawn.
                    view.notifyActiveUserDataChange();
                    view.notifyUserDataChange();
                }));
        disposables.add(room().getOnlineUserVM().getPublishSubjectOfActiveUserAdd()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> view.notifyUserDataChange()));
        disposables.add(room().getOnlineUserVM().getPublishSubjectOfActiveUserRemove()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> view.notifyUserDataChange()));
        disposables.add(room().getObservableOfForbidRaiseHand()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::notifyForbidHandUp));
        disposables.add(room().getObservableOfForbidChat()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(forbid -> view.notifyForbidStatus()));
        disposables.add(room().getObservableOfBlockedUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(blocked -> {
                    // Clearing and then refilling makes each push the whole list; a null userList
                    // empties it.
                    blockedUsers.clear();
                    if (blocked.userList != null) {
                        blockedUsers.addAll(blocked.userList);
                    }
                    view.notifyUserDataChange();
                }));
        disposables.add(room().getObservableOfAward()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(award -> {
                    // The map is updated before the view is told, so the redraw reads the new
                    // counts.
                    keepAwards(award);
                    view.notifyUserDataChange();
                }));
        disposables.add(room().getStudyRoomVM().getObservableOfStudyRoomSwitch()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mode -> view.notifyStudyRoomSwitch()));
    }

    private void keepAwards(LPInteractionAwardModel award) {
        // If any link from value to recordAward is null, the old map is kept, so an incomplete
        // event does not wipe the counts.
        if (award.value != null && award.value.recordAwardAll != null && award.value.recordAwardAll.recordAward != null) {
            awards = award.value.recordAwardAll.recordAward;
        }
    }

    public void destroy() {
        LPRxUtils.dispose(disposables);
    }

    public void closeWindow() {
        router.getSubjectByKey(EventKey.DisplayUserList).onNext(UserStatus.Close);
    }

    public boolean isTeacherOrAssistant() {
        return room().isTeacherOrAssistant();
    }

    public IUserModel getCurrentUser() {
        return room().getCurrentUser();
    }

    public void loadMore() {
        room().getOnlineUserVM().loadMoreUser();
    }

    public int getAllUserCount() {
        return room().getOnlineUserVM().getUserCount();
    }

    // ---- raised hands ----

    public int getHandsUpUserCount() {
        return room().getSpeakQueueVM().getApplyList().size();
    }

    public IUserModel getHandsUpUser(int position) {
        List<IMediaModel> applies = room().getSpeakQueueVM().getApplyList();
        // Positions at or past the end give null instead of an element.
        return position < applies.size() ? applies.get(position).getUser() : null;
    }

    public void agreeSpeakApply(String userId) {
        room().getSpeakQueueVM().agreeSpeakApply(userId);
    }

    public void disagreeSpeakApply(String userId) {
        room().getSpeakQueueVM().disagreeSpeakApply(userId);
    }

    // ---- users on and off the stage, by group ----

    public boolean isOnVideoSeat(IUserModel user) {
        return room().getOnlineUserVM().isActiveUser(user);
    }

    /**
     * Builds new LPGroupItems, so the room's own groups are not changed. Each copy keeps the id,
     * model and count, but holds only the users whose stage state matches active. count is copied
     * as it is, so it can differ from the size of the filtered list.
     */
    private List<LPGroupItem> groups(boolean active) {
        List<LPGroupItem> result = new ArrayList<>();
        for (LPGroupItem group : room().getOnlineUserVM().getGroupList()) {
            LPGroupItem item = new LPGroupItem();
            item.id = group.id;
            item.groupItemModel = group.groupItemModel;
            item.count = group.count;
            for (LPUserModel user : group.userModelList) {
                if (isOnVideoSeat(user) == active) {
                    item.userModelList.add(user);
                }
            }
            // An emptied group is dropped only when its id is 0. With everyone in group 0 on the
            // stage, group 0 leaves the off-stage list; group 3 in the same case stays as an empty
            // heading.
            if (!item.userModelList.isEmpty() || item.id != 0) {
                result.add(item);
            }
        }
        return result;
    }

    public List<LPGroupItem> getActiveGroupList() {
        return groups(true);
    }

    public List<LPGroupItem> getUnActiveGroupList() {
        return groups(false);
    }

    /**
     * Sums the filtered user lists, not the count fields.
     */
    private static int count(List<LPGroupItem> groups) {
        int count = 0;
        for (LPGroupItem group : groups) {
            count += group.userModelList.size();
        }
        return count;
    }

    /**
     * Each call rebuilds the group lists from the room.
     */
    public int getUpUserCount() {
        return count(getActiveGroupList());
    }

    public int getDownUserCount() {
        return count(getUnActiveGroupList());
    }

    /** Asks the room again for the users of a group that was opened. */
    public void updateGroupInfo(int groupId) {
        room().getOnlineUserVM().loadMoreUser();
    }

    /** Puts a user on the stage or takes him off; a full stage is reported to the view. */
    public void upOrDownFromSeatContainer(IUserModel user, boolean up) {
        // Taking a user down needs no seat check and is sent at once.
        if (!up) {
            room().getOnlineUserVM().requestRemoveActiveUser(user);
            return;
        }
        // A limit of 0 or less means no limit. With 6 seats and 6 users on the stage, the request
        // is refused, the view is told, and NotifyCurrentSeatFull is published to other listeners.
        int seats = room().getMaxActiveUsers();
        if (seats > 0 && count(getActiveGroupList()) >= seats) {
            view.notifyCurrentSeatFull();
            router.getPublishSubjectByKey(EventCode.NotifyCurrentSeatFull).onNext(true);
            return;
        }
        // Going up is sent with sendSpeakInviteReq, not with an OnlineUserVM request like going
        // down.
        room().sendSpeakInviteReq(user.getUserId(), true);
    }

    // ---- media ----

    public LPMediaModel getMediaModel(IUserModel user) {
        // Returns the first LPMediaModel in the speak queue whose user id matches, or null.
        // Entries of other types or with no user are skipped, and a user with both a camera and a
        // screen entry gets whichever comes first.
        for (IMediaModel media : room().getSpeakQueueVM().getSpeakQueueList()) {
            if (media instanceof LPMediaModel && media.getUser() != null
                    && TextUtils.equals(media.getUser().getUserId(), user.getUserId())) {
                return (LPMediaModel) media;
            }
        }
        return null;
    }

    public boolean isSelfAudioOn() {
        LPRecorder recorder = room().getRecorder();
        // A missing recorder counts as off.
        return recorder != null && recorder.isAudioAttached();
    }

    public boolean isSelfVideoOn() {
        LPRecorder recorder = room().getRecorder();
        return recorder != null && recorder.isVideoAttached();
    }

    /** Asks a user to turn his camera and microphone on or off. */
    public void controlRemoteSpeak(String userId, boolean videoOn, boolean audioOn) {
        room().getSpeakQueueVM().controlRemoteSpeak(userId, videoOn, audioOn);
    }

    public boolean hasScreenShare(IUserModel user) {
        for (IMediaModel media : room().getSpeakQueueVM().getSpeakQueueList()) {
            if (media instanceof LPMediaModel && media.getUser() != null
                    && TextUtils.equals(media.getUser().getUserId(), user.getUserId())
                    && ((LPMediaModel) media).getMediaSourceType() == LPConstants.MediaSourceType.Screen) {
                return true;
            }
        }
        return false;
    }

    /** Screen sharing is the user's to start; a teacher can only stop it. */
    public void changeScreenShare(boolean share, IUserModel user) {
        // Only the stop path acts. Passing share as true, or stopping a user with no screen entry,
        // sends nothing.
        if (!share && hasScreenShare(user)) {
            room().getSpeakQueueVM().closeOtherSpeak(user.getUserId());
        }
    }

    // ---- drawing rights ----

    public boolean hasPPTPaint(IUserModel user) {
        return room().getAuthPaintColor().containsKey(user.getNumber());
    }

    /** Gives (paint) or takes the right to draw on the whiteboard, keeping the user's colour. */
    public void changePPTPaint(boolean paint, String userNumber) {
        // Works on a copy of the room's colour map and sends the whole map back, so other users'
        // drawing rights are kept.
        Map<String, String> colors = new HashMap<>(room().getAuthPaintColor());
        if (paint) {
            // A user who already has a colour keeps it; otherwise an empty string is stored for
            // him.
            colors.put(userNumber, colors.containsKey(userNumber) ? colors.get(userNumber) : "");
        } else {
            colors.remove(userNumber);
        }
        room().requestAuthPaintColor(colors);
    }

    /** The presenter may turn the pages. */
    public boolean hasPPTAuth(IUserModel user) {
        return room().getSpeakQueueVM().isPresenterUser(user);
    }

    public void changePPTAuth(boolean auth, String userNumber) {
        // Finds the first user in any group with this number. Giving makes him presenter, and
        // taking hands presenter back to the current user. A number found in no group sends
        // nothing.
        for (LPGroupItem group : room().getOnlineUserVM().getGroupList()) {
            for (LPUserModel user : group.userModelList) {
                if (TextUtils.equals(user.getNumber(), userNumber)) {
                    room().getSpeakQueueVM().requestPresenterChange(auth ? user.getUserId() : room().getCurrentUser().getUserId());
                    return;
                }
            }
        }
    }

    // ---- study room ----

    public boolean isSelfStudyMode() {
        return room().getStudyRoomVM().getStudyRoomMode() == LPConstants.StudyRoomMode.SelfStudy;
    }

    public boolean isStudyGalleryMode() {
        return room().getStudyRoomVM().getStudyRoomMode().isGalleryLayout();
    }

    /** The user is being tutored one to one. */
    public boolean isSingleTutorUser(IUserModel user) {
        // No tutor group means no one is tutored; a user matches as either end of a pair.
        List<LPStudyRoomTutorModel> tutors = room().getStudyRoomVM().getStudyRoomCurrentTutorGroup();
        if (tutors == null) {
            return false;
        }
        for (LPStudyRoomTutorModel tutor : tutors) {
            if (TextUtils.equals(tutor.to, user.getUserId()) || TextUtils.equals(tutor.from, user.getUserId())) {
                return true;
            }
        }
        return false;
    }

    // ---- chat bans, kicking out ----

    public void forbidChat(IUserModel user) {
        // A ban lasts 86,400 seconds; unForbidChat lifts it by sending a length of 0.
        room().forbidChat(user, FORBID_CHAT_SECONDS);
    }

    public void unForbidChat(IUserModel user) {
        room().forbidChat(user, 0);
    }

    public void kickOutUser(IUserModel user) {
        // Kicking out goes by user number, not user id.
        room().requestKickOutUser(user.getNumber());
    }

    public int getBlockedUserListCount() {
        return blockedUsers.size();
    }

    public IUserModel getBlockList(int position) {
        // The position must be below getBlockedUserListCount, which counts the same local list.
        return blockedUsers.get(position);
    }

    /** Lets a kicked-out user come back. */
    public void removeBlockList(String userNumber) {
        room().requestFreeBlockedUser(userNumber);
    }

    public void setBlockedUserFreeAll() {
        // Sends one free request for each user in a snapshot of the list, then shows the view's
        // confirmation right after the requests are sent.
        for (IUserModel user : new ArrayList<>(blockedUsers)) {
            room().requestFreeBlockedUser(user.getNumber());
        }
        view.showBlockedUserFreeAllUI();
    }

    // ---- awards ----

    public LPAwardConfig[] getAwardConfigs() {
        return room().getAwardConfigs();
    }

    public void requestAward(String userNumber, String awardKey) {
        // Sends the whole award map with one more of awardKey for this user. A user with {k: 2}
        // goes to {k: 3}, and a user with no entry gets a new one with {k: 1}.
        HashMap<String, LPAwardUserInfo> infos = new HashMap<>(awards);
        LPAwardUserInfo info = infos.get(userNumber);
        if (info == null) {
            info = new LPAwardUserInfo();
            info.typeCount = new HashMap<>();
            infos.put(userNumber, info);
        }
        Integer count = info.typeCount.get(awardKey);
        info.typeCount.put(awardKey, count == null ? 1 : count + 1);
        room().requestAward(awardKey, userNumber, infos);
    }

    public int getAwardCount(String userNumber) {
        LPAwardUserInfo info = awards.get(userNumber);
        // Unknown users, a missing typeCount and null counts all add 0, so {a: 2, b: 1} gives 3.
        if (info == null || info.typeCount == null) {
            return 0;
        }
        int count = 0;
        for (Integer value : info.typeCount.values()) {
            count += value == null ? 0 : value;
        }
        return count;
    }

    public int getAwardGroupCount(int groupId) {
        // Looks the group up by id in the room's map and gives 0 for an unknown id. Otherwise it
        // sums every listed user, on the stage or not.
        LPGroupItem group = room().getOnlineUserVM().getGroupMap().get(groupId);
        if (group == null) {
            return 0;
        }
        int count = 0;
        for (LPUserModel user : group.userModelList) {
            count += getAwardCount(user.getNumber());
        }
        return count;
    }
}
