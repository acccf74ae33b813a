/*
 * Tracks the room's online assistants and students from user-list messages, and republishes an
 * ordered roster after each batch along with the latest user count. The constructor subscribes to
 * the room server and to the broadcast module's cache-clear stream, then requests the first page
 * of users. destroy clears the lists, completes both subjects and disposes both subscriptions.
 * getUser and getUserCount index a virtual list of teacher, assistants, current user and students,
 * in that order, built from the shared lists and the SDK context rather than from the last
 * published roster.
 */
package com.baijiayun.videoplayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import com.baijiayun.playback.bean.models.LPUserModel;
import com.baijiayun.playback.bean.models.imodels.IUserModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomUserListModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.viewmodel.OnlineUserVM;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class OnlineUserVMImpl extends BaseViewModel implements OnlineUserVM {

    /**
     * Page size passed to requestUserMore in the constructor.
     */
    private static int userPageSize = 30;
    private PublishSubject<List<IUserModel>> onlineUserSubject = PublishSubject.create();
    private PublishSubject<Integer> userCountSubject = PublishSubject.create();
    /**
     * Both lists are synchronized wrappers. They are written by the user-list handler, which has
     * no observeOn, and by the cache-clear handler on the main thread.
     */
    private List<LPUserModel> students = Collections.synchronizedList(new Vector<LPUserModel>());
    private List<LPUserModel> assistants = Collections.synchronizedList(new Vector<LPUserModel>());
    private Disposable userListDisposable;
    private Disposable cacheClearDisposable;

    public OnlineUserVMImpl(LPSDKContext context, RoomBroadcastModule roomMsg) {
        super(context);
        userListDisposable = getLPSDKContext().getRoomServer().getObservableOfUserList()
                .subscribe(this::handleUserListMessages);

        cacheClearDisposable = roomMsg
                .getMockClearCacheSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCacheCleared);
        getLPSDKContext().getRoomServer().requestUserMore(userPageSize);
    }

    private void rebuildOnlineUsers() {
        List<IUserModel> onlineUserModels = new ArrayList<>();
        // The teacher goes first only when one exists and the current user is not the teacher; a
        // teacher viewing the roster never sees themselves in it.
        if (getLPSDKContext().getTeacherUser() != null && getLPSDKContext().getCurrentUser().type != PBConstants.LPUserType.Teacher)
            onlineUserModels.add(getLPSDKContext().getTeacherUser());
        onlineUserModels.addAll(assistants);
        if (getLPSDKContext().getCurrentUser().type != PBConstants.LPUserType.Teacher)
            onlineUserModels.add(getLPSDKContext().getCurrentUser());
        // The current user was already added above, so any copy that arrived as a student is
        // removed to avoid listing it twice.
        students.remove(getLPSDKContext().getCurrentUser());
        onlineUserModels.addAll(students);
        onlineUserSubject.onNext(onlineUserModels);
    }

    /**
     * Empties both lists without publishing; the next user-list batch rebuilds the roster from the
     * cleared state.
     */
    private void onCacheCleared(LPMockClearCacheModel model) throws Exception {
        students.clear();
        assistants.clear();
    }

    /**
     * Students and visitors share one list, and other user types arriving on user_in, such as the
     * teacher, are not stored. user_out removes the user from both lists by equals. Only the last
     * user_count_change in a batch is emitted, before the roster, and the roster is rebuilt even
     * when the batch changed nothing.
     */
    private void handleUserListMessages(List<LPResRoomUserListModel> resRoomUserListModels) throws Exception {
        LPResRoomUserListModel usercount = null;
        for (LPResRoomUserListModel res : resRoomUserListModels) {
            switch (res.messageType) {
                case "user_in":
                    if (res.user.getType() == PBConstants.LPUserType.Student || res.user.getType() == PBConstants.LPUserType.Visitor) {
                        students.add(res.user);
                    } else if (res.user.getType() == PBConstants.LPUserType.Assistant) {
                        assistants.add(res.user);
                    }
                    break;
                case "user_out":
                    students.remove(res.user);
                    assistants.remove(res.user);
                    break;
                case "user_count_change":
                    usercount = res;
                    break;
            }
        }
        if (usercount != null)
            userCountSubject.onNext(usercount.userCount);
        rebuildOnlineUsers();
    }

    public PublishSubject<Integer> getUserCountSubject() {
        return userCountSubject;
    }

    @Override
    public void destroy() {
        students.clear();
        assistants.clear();
        onlineUserSubject.onComplete();
        userCountSubject.onComplete();
        LPRxUtils.dispose(cacheClearDisposable);
        LPRxUtils.dispose(userListDisposable);
    }

    @Override
    public Observable<List<IUserModel>> getObservableOfOnlineUser() {
        return onlineUserSubject;
    }

    @Override
    public Observable getPublishSubjectUserCount() {
        return getUserCountSubject();
    }

    @Override
    public IUserModel getUser(int position) {
        if (position >= getUserCount()) return null;
        int assistantSize = assistants.size();
        boolean isContainTeacher = false;
        boolean isContainSelf = false;
        if (getLPSDKContext().getTeacherUser() != null)
            isContainTeacher = true;
        if (getLPSDKContext().getCurrentUser().status == PBConstants.LPUserState.Online)
            isContainSelf = true;
        // Without a teacher slot the layout is assistants, then the current user if online, then
        // students. For example, with 2 assistants and the current user online, position 2 is the
        // current user and position 3 is students.get(0).
        if (!isContainTeacher || getLPSDKContext().getCurrentUser().type == PBConstants.LPUserType.Teacher) {
            if (position < assistantSize)
                return assistants.get(position);
            int studentPosition = position - assistantSize;
            if (studentPosition == 0 && isContainSelf)
                return getLPSDKContext().getCurrentUser();
            if (studentPosition == 0 && !isContainSelf)
                return students.get(0);
            else if (isContainSelf)
                return students.get(studentPosition - 1);
            else
                return students.get(studentPosition);
        } else {
            // With a teacher slot everything shifts by one. With 2 assistants and the current user
            // online, position 0 is the teacher and 1–2 are assistants; position 3 gives
            // studentPosition 2, so the current user, and 4 gives students.get(0).
            if (position == 0)
                return getLPSDKContext().getTeacherUser();
            else if (position - 1 < assistantSize)
                return assistants.get(position - 1);
            else {
                int studentPosition = position - assistantSize;
                if (studentPosition - 1 == 0 && isContainSelf)
                    return getLPSDKContext().getCurrentUser();
                if (studentPosition - 1 == 0 && isContainSelf)
                    return students.get(0);
                else if (isContainSelf)
                    return students.get(studentPosition - 2);
                else
                    return students.get(studentPosition - 1);
            }
        }
    }

    @Override
    public IUserModel getUserById(String userId) {
        // Returns null whenever no teacher user exists, even if an assistant or student has the
        // id; the current user is found only if present in these lists.
        if (getLPSDKContext().getTeacherUser() == null) return null;
        if (getLPSDKContext().getTeacherUser().getUserId().equals(userId))
            return getLPSDKContext().getTeacherUser();
        for (LPUserModel user : assistants) {
            if (user.getUserId().equals(userId)) {
                return user;
            }
        }
        for (LPUserModel user : students) {
            if (user.getUserId().equals(userId)) {
                return user;
            }
        }
        return null;
    }

    @Override
    public int getUserCount() {
        // Counts a teacher slot when a teacher exists and the current user is not the teacher,
        // plus one for the current user when online. For example, a teacher present, the current
        // user online, 1 assistant and 3 students give 6.
        boolean isTeacherOffline = getLPSDKContext().getTeacherUser() != null && getLPSDKContext().getCurrentUser().type != PBConstants.LPUserType.Teacher;
        int index = isTeacherOffline ? 1 : 0;
        if (getLPSDKContext().getCurrentUser().status == PBConstants.LPUserState.Online) index += 1;
        return index + students.size() + assistants.size();
    }
}
