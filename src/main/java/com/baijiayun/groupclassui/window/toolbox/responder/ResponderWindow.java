/*
 * Teacher-side responder (answer-racer) tool that uses one set of views for four states.
 * TO_PUBLISH edits a countdown of 0–10 that is sent when the race is published. PUBLISHING starts
 * a 30-second timer that ends the race by itself. PUBLISHED shows the winner, saves a record
 * through the router and may show the winner's group. RECORD lists the saved records. Buttons send
 * start and end requests through the router's tool-box view model, and ResponderPresenter feeds
 * the end results back through changeStatus. Each changeStatus call also updates the record toggle
 * button, which is hidden while no records exist.
 */
package com.baijiayun.groupclassui.window.toolbox.responder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baijiahulian.common.cropperv2.uikit.CircleColorView;
import com.baijiayun.groupclassui.R;
import com.baijiayun.liveuibase.base.BaseAdapter;
import com.baijiayun.groupclassui.base.Query;
import com.baijiayun.liveuibase.base.ViewHolder;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.model.ResponderRecordModel;
import com.baijiayun.groupclassui.window.BaseTitledWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.liveuibase.utils.DisplayUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ResponderWindow extends BaseTitledWindow {

    private BaseAdapter<ResponderRecordModel> responderAdapter;

    /**
     * Value sent with requestAnswerRacerStart; updateCountdownText keeps it between 0 and 10.
     */
    private int countdownTime;
    /**
     * The state currently shown; changeStatus writes it on every call.
     */
    private ResponderStatus responderStatus = ResponderStatus.TO_PUBLISH;
    /**
     * The state to return to when the user leaves RECORD.
     */
    private ResponderStatus preResponderStatus = ResponderStatus.TO_PUBLISH;
    /**
     * The winner from the last PUBLISHED call, kept so the result, including its group, can be
     * shown again after leaving RECORD.
     */
    private LPUserModel lpUserModel = null;

    /**
     * The auto-finish timer from startFinishTimer; it is disposed again on PUBLISHED.
     */
    private Disposable finishTimerDisposable;

    public enum ResponderStatus {
        TO_PUBLISH,
        PUBLISHING,
        PUBLISHED,
        RECORD
    }

    public ResponderWindow(Context context) {
        super(context);
        // The presenter is given this window so it can call changeStatus when an end event
        // arrives.
        setBasePresenter(new ResponderPresenter(this));
        addClickAction();
        responderAdapter = new ResponderAdapter(context);
        ListView lv = $.id(R.id.responder_record_listview).view();
        lv.setDividerHeight(0);
        lv.setAdapter(responderAdapter);
        // Shows the starting countdown of 0 before the user presses plus or minus.
        resetCountdownStatus();
    }

    private void addClickAction() {
        // The group row starts hidden. Only showGroupName makes it visible, for a published winner
        // who has a known group.
        $.id(R.id.rl_layout_group).visibility(View.GONE); //先屏蔽分组展示

        // 加号
        $.id(R.id.responder_plus_btn).clicked(view -> updateCountdownText(true))
                // 减号
                .id(R.id.responder_reduce_btn).clicked(view -> updateCountdownText(false))
                // 发布
                .id(R.id.responder_publish_btn).clicked(view -> iRouter.getLiveRoom().getToolBoxVM().requestAnswerRacerStart(countdownTime))
                // 撤回
                .id(R.id.responder_revoke_btn).clicked(view -> iRouter.getLiveRoom().getToolBoxVM().requestAnswerRacerEnd(true))
                // 重置
                .id(R.id.responder_reset_btn).clicked(view -> resetCountdownStatus())
                // 撤回
                .id(R.id.responder_revoke_btn).clicked(view -> iRouter.getLiveRoom().getToolBoxVM().requestAnswerRacerEnd(true))
                // 结束
                .id(R.id.responder_finish_btn).clicked(view -> iRouter.getLiveRoom().getToolBoxVM().requestAnswerRacerEnd(false))
                // 再次编辑
                .id(R.id.responder_edit_again_btn).clicked(view -> changeStatus(ResponderStatus.TO_PUBLISH, ""))
                .id(R.id.responder_record_tv).clicked(view -> {
            // The record button works as a toggle. Outside RECORD it saves the current state and
            // opens the list. Inside RECORD it goes back to the saved state. A published result is
            // shown again with fromRecord = true so no second record entry is added.
            if (responderStatus == ResponderStatus.RECORD) {
                if (preResponderStatus == ResponderStatus.PUBLISHED && lpUserModel != null) {
                    changeStatus(ResponderStatus.PUBLISHED, lpUserModel.name, lpUserModel, true);
                } else {
                    changeStatus(preResponderStatus, "");
                }
            } else {
                preResponderStatus = responderStatus;
                changeStatus(ResponderStatus.RECORD, "");
            }
        });
    }

    private void resetCountdownStatus() {
        // Resets only the local counter and its label; no request is sent.
        countdownTime = 0;
        $.id(R.id.responder_countdown_time_tv).text(String.valueOf(countdownTime));
    }

    private LPResRoomGroupInfoModel.GroupItem showGroupName(LPUserModel lpUserModel) {
        LPGroupItem lpGroupItem = getGroupItem(lpUserModel.groupId);
        // Group id 0 or a missing group model is treated as having no group, and the row is
        // hidden. Color.parseColor throws if the model's colour string cannot be parsed.
        if (lpGroupItem != null && lpGroupItem.id != 0 && lpGroupItem.groupItemModel != null) {
            $.id(R.id.rl_layout_group).visibility(View.VISIBLE);
            ((CircleColorView) $.id(R.id.view_group_color).view()).setColor(Color.parseColor(lpGroupItem.groupItemModel.color));
            $.id(R.id.tv_group_name).text(lpGroupItem.groupItemModel.name);
            return lpGroupItem.groupItemModel;
        } else {
            $.id(R.id.rl_layout_group).visibility(View.GONE);
            return null;
        }
    }

    /**
     * 发布之后倒计时完全抢答到时结束抢答
     */
    private void startFinishTimer() {
        // Any earlier timer is disposed first, so publishing again restarts the count instead of
        // running two timers.
        LPRxUtils.dispose(finishTimerDisposable);
        finishTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                    // The interval emits 0 at once and then once a second. The label counts down
                    // from 30 at i = 0 to 1 at i = 29. At i = 30, about 30 seconds after
                    // publishing, the window requests a normal (not revoked) end and the timer
                    // stops.
                    if (i >= 30) {
                        iRouter.getLiveRoom().getToolBoxVM().requestAnswerRacerEnd(false);
                        $.id(R.id.responder_finish_btn).text("结束");
                        LPRxUtils.dispose(finishTimerDisposable);
                    } else {
                        $.id(R.id.responder_finish_btn).text("结束(" + (30 - i) + ")");
                    }
                });
        // Also registered in the window's compositeDisposable, so it is cancelled together with
        // the window's other subscriptions.
        compositeDisposable.add(finishTimerDisposable);
    }

    @Override
    protected void initTopTitleView() {
        Query.with(rlTitleContainer)
                .id(R.id.window_titled_max_in_sync_layer).visibility(View.GONE)
                .id(R.id.window_titled_max_in_full_layer).visibility(View.GONE)
                .id(R.id.window_titled_title).text(R.string.responder)
                .id(R.id.window_titled_close).clicked(view -> {
            // Closing asks for the component to be destroyed. It also revokes a race that is still
            // running, so that race does not keep going after the window closes.
            iRouter.getLiveRoom().getToolBoxVM().requestComponentDestroy(LPConstants.ComponentType.Responder);
            if (responderStatus == ResponderStatus.PUBLISHING) {
                iRouter.getLiveRoom().getToolBoxVM().requestAnswerRacerEnd(true);
            }
        });
    }

    @Override
    protected void onCreateContentView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_responder_content, rlContentContainer);
    }

    @Override
    protected void onCreateFooterView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_responder_footer, rlFooterContainer);
    }

    /**
     * 更新倒计时文案
     *
     * @param isIncrease true ++, false --;
     */
    private void updateCountdownText(boolean isIncrease) {
        if (isIncrease) {
            countdownTime++;
        } else {
            countdownTime--;
        }
        // Clamping is done after the step. For example, plus at 10 gives 11, which is set back to
        // 10, and minus at 0 gives -1, which is set back to 0.
        if (countdownTime >= 10) {
            countdownTime = 10;
        } else if (countdownTime <= 0) {
            countdownTime = 0;
        }
        $.id(R.id.responder_countdown_time_tv).text(String.valueOf(countdownTime));
    }

    public void changeStatus(ResponderStatus responderStatus, String userName) {
        changeStatus(responderStatus, userName, null);
    }

    /**
     * 抢答模块状态更改
     *
     * @param responderStatus RR
     * @param userName        name
     */
    public void changeStatus(ResponderStatus responderStatus, String userName, LPUserModel lpUserModel) {
        // The shorter overloads pass fromRecord = false, so a PUBLISHED result reported by the
        // presenter always adds a record entry when it has a non-empty name.
        changeStatus(responderStatus, userName, lpUserModel, false);
    }

    /**
     * 抢答模块状态更改
     *
     * @param userName   抢答者名称
     * @param fromRecord 为 true 时不再新增抢答记录
     */
    public void changeStatus(ResponderStatus responderStatus, String userName, LPUserModel lpUserModel, boolean fromRecord) {
        this.responderStatus = responderStatus;
        // These are the values of View.VISIBLE (0) and View.GONE (8), so views set to "invisible"
        // here are removed from the layout, not just hidden.
        int visible = 0;
        int invisible = 8;
        switch (responderStatus) {
            case PUBLISHING:
                $.id(R.id.responder_publishing_rl).visible()
                        .id(R.id.responder_to_publish_ll).visibility(invisible)
                        .id(R.id.responder_revoke_btn).visible()
                        .id(R.id.responder_finish_btn).visible()
                        .id(R.id.responder_edit_again_btn).visibility(invisible);

                $.id(R.id.responder_to_publish_content_ll).visibility(invisible)
                        .id(R.id.responder_publish_success).visible().text(R.string.responder_publish_success)
                        .id(R.id.responder_bingo_user_tv).visibility(invisible)
                        .id(R.id.rl_layout_group).visibility(View.GONE)
                        .id(R.id.responder_record_listview).visibility(invisible);
                // Publishing starts the 30-second auto-finish countdown on the finish button.
                startFinishTimer();
                break;
            case PUBLISHED:
                $.id(R.id.responder_publishing_rl).visible()
                        .id(R.id.responder_to_publish_ll).visibility(invisible)
                        .id(R.id.responder_revoke_btn).visibility(invisible)
                        .id(R.id.responder_finish_btn).visibility(invisible)
                        .id(R.id.responder_edit_again_btn).visible();

                $.id(R.id.responder_to_publish_content_ll).visibility(invisible)
                        .id(R.id.responder_publish_success).visibility(invisible)
                        .id(R.id.responder_bingo_user_tv).visible().text(CommonUtils
                                .getEncodePhoneNumber(userName))
                        .id(R.id.responder_record_listview).visibility(invisible);
                // A result has arrived, so the auto-finish countdown stops and no extra end
                // request is sent.
                LPRxUtils.dispose(finishTimerDisposable);

                // An empty name means no winner; the no-one-answered text replaces the name, and
                // no group row or record is produced.
                if (TextUtils.isEmpty(userName)) {
                    $.id(R.id.responder_bingo_user_tv).text(R.string.responder_nobody_rob);
                } else {
                    TextView bingoUserTv = $.id(R.id.responder_bingo_user_tv).view();
                    Drawable crownDrawable = getView().getContext().getResources().getDrawable(R.drawable.ic_responder_crown);
                    // The crown icon is sized to 60x60dp and set as the left compound drawable of
                    // the winner text.
                    crownDrawable.setBounds(0, 0, DisplayUtils.dip2px(getView().getContext(), 60),
                            DisplayUtils.dip2px(getView().getContext(), 60));

                    //分组展示
                    LPResRoomGroupInfoModel.GroupItem groupItem = null;
                    bingoUserTv.setCompoundDrawables(crownDrawable, null, null, null);

                    // A missing user model, which happens when the name alone is passed in, hides
                    // the group row.
                    if (lpUserModel != null) {
                        groupItem = showGroupName(lpUserModel);
                    } else {
                        $.id(R.id.rl_layout_group).visibility(View.GONE); //异常数据处理
                    }


                    // Record entries are stored as a list under EventKey.ResponderRecord in the
                    // router. Each entry is fetched, created if missing, appended to and written
                    // back. publishCount is the number of students online at that moment.
                    if (!fromRecord) {
                        List<ResponderRecordModel> recordModels = iRouter.getListByKey(EventKey.ResponderRecord, ResponderRecordModel.class);
                        if (recordModels == null) {
                            recordModels = new ArrayList<>();
                        }
                        ResponderRecordModel recordModel = new ResponderRecordModel();
                        recordModel.userName = userName;
                        recordModel.publishCount = iRouter.getLiveRoom().getOnlineUserVM().getStudentList().size();
                        if (groupItem != null) {
                            recordModel.groupName = groupItem.name;
                            recordModel.groupColor = groupItem.color;
                        }
                        recordModels.add(recordModel);
                        iRouter.setObjectByKey(EventKey.ResponderRecord, recordModels);
                    }
                }


                // Set after the switch is handled, including to null, so the record toggle can
                // show this result again later.
                this.lpUserModel = lpUserModel;
                break;
            case RECORD:
                $.id(R.id.responder_to_publish_content_ll).visibility(invisible)
                        .id(R.id.responder_publish_success).visibility(invisible)
                        .id(R.id.responder_bingo_user_tv).visibility(invisible)
                        .id(R.id.responder_record_listview).visible()
                        .id(R.id.rl_layout_group).visibility(invisible);
                // The list is read from the router again, so entries added since the last visit
                // appear.
                List<ResponderRecordModel> recordModels = iRouter.getListByKey(EventKey.ResponderRecord, ResponderRecordModel.class);
                responderAdapter.setNewData(recordModels);
                break;
            default:
                // to publish
                $.id(R.id.responder_to_publish_ll).visible()
                        .id(R.id.responder_publishing_rl).visibility(invisible)
                        .id(R.id.responder_to_publish_content_ll).visible()
                        .id(R.id.responder_publish_success).visibility(invisible)
                        .id(R.id.responder_bingo_user_tv).visibility(invisible)
                        .id(R.id.rl_layout_group).visibility(invisible)
                        .id(R.id.responder_record_listview).visibility(invisible);

                // Repeats the first two visibility settings made just above.
                $.id(R.id.responder_to_publish_ll).visible()
                        .id(R.id.responder_publishing_rl).visibility(invisible);
                break;
        }

        // The toggle label reads as review-record in every state except RECORD, where it reads as
        // back.
        $.id(R.id.responder_record_tv).text(responderStatus != ResponderStatus.RECORD ? getString(R.string.responder_review_record) : getString(R.string.bjysc_back));
        List<ResponderRecordModel> recordModels = iRouter.getListByKey(EventKey.ResponderRecord, ResponderRecordModel.class);
        // The toggle stays hidden until at least one record exists, so RECORD cannot be opened
        // with an empty list.
        $.id(R.id.responder_record_tv).visibility(recordModels == null || recordModels.isEmpty() ? invisible : visible);
    }


    /**
     * Linear search of the online group list by id; it returns the first match, or null when no
     * group has that id.
     */
    public LPGroupItem getGroupItem(int groupId) {
        List<LPGroupItem> groupList = iRouter.getLiveRoom().getOnlineUserVM().getGroupList();
        for (int i = 0, size = groupList.size(); i < size; i++) {
            LPGroupItem lpGroupItem = groupList.get(i);
            if (lpGroupItem.id == groupId) {
                return lpGroupItem;
            }
        }
        return null;
    }

    /**
     * Renders one saved responder record: the name passed through
     * CommonUtils.getEncodePhoneNumber, the head count followed by a 人 suffix, and an optional
     * group row.
     */
    static class ResponderAdapter extends BaseAdapter<ResponderRecordModel> {

        public ResponderAdapter(Context context) {
            super(context, R.layout.bjy_group_item_responder, null);
        }

        @Override
        public void convert(ViewHolder holder, ResponderRecordModel data) {
            TextView nameTv = (TextView) holder.getView(R.id.tv_responder_username);
            TextView countTv = (TextView) holder.getView(R.id.tv_responder_count);
            View gv = holder.getView(R.id.rl_layout_group);
            TextView gt = (TextView) holder.getView(R.id.tv_group_name);
            CircleColorView cv = (CircleColorView) holder.getView(R.id.view_group_color);
            nameTv.setText(CommonUtils.getEncodePhoneNumber(data.userName));
            countTv.setText(data.publishCount + "人");
            // The group row is shown only when both the name and the colour are present. This
            // matches the record code, which fills both fields together from a group item.
            if (!TextUtils.isEmpty(data.groupName) && !TextUtils.isEmpty(data.groupColor)) {
                gv.setVisibility(View.VISIBLE);
                gt.setText(data.groupName);
                cv.setColor(Color.parseColor(data.groupColor));
            } else {
                gv.setVisibility(View.GONE);
            }
        }
    }
}
