/*
 * Drives an expandable list of online users grouped into classroom groups: each group header shows
 * the group's name, member count, color and award total, and each child row shows one user's media
 * and permission state as icon toggles. Data arrives through setDatas, which swaps the whole list
 * and asks the list view to rebind. The view then pulls rows through getGroupView and
 * getChildView, which query the presenter for live state on every bind. Icon clicks call back into
 * the presenter or the listener. initAward runs on each child bind and writes the shared fields
 * availableAward and awardPopupWindow, which the award click handler reads later at click time.
 */
package com.baijiayun.groupclassui.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiahulian.common.cropperv2.uikit.CircleColorView;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.dialog.AwardPopupWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.launch.LPAwardConfig;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;

import java.util.ArrayList;
import java.util.List;

public class ActiveGroupExpandAdapter extends BaseExpandableListAdapter {
    /**
     * Starts empty so the counts are 0 before any data arrives; setDatas replaces this reference
     * rather than copying into it.
     */
    protected List<LPGroupItem> lpGroupItems;
    private OnlineUserPresenter presenter;
    private IUserContract listener;
    /**
     * Holds the one enabled award config when exactly one is enabled, so a click sends it at once.
     * Otherwise it is null and the popup is used. It depends only on the presenter's configs, not
     * on the row being bound.
     */
    private LPAwardConfig availableAward = null;
    /**
     * Rebuilt in initAward each time a row is bound while zero or several configs are enabled.
     */
    private AwardPopupWindow awardPopupWindow;

    public ActiveGroupExpandAdapter(OnlineUserPresenter presenter, IUserContract listener) {
        this.presenter = presenter;
        this.listener = listener;
        lpGroupItems = new ArrayList<>();
    }

    /**
     * Picks the award icon for a row and decides whether a click awards directly or opens a
     * chooser.
     */
    private void initAward(Context context, LPUserModel model, GroupChildHolder holder) {
        LPAwardConfig[] awardConfigs = presenter.getAwardConfigs();
        // With no configs it returns before touching the icon, availableAward or the popup, so all
        // three keep what an earlier bind set.
        if (awardConfigs == null) {
            return;
        }
        LPAwardConfig lpAwardConfig = null;

        int enableCount = 0;
        // Counts enabled configs and keeps the last one seen. For example, flags [0, 1, 0] give a
        // count of 1 and that config; flags [1, 1] give a count of 2 and fall to the chooser
        // branch.
        for (LPAwardConfig config : awardConfigs) {
            if (config.isEnable == 1) {
                enableCount++;
                lpAwardConfig = config;
            }
        }

        // Since lpAwardConfig is only set when a config is enabled, this branch means exactly one
        // config is enabled.
        if (enableCount <= 1 && lpAwardConfig != null) {
            // The greyed-out icon and disabled container apply only to PC_H5 users outside an
            // active group. Because isActiveGroup returns true here, that case is reached only
            // when a subclass overrides it.
            if (isActiveGroup() || model.getEndType() != LPConstants.LPEndType.PC_H5) {
                holder.ivAwardIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bjysc_user_ic_award));
            } else {
                holder.awardContainer.setEnabled(false);
                holder.ivAwardIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bjysc_user_ic_award_disable));
            }
            availableAward = lpAwardConfig;
        } else {
            // Zero or several enabled configs: it shows the default icon, and the popup lets the
            // operator pick which award to send.
            if (isActiveGroup() || model.getEndType() != LPConstants.LPEndType.PC_H5) {
                holder.ivAwardIcon.setImageResource(R.drawable.bjysc_ic_user_list_award_default);
            } else {
                holder.awardContainer.setEnabled(false);
                holder.ivAwardIcon.setImageResource(R.drawable.bjysc_ic_user_list_award_default_disable);
            }

            availableAward = null;

            // The popup reports the chosen user number and award key, which are forwarded
            // unchanged to requestAward.
            awardPopupWindow = new AwardPopupWindow(context, presenter.getRouter(), (userNumber, awardKey) -> {
                presenter.requestAward(userNumber, awardKey);
            });
        }
    }

    // 当前用户是否为自己
    private boolean isSelf(IUserModel userModel) {
        // TextUtils.equals also counts two null ids as equal.
        return TextUtils.equals(userModel.getUserId(), presenter.getCurrentUser().getUserId());
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Object groupNode = getGroup(groupPosition);
        if (groupNode == null) {
            return null;
        }
        LPGroupItem groupItem = (LPGroupItem) groupNode;
        // Returns null when childPosition is past the end of a non-empty user list.
        if (groupItem.userModelList.size() > 0 && groupItem.userModelList.size() <= childPosition) {
            return null;
        }
        return groupItem.userModelList.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Uses the user's number parsed as a long as the stable id, so "10023" gives 10023. A
        // missing child or a non-numeric number gives 0.
        Object object = getChild(groupPosition, childPosition);
        if (object == null) return 0;
        LPUserModel user = (LPUserModel) object;
        long id = 0;

        try {
            id = Long.parseLong(user.number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return id;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GroupChildHolder holder;
        // Standard view recycling: a new row is inflated once, its views are cached in a
        // GroupChildHolder stored as the tag, and later binds reuse that holder.
        View mView = convertView;
        if (mView == null) {
            holder = new GroupChildHolder();
            mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bjysc_item_online_user, parent, false);
            holder.tvUserName = mView.findViewById(R.id.tv_user_name);
            holder.ivUserLabel = mView.findViewById(R.id.iv_user_label);
            holder.userContainer = mView.findViewById(R.id.ll_user_container);
            holder.awardContainer = mView.findViewById(R.id.ll_award_container);
            holder.tvAward = mView.findViewById(R.id.tv_user_award);
            holder.ivAwardIcon = mView.findViewById(R.id.bjysc_online_user_award_icon);
            holder.ivCamera = mView.findViewById(R.id.iv_user_camera);
            holder.ivMic = mView.findViewById(R.id.iv_user_mic);
            holder.ivPPTPaint = mView.findViewById(R.id.iv_user_ppt_paint);
            holder.ivPPTAuth = mView.findViewById(R.id.iv_user_ppt_auth);
            holder.ivChat = mView.findViewById(R.id.iv_user_chat);
            holder.ivScreenShare = mView.findViewById(R.id.iv_user_screen_share);
            holder.ivSpeakStauts = mView.findViewById(R.id.iv_user_speak_status);
            holder.ivKickout = mView.findViewById(R.id.iv_user_kickout);
            mView.setTag(holder);
        } else {
            holder = (GroupChildHolder) mView.getTag();
        }

        Object childNode = getChild(groupPosition, childPosition);
        // An out-of-range child returns the row exactly as it was inflated or last bound.
        if (childNode == null) {
            return mView;
        }
        LPUserModel user = (LPUserModel) childNode;
        // Assistants keep their control icons' space but hide them (INVISIBLE, not GONE), so
        // columns stay aligned with other rows.
        int visibility = user.getType() == LPConstants.LPUserType.Assistant ? View.INVISIBLE : View.VISIBLE;
        holder.awardContainer.setVisibility(visibility);
        holder.ivCamera.setVisibility(visibility);
        holder.ivMic.setVisibility(visibility);
        holder.ivPPTPaint.setVisibility(visibility);
        holder.ivPPTAuth.setVisibility(visibility);
        holder.ivChat.setVisibility(visibility);
        holder.ivScreenShare.setVisibility(visibility);
        holder.ivKickout.setVisibility(visibility);
        // Teachers get the presenter label and their whole control container hidden. Assistants
        // get the assistant label, and everyone else gets no label.
        if (user.getType() == LPConstants.LPUserType.Teacher) {
            holder.userContainer.setVisibility(View.INVISIBLE);
            holder.ivUserLabel.setVisibility(View.VISIBLE);
            holder.ivUserLabel.setImageResource(R.drawable.bjysc_user_ic_presenter);
        } else if (user.getType() == LPConstants.LPUserType.Assistant) {
            holder.userContainer.setVisibility(View.VISIBLE);
            holder.ivUserLabel.setVisibility(View.VISIBLE);
            holder.ivUserLabel.setImageResource(R.drawable.bjysc_user_ic_assistant);
        } else {
            holder.userContainer.setVisibility(View.VISIBLE);
            holder.ivUserLabel.setVisibility(View.GONE);
        }

        // These run after the assistant rule above, so they alone decide mic and camera visibility
        // for every user type.
        holder.ivMic.setVisibility(isActiveGroup() ? View.VISIBLE : View.GONE);
        holder.ivCamera.setVisibility(isActiveGroup() ? View.VISIBLE : View.GONE);
        holder.tvUserName.setText(CommonUtils.getEncodePhoneNumber(user.getName()));

        LPMediaModel mediaModel = presenter.getMediaModel(user);
        boolean audioOn;
        boolean videoOn;
        // The current user's own audio and video state comes straight from the presenter. For
        // others it comes from their media model, and a missing model counts as both off.
        if (isSelf(user)) { // 如果是自己通过presenter获取状态
            audioOn = presenter.isSelfAudioOn();
            videoOn = presenter.isSelfVideoOn();
        } else {
            audioOn = mediaModel != null && mediaModel.audioOn;
            videoOn = mediaModel != null && mediaModel.videoOn;
        }
        boolean singleTutorUser = presenter.isSingleTutorUser(user);

        // The seat toggle works only for non-PC_H5 users who are not single-tutor users.
        holder.ivSpeakStauts.setEnabled(user.getEndType() != LPConstants.LPEndType.PC_H5 && !singleTutorUser);
        // Full control is granted only in an active group for non-PC_H5 users. Even then, the mic
        // is disabled in self-study mode and both mic and camera are disabled for single-tutor
        // users.
        if (isActiveGroup() && user.getEndType() != LPConstants.LPEndType.PC_H5) {
            holder.ivPPTPaint.setEnabled(true);
            holder.ivPPTAuth.setEnabled(true);
            holder.ivScreenShare.setEnabled(true);
            holder.ivMic.setEnabled(!presenter.isSelfStudyMode() && !singleTutorUser);
            holder.ivCamera.setEnabled(!singleTutorUser);
            holder.tvAward.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(holder.tvAward.getContext(), R.attr.base_theme_window_main_text_color));
        } else {
            holder.ivPPTPaint.setEnabled(false);
            holder.ivPPTAuth.setEnabled(false);
            holder.ivScreenShare.setEnabled(false);
            holder.tvAward.setTextColor(ContextCompat.getColor(holder.tvAward.getContext(), R.color.base_icon_color));
        }
        // Study gallery mode removes the PPT and screen-share toggles entirely.
        holder.ivPPTPaint.setVisibility(presenter.isStudyGalleryMode() ? View.GONE : View.VISIBLE);
        holder.ivPPTAuth.setVisibility(presenter.isStudyGalleryMode() ? View.GONE : View.VISIBLE);
        holder.ivScreenShare.setVisibility(presenter.isStudyGalleryMode() ? View.GONE : View.VISIBLE);
        // The convention is selected = off or not granted. The click handlers below read the
        // selected flag back to work out the value to request.
        holder.ivCamera.setSelected(!videoOn);
        holder.ivMic.setSelected(!audioOn);
        holder.ivPPTPaint.setSelected(!presenter.hasPPTPaint(user));
        holder.ivPPTAuth.setSelected(!presenter.hasPPTAuth(user));
        holder.ivScreenShare.setSelected(!presenter.hasScreenShare(user));
        holder.ivSpeakStauts.setSelected(!presenter.isOnVideoSeat(user));
        holder.ivChat.setSelected(user.isForbidChat);
        // The user's award total is looked up by user number.
        holder.tvAward.setText(String.valueOf(presenter.getAwardCount(user.number)));

        // Must run before the click listener below, because the listener reads availableAward and
        // awardPopupWindow when it is clicked.
        initAward(parent.getContext(), user, holder);
        // Listeners are reassigned on every bind and capture this row's user, so a recycled row
        // acts on the user it now shows.
        holder.awardContainer.setOnClickListener(v -> {
            if (availableAward == null) {
                if (awardPopupWindow == null) {
                    return;
                }
                awardPopupWindow.setUserNumber(user.number);
                awardPopupWindow.show(holder.ivAwardIcon);
            } else {
                presenter.requestAward(user.number, availableAward.key);
            }
        });
        // The camera click flips video and keeps audio. With the camera on (not selected) and the
        // mic on (not selected), it sends false and true: video off, audio kept on. The mic click
        // mirrors this for audio.
        holder.ivCamera.setOnClickListener(v -> presenter.controlRemoteSpeak(user.userId, holder.ivCamera.isSelected(), !holder.ivMic.isSelected()));
        holder.ivMic.setOnClickListener(v -> presenter.controlRemoteSpeak(user.userId, !holder.ivCamera.isSelected(), holder.ivMic.isSelected()));
        // A selected icon means the user lacks the permission, so passing isSelected() asks to
        // grant it when missing and to revoke it when held.
        holder.ivPPTAuth.setOnClickListener(v -> presenter.changePPTAuth(holder.ivPPTAuth.isSelected(), user.number));
        holder.ivPPTPaint.setOnClickListener(v -> presenter.changePPTPaint(holder.ivPPTPaint.isSelected(), user.number));
        holder.ivScreenShare.setOnClickListener(v -> presenter.changeScreenShare(holder.ivScreenShare.isSelected(), user));
        // It chooses between forbid and unforbid from the user's current isForbidChat flag, not
        // from the icon.
        holder.ivChat.setOnClickListener(v -> {
            if (user.isForbidChat) {
                listener.unForbidChat(user);
            } else {
                listener.forbidChat(user);
            }
        });
        // Requests the opposite of the user's current seat state: up when off the seat, down when
        // on it.
        holder.ivSpeakStauts.setOnClickListener(v -> listener.upOrDownSeatContainer(user, !presenter.isOnVideoSeat(user)));
        holder.ivKickout.setOnClickListener(v -> listener.kickUserOut(user));
        return mView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        Object groupNode = getGroup(groupPosition);
        if (groupNode == null) {
            return 0;
        }
        List<LPUserModel> userModelList = ((LPGroupItem) groupNode).userModelList;
        // A group with a null user list reports no children.
        return userModelList != null ? userModelList.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Positions at or past the end of the list yield null, which the callers turn into empty
        // results.
        if (groupPosition >= lpGroupItems.size()) {
            return null;
        }
        return lpGroupItems.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return lpGroupItems.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        Object object = getGroup(groupPosition);
        if (object == null) {
            return 0;
        }
        // The group's own id, or 0 when there is no group at this position.
        return ((LPGroupItem) object).id;
    }

    /**
     * 如果分组是未分组，则不显示分组item信息
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        View mView = convertView;
        if (mView == null) {
            holder = new GroupHolder();
            mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bjy_group_layout_group_info, parent, false);
            holder.tvGroupName = mView.findViewById(R.id.tv_group_name);
            holder.tvGroupAwardCount = mView.findViewById(R.id.tv_group_award_count);
            holder.ivGroupAward = mView.findViewById(R.id.iv_group_award);
            holder.tvGroupExpand = mView.findViewById(R.id.tv_group_expand);
            holder.viewGroupColor = mView.findViewById(R.id.view_group_color);
            holder.rlLayoutGroup = mView.findViewById(R.id.rl_layout_group);
            mView.setTag(holder);
        } else {
            holder = (GroupHolder) mView.getTag();
        }

        Object groupNode = getGroup(groupPosition);
        if (groupNode == null) {
            return mView;
        }
        LPGroupItem groupItem = (LPGroupItem) groupNode;
        // A real group needs a non-zero id and a group model. Anything else is treated as the
        // ungrouped bucket, whose header is squeezed to 1 px and hidden so only its users show.
        if (groupItem.id != 0 && groupItem.groupItemModel != null) {
            holder.tvGroupExpand.setVisibility(View.VISIBLE);
            holder.rlLayoutGroup.setVisibility(View.VISIBLE);
            holder.tvGroupExpand.setSelected(isExpanded);
            holder.ivGroupAward.setVisibility(View.VISIBLE);
            holder.tvGroupAwardCount.setVisibility(View.VISIBLE);
            holder.tvGroupAwardCount.setText(String.valueOf(presenter.getAwardGroupCount(groupItem.id)));
            ((RelativeLayout.LayoutParams) holder.viewGroupColor.getLayoutParams()).leftMargin = 0;
            // The height is reapplied from the dimension resource because a recycled header may
            // have been shrunk to 1 px by the ungrouped branch.
            AbsListView.LayoutParams layout = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, parent.getContext().getResources().getDimensionPixelSize(R.dimen.bjysc_window_user_content_height));
            holder.rlLayoutGroup.setLayoutParams(layout);
            LPResRoomGroupInfoModel.GroupItem item = groupItem.groupItemModel;
            // The label shows the name plus the member count, for example "A(3)" for a group named
            // A with three users.
            holder.tvGroupName.setText(item.name + "(" + groupItem.userModelList.size() + ")");
            // Color.parseColor throws IllegalArgumentException if the group's color string cannot
            // be parsed.
            holder.viewGroupColor.setColor(Color.parseColor(item.color));
        } else {
            AbsListView.LayoutParams layout = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1);
            holder.rlLayoutGroup.setLayoutParams(layout);
            holder.rlLayoutGroup.setVisibility(View.GONE);
            holder.tvGroupExpand.setVisibility(View.GONE);
            holder.ivGroupAward.setVisibility(View.GONE);
            holder.tvGroupAwardCount.setVisibility(View.GONE);
        }

        return mView;
    }

    /**
     * Keeps the caller's list itself, so the caller's later edits show up on the next rebind. The
     * list must not be null, since getGroupCount calls size() on it.
     */
    public void setDatas(List<LPGroupItem> lpGroupItems) {
        this.lpGroupItems = lpGroupItems;
        notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        // Stable ids come from group ids and user numbers, which lets the list view keep expansion
        // state across data refreshes.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows themselves are never selectable; all interaction goes through the icon click
        // listeners.
        return false;
    }

    /**
     * Caches the header's child views so recycled headers skip the findViewById lookups.
     */
    static class GroupHolder {
        TextView tvGroupName;
        TextView tvGroupExpand;
        TextView tvGroupAwardCount;
        View ivGroupAward;
        CircleColorView viewGroupColor;
        RelativeLayout rlLayoutGroup;
    }

    /**
     * Caches a user row's child views so each rebind only updates their state and listeners.
     */
    static class GroupChildHolder {
        TextView tvUserName;
        TextView tvAward;
        ImageView ivCamera;
        ImageView ivMic;
        ImageView ivPPTPaint;
        ImageView ivPPTAuth;
        ImageView ivChat;
        ImageView ivScreenShare;
        ImageView ivSpeakStauts;
        ImageView ivUserLabel;
        ImageView ivKickout;
        ImageView ivAwardIcon;
        LinearLayout userContainer;
        LinearLayout awardContainer;
    }

    /**
     * Always true in this class, which makes every row fully controllable. The restricted branches
     * above depend on an override returning false.
     */
    protected boolean isActiveGroup() {
        return true;
    }

}
