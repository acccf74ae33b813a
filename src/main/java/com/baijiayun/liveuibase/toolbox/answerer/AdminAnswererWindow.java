/*
 * Runs a teacher-side quiz window as four pages stacked in one container: writing a question, live
 * answering with a countdown, a result bar chart, and a per-student detail list. init adds the
 * pages to ll_container at indices that equal the STATUS_ constants, so changeWindow can use a
 * status directly as a child index to hide one page and show another. Page changes are driven by
 * subscriptions to the toolbox view model's start, end, update and pull-result streams, while user
 * actions call its requestAnswerStart, requestAnswerEnd and requestAnswerPullReq. Fields such as
 * lpAnswerModel, checkList, optionsCount, the judgement flags and the two type lists are shared by
 * click handlers and stream handlers, all observed on the main thread.
 */
package com.baijiayun.liveuibase.toolbox.answerer;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPAnswerRecordModel;
import com.baijiayun.livecore.models.LPAnswerSheetOptionModel;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPUserAnswerDetail;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseWindow;
import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.liveuibase.toolbox.answerer.barchart.AnswererBarChart;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;
import com.baijiayun.liveuibase.utils.drawable.StateListDrawableBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Suppresses every compiler and lint warning for the class declared below, with the Javadoc
 * standing between the annotation and the class.
 */
@SuppressWarnings("ALL") 

/**
 * 答题器界面
 */
public class AdminAnswererWindow extends BaseWindow {
    /**
     * Holds only the most recent listener built in initItemView; each option view is given its own
     * instance, and this field is overwritten on every loop pass.
     */
    private ClickListener clickListener;

    /**
     * Index of the page now visible in ll_container; changeWindow hides the child at this index
     * before showing the new one, so it must always match a page that was actually added.
     */
    private @WindowStatus int currentWindowStatus;
    /**
     * The editor always builds eight option views in two rows of four and shows between two and
     * eight of them; the default of four fills exactly the first row.
     */
    private static final int OPTIONS_COUNT_MAX = 8;
    private static final int OPTIONS_COUNT_MIN = 2;
    private static final int OPTIONS_COUNT_DEFAULT = 4;
    /**
     * Countdown bounds in minutes, used only to enable or disable the minus and plus buttons;
     * publish multiplies the entered value by 60.
     */
    private static final int TIME_MINUTE_MIN = 1;
    private static final int TIME_MINUTE_MAX = 999;
    /**
     * The one-second ticker of the answering page; it is disposed before each restart and on end,
     * close and destroy, so at most one ticker drives duration.
     */
    private Disposable timeDisposable;
    /**
     * Remaining seconds of the running quiz, copied from the model on each start and decremented
     * once per tick.
     */
    private long duration;
    /**
     * One flag per option letter, index 0 being 'A'; initItemView rebuilds it with eight false
     * entries, including options that are hidden.
     */
    private List<Boolean> checkList;
    /**
     * Full list of judgement label pairs written as "right/wrong"; showJudgementMenu treats its
     * last entry as the item that opens custom editing.
     */
    private List<String> judgementTypes;
    /**
     * Contents of the judgement type menu: the full list without the type currently shown, rebuilt
     * each time an item is picked.
     */
    private List<String> activeJudegementTypes;
    private Context context;
    /**
     * The quiz being shown; replaced by start and update events and read by the result page, the
     * detail page and getRightAnswer.
     */
    private LPAnswerModel lpAnswerModel;
    private QueryPlus questionQuery;//提问页面
    private QueryPlus optionsQuery;//单选选项
    private QueryPlus judgementQuery;//判断题
    /**
     * Built in initAnsweringView; changeAnsweringView writes counters through it, so it is only
     * used once a quiz has started.
     */
    private QueryPlus answeringQuery;//答题中
    /**
     * Stays null until the detail page is first built, so pull results that arrive earlier only
     * update recordMap.
     */
    private RecordAdapter detailAdapter;
    /**
     * True while the custom judgement editors are shown; it blocks publishing a judgement question
     * and makes touches outside the editors commit the custom type.
     */
    private boolean isCustomEdit;
    private int optionsCount;

    /**
     * True when at least one choice option is checked; publish needs it for choice questions and
     * it sets the publish button's selected look in choice mode.
     */
    private boolean hasSetRightAnswer;
    /**
     * isRight and isWrong mark which judgement option is correct; the click handlers keep them
     * from both being true, and both false is allowed.
     */
    private boolean isWrong;
    private boolean isRight;
    private boolean isJudgement;
    /**
     * Lets the end and revoke click streams be subscribed only on the first initAnsweringView
     * call, although that method runs for every start event.
     */
    private boolean isFirstInit;
    /**
     * Set from the end event and subtracted from the model's timeStart to show how long answering
     * took.
     */
    private long endTimeMillis;
    private EditText etRemark;
    private EditText etCountDown;
    private CompositeDisposable disposables;
    /**
     * The four statuses double as the child indices of the pages in ll_container.
     */
    public static final int STATUS_ANSWER_BEFORE = 0;
    public static final int STATUS_ANSWERING = 1;
    public static final int STATUS_ANSWERED = 2;
    public static final int STATUS_ANSWER_DETAIL = 3;
    /**
     * With a model given, init moves straight to the answering page, for a quiz that is already
     * running.
     */
    public AdminAnswererWindow(Context context, LPAnswerModel answerModel) {
        super(context);
        this.context = context;
        lpAnswerModel = answerModel;
        init();
    }

    public AdminAnswererWindow(Context context) {
        super(context);
        this.context = context;
        init();
    }

    @Override
    public void onDestroy() {
        // Stops the stream subscriptions and the ticker, then detaches both text watchers from the
        // edit fields before the base class tears down.
        LPRxUtils.dispose(disposables);
        LPRxUtils.dispose(timeDisposable);
        etRemark.removeTextChangedListener(remarkWatcher);
        etCountDown.removeTextChangedListener(countDownWatcher);
        super.onDestroy();
    }

    /**
     * Builds the type lists and all four pages, then subscribes to the quiz streams; the pages
     * must be added before any status change, since changeWindow looks them up by index.
     */
    private void init() {
        disposables = new CompositeDisposable();
        isFirstInit = true;
        optionsCount = OPTIONS_COUNT_DEFAULT;
        // Custom types are inserted at index 1, right after the first entry of the resource array;
        // for example resource entries [A, B, C] with custom [N] give [A, N, B, C].
        judgementTypes = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.base_judgement_type)));
        List<String> addTypes = routerListener.getAnswerCustomerType();
        judgementTypes.addAll(1, addTypes);
        activeJudegementTypes = new ArrayList<>();
        // The menu starts as a full copy; generateJudgementView then removes its first entry,
        // which becomes the type shown.
        activeJudegementTypes.addAll(judgementTypes);

        LinearLayout llContainer = $.id(R.id.ll_container).view();
        // throttleFirst ignores any further taps within half a second of the first, so a double
        // tap closes only once.
        disposables.add($.id(R.id.iv_close).clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> closeWindow()));

        // 答题第一页 出题
        View questionView = View.inflate(context, R.layout.uibase_answerer_window_question, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The question page goes in at index 0, matching STATUS_ANSWER_BEFORE; the other pages
        // follow at 1, 2 and 3 and start hidden.
        llContainer.addView(questionView, 0, params);

        // 答题第二页答题中状态
        View answeringView = View.inflate(context, R.layout.uibase_answerer_window_answering, null);
        TextView tvEnd = answeringView.findViewById(R.id.tv_end);
        tvEnd.setSelected(true);
        answeringView.setVisibility(View.GONE);
        llContainer.addView(answeringView, 1, params);
        // 答题第三页答题结束状态
        View resultView = View.inflate(context, R.layout.uibase_answerer_window_result, null);
        resultView.setVisibility(View.GONE);
        llContainer.addView(resultView, 2, params);

        // 答题第四页答题详情状态
        View detailView = View.inflate(context, R.layout.uibase_answerer_window_detail, null);
        detailView.setVisibility(View.GONE);
        llContainer.addView(detailView, 3, params);

        // The question editor is always built, and currentWindowStatus is set to the question page
        // first, because changeWindow hides the child at the current status before showing the
        // next one.
        initQuestionView(questionView);
        currentWindowStatus = STATUS_ANSWER_BEFORE;
        if (lpAnswerModel != null) {
            initAnsweringView(lpAnswerModel);
            changeWindow(STATUS_ANSWERING);
        }

        // Every start event rebuilds the answering page from the new model and switches to it.
        disposables.add(routerListener.getLiveRoom().getToolBoxVM().getObservableOfAnswerStart()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(answerModel -> {
                    initAnsweringView(answerModel);
                    changeWindow(STATUS_ANSWERING);
                }));

        // An end event stops the ticker; a revoke sends the answering page back to the editor,
        // while a normal end shows the results, in both cases only when the answering page is
        // showing.
        disposables.add(routerListener.getLiveRoom().getToolBoxVM().getObservableOfAnswerEnd()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(lpAnswerEndModel -> {
                    LPRxUtils.dispose(timeDisposable);
                    if (lpAnswerEndModel.isRevoke) {
                        if (currentWindowStatus == STATUS_ANSWERING) {
                            reEdit();
                        }
                    } else {
                        if (currentWindowStatus == STATUS_ANSWERING) {
                            // endTimeMillis must be set before generateResultView, which uses it
                            // for the elapsed time; the results are built from lpAnswerModel as
                            // last set by start or update.
                            endTimeMillis = lpAnswerEndModel.timeEnd;
                            changeWindow(STATUS_ANSWERED);
                            generateResultView(lpAnswerModel);
                        }
                    }
                }));

        // The lambda parameter hides the field of the same name; both called methods assign it to
        // the field themselves, so the latest counts also reach the result page.
        disposables.add(routerListener.getLiveRoom().getToolBoxVM().getObservableOfAnswerUpdate()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(lpAnswerModel -> {
                    if (currentWindowStatus == STATUS_ANSWERING) {
                        changeAnsweringView(lpAnswerModel);
                    }
                    if (currentWindowStatus == STATUS_ANSWERED) {
                        generateResultView(lpAnswerModel);
                    }
                }));
        // Stores the map of answer records keyed by quiz id and refreshes the detail list only if
        // it has already been created.
        disposables.add(routerListener.getLiveRoom().getToolBoxVM().getObservableOfAnswerPullRes()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(answerRecordModelMap -> {
                    recordMap = answerRecordModelMap;
                    if (detailAdapter != null) {
                        detailAdapter.setNewData(getAllDetailDatas());
                    }
                }));
    }

    private Map<Object, LPAnswerRecordModel> recordMap;

    /**
     * Formats seconds as mm:ss with no prefix; zero gives an empty string.
     */
    private String getTimeString(long time) {
        return getTimeStringAppend(time, "");
    }

    /**
     * Updates the answering page's counts in place without rebuilding it, and expects the layout
     * initAnsweringView made: one judgement view, or one or two option rows.
     */
    private void changeAnsweringView(LPAnswerModel answerModel) {
        lpAnswerModel = answerModel;
        String answeringSubmitCount = context.getString(R.string.base_answerer_publish_submit_count, answerModel.userParticipateCount, answerModel.userSubmitCount);
        answeringQuery.id(R.id.tv_submit_count).text(answeringSubmitCount);
        ViewGroup parentView = answeringQuery.id(R.id.ll_options_container).view();
        if (lpAnswerModel.isJudgement()) {
            if (parentView.getChildCount() != 1) {
                LPLogger.w("changeAnsweringView parentView childCount onError");
            } else {
                QueryPlus judgementQuery = QueryPlus.with(parentView.getChildAt(0));
                // Option 0 is the right-side judgement option and option 1 the wrong side, the
                // order getJudgementOptionList publishes.
                judgementQuery.id(R.id.tv_count_right).text(context.getString(R.string.base_answerer_count, answerModel.options.get(0).selectedCount));
                judgementQuery.id(R.id.tv_count_wrong).text(context.getString(R.string.base_answerer_count, answerModel.options.get(1).selectedCount));
            }
        } else {
            if (parentView.getChildCount() <= 0) {
                LPLogger.w("changeAnsweringView parentView childCount onError");
            } else {
                View childView;
                List<LPAnswerSheetOptionModel> options = answerModel.options;
                int count = parentView.getChildCount();
                // Choice options were laid out four to a row, so more than two rows does not match
                // the layout and is logged.
                if (count > 2) {
                    LPLogger.w("changeAnsweringView parentView childCount onError");
                } else {
                    ViewGroup optionsContainer = (ViewGroup) parentView.getChildAt(0);
                    for (int i = 0; i < optionsContainer.getChildCount(); i++) {
                        childView = optionsContainer.getChildAt(i);
                        TextView tvCount = childView.findViewById(R.id.tv_count);
                        tvCount.setText(context.getString(R.string.base_answerer_count, options.get(i).selectedCount));
                    }
                    // Options in the second row continue after the first row's count; with six
                    // options, the second row's child 1 shows options.get(4 + 1), the sixth
                    // option.
                    if (count == 2) {
                        // 第二行选项的序号接在第一行之后
                        ViewGroup secondRow = (ViewGroup) parentView.getChildAt(1);
                        for (int i = 0; i < secondRow.getChildCount(); i++) {
                            childView = secondRow.getChildAt(i);
                            TextView tvCount = childView.findViewById(R.id.tv_count);
                            tvCount.setText(context.getString(R.string.base_answerer_count, options.get(optionsContainer.getChildCount() + i).selectedCount));
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops the local ticker and asks for a normal end; the page switches only when the end event
     * arrives.
     */
    private void end() {
        LPRxUtils.dispose(timeDisposable);
        routerListener.getLiveRoom().getToolBoxVM().requestAnswerEnd(false, 0L);
    }

    /**
     * Asks for a revoked end; the ticker is disposed by the end-stream handler, which then returns
     * to the editor.
     */
    private void revoke() {
        routerListener.getLiveRoom().getToolBoxVM().requestAnswerEnd(true, 0L);
    }

    /**
     * Splits seconds into minutes and seconds and pads each below ten with a zero, e.g. 125 gives
     * prefix + "02:05"; 6000 gives "100:00"; zero returns an empty string, prefix included.
     */
    private String getTimeStringAppend(long time, String append) {
        StringBuilder timeDesc = new StringBuilder();
        long minute = time / 60;
        long second = time % 60;
        if (time != 0) {
            timeDesc.append(append).append(minute > 9 ? "" : "0").append(minute).append(":").append(second > 9 ? "" : "0").append(second);
        }
        return timeDesc.toString();
    }


    /**
     * Requests fresh answer records and rebuilds the detail adapter from whatever data is on hand;
     * the pull-result subscription refills it when the records arrive. Click handlers are set
     * again on every call.
     */
    private void generateDetailView() {
        routerListener.getLiveRoom().getToolBoxVM().requestAnswerPullReq(lpAnswerModel.id);
        LinearLayout llContainer = $.id(R.id.ll_container).view();
        // The detail page sits at index 3, the same as STATUS_ANSWER_DETAIL.
        View detailView = llContainer.getChildAt(STATUS_ANSWER_DETAIL);
        QueryPlus detailQuery = QueryPlus.with(detailView);
        detailQuery.id(R.id.tv_reedit).clicked(view -> reEdit());
        detailQuery.id(R.id.tv_return).clicked(view -> changeWindow(STATUS_ANSWERED));
        detailQuery.id(R.id.tv_right_answer).text(context.getString(R.string.base_answerer_right, getRightAnswer()));
        ListView listView = detailQuery.id(R.id.listView).view();
        listView.setDivider(new ColorDrawable(ContextCompat.getColor(context, R.color.base_divider_line)));
        listView.setDividerHeight(2);
        detailAdapter = new RecordAdapter(context, getAllDetailDatas());
        listView.setAdapter(detailAdapter);
    }

    /**
     * Merges online students with answer records: no records gives one empty row per student,
     * equal counts use the records as they are without matching, and otherwise each student row
     * gets record data copied in by matching userId.
     */
    private List<LPUserAnswerDetail> getAllDetailDatas() {
        List<LPUserAnswerDetail> result = new ArrayList<>();
        List<LPUserAnswerDetail> detailList = getDetailDatas();
        Set<LPUserModel> students = getStudentList();
        if (detailList.size() == 0) {
            for (LPUserModel user : students) {
                LPUserAnswerDetail row = new LPUserAnswerDetail();
                row.user = user;
                result.add(row);
            }
        } else if (students.size() == detailList.size()) {
            result.addAll(detailList);
        } else {
            // Records whose user is not among the online students produce no row here, and a
            // student with no record keeps an empty answer.
            for (LPUserModel user : students) {
                LPUserAnswerDetail row = new LPUserAnswerDetail();
                row.user = user;
                result.add(row);
            }
            for (LPUserAnswerDetail record : result) {
                for (LPUserAnswerDetail detail : detailList) {
                    if (record.user.userId.equals(detail.user.userId)) {
                        record.copy(detail);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Collects the records of the current quiz only, looked up by its id, and gives each one the
     * group of the online student it matches; with no map or no record the list is empty.
     */
    private List<LPUserAnswerDetail> getDetailDatas() {
        List<LPUserAnswerDetail> list = new LinkedList<>();
        if (recordMap != null) {
            LPAnswerRecordModel recordModel = recordMap.get(lpAnswerModel.id);
            if (recordModel != null && recordModel.userDetails != null) {
                for (Object key : recordModel.userDetails.keySet()) {
                    LPUserAnswerDetail detail = recordModel.userDetails.get(key);
                    detail = replaceUser(detail);
                    list.add(detail);
                }
            }
        }
        return list;
    }

    // 用 number 一致的在线学生的分组信息覆盖答题记录中的用户
    private LPUserAnswerDetail replaceUser(LPUserAnswerDetail info) {
        // Matches on user number, not userId, stops at the first match and changes the record's
        // user in place; a record with no match comes back unchanged.
        for (LPUserModel user : getStudentList()) {
            if (user.number.equals(info.user.number)) {
                info.user.groupId = user.groupId;
                info.user.groupItem = user.groupItem;
                return info;
            }
        }
        return info;
    }

    /**
     * 生成答题结果界面
     */
    private void generateResultView(LPAnswerModel answerModel) {
        lpAnswerModel = answerModel;
        LinearLayout llContainer = $.id(R.id.ll_container).view();
        View resultView = llContainer.getChildAt(STATUS_ANSWERED);
        QueryPlus resultQuery = QueryPlus.with(resultView);
        AnswererBarChart barChart = resultQuery.id(R.id.barChart).view();
        // The remark line is hidden when the description is empty.
        resultQuery.id(R.id.tv_remark).visibility(TextUtils.isEmpty(lpAnswerModel.getDescription()) ? View.GONE : View.VISIBLE);
        resultQuery.id(R.id.tv_remark).text(lpAnswerModel.getDescription());
        // Elapsed seconds come from endTimeMillis minus timeStart; e.g. a 125000 ms gap gives the
        // prefix plus "02:05", while a zero gap leaves the text empty.
        resultQuery.id(R.id.tv_use_time).text(getTimeStringAppend(TimeUnit.MILLISECONDS.toSeconds(endTimeMillis - lpAnswerModel.timeStart), context.getString(R.string.base_answer_record_use_time)));
        String count = context.getString(R.string.base_answerer_publish_count, lpAnswerModel.userParticipateCount);
        resultQuery.id(R.id.tv_publish_count).text(count);
        // The detail page is built before the switch so detailAdapter exists when
        // notifyDataSetChanged runs.
        resultQuery.id(R.id.tv_detail).clicked(view -> {
            generateDetailView();
            changeWindow(STATUS_ANSWER_DETAIL);
            detailAdapter.notifyDataSetChanged();
        });
        resultQuery.id(R.id.tv_reedit).clicked(view -> reEdit());

        List<LPAnswerSheetOptionModel> options = lpAnswerModel.options;
        int length = options.size();
        String[] axisList = new String[length];
        float[] dataList = new float[length];
        List<String> selectedList = new ArrayList<>();//正确选项
        for (int i = 0; i < length; i++) {
            LPAnswerSheetOptionModel optionModel = options.get(i);
            axisList[i] = optionModel.text;

            if (lpAnswerModel.userSubmitCount == 0) {
                dataList[i] = 0;
            } else {
                // Each bar is the share of submitters who chose that option, e.g. 3 of 12 gives
                // 25.0; with no submissions every bar is 0 to avoid dividing by zero.
                dataList[i] = optionModel.selectedCount * 100F / (float) lpAnswerModel.userSubmitCount;
            }
            if (optionModel.isRight) {
                selectedList.add(optionModel.text);
            }
        }

        // Integer division truncates the rate, e.g. 7 correct of 9 submitted gives 77.
        int percent = lpAnswerModel.userSubmitCount != 0 ? lpAnswerModel.userCorrectCount * 100 / lpAnswerModel.userSubmitCount : 0;

        barChart.setHorizontalAxis(axisList);
        barChart.setDataList(dataList);
        barChart.setSelectedAxis(selectedList);
        barChart.setCountString(context.getString(R.string.base_answerer_submit_count, lpAnswerModel.userSubmitCount));
        barChart.setRateString(context.getString(R.string.base_answerer_right_rate, percent));

        // 显示图表并重新布局、重绘
        resultQuery.id(R.id.barChart).visible();
        barChart.requestLayout();
        barChart.invalidate();
    }

    /**
     * 重新出题
     */
    private void reEdit() {
        // Goes back to the question page, where changeWindow clears the editor.
        changeWindow(STATUS_ANSWER_BEFORE);
    }

    /**
     * Compares with the current user's id through TextUtils.equals, which also handles null on
     * either side.
     */
    private boolean isSelf(String userId) {
        return TextUtils.equals(routerListener.getLiveRoom().getCurrentUser().getUserId(), userId);
    }

    /**
     * Uses the window token of the given view to close the soft keyboard.
     */
    public static void hideInput(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
    }

    /**
     * Switches the editor between choice and judgement; calling it with the mode already shown
     * does nothing, so styles and flags are not applied twice.
     */
    private void chooseQuestionContentView(boolean judgement) {
        if (isJudgement == judgement) {
            return;
        }
        questionQuery.id(R.id.ll_options_container).visibility(judgement ? View.GONE : View.VISIBLE);
        questionQuery.id(R.id.ll_judgement_container).visibility(judgement ? View.VISIBLE : View.GONE);
        isJudgement = judgement;

        TextView tvJudgement = questionQuery.id(R.id.tv_judgement).view();
        tvJudgement.setSelected(judgement);
        TextView tvOptions = questionQuery.id(R.id.tv_options).view();
        tvOptions.setSelected(!judgement);

        TextView tvPublish = questionQuery.id(R.id.tv_publish).view();
        // A judgement question may be published without a marked answer, so its publish button
        // always looks active; choice mode follows hasSetRightAnswer.
        if (judgement) {
            tvOptions.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_text_color));
            tvPublish.setSelected(true);
        } else {
            tvOptions.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_positive_text_color));
            tvPublish.setSelected(hasSetRightAnswer);
        }
    }

    /**
     * Binds the question page: the countdown starts at one minute with minus disabled, and the
     * count watcher is added after that first setText so it is not run for it.
     */
    private void initQuestionView(View view) {
        questionQuery = QueryPlus.with(view);
        etRemark = questionQuery.id(R.id.et_remark).view();
        etRemark.addTextChangedListener(remarkWatcher);
        etCountDown = questionQuery.id(R.id.et_countdown).view();
        etCountDown.setText(String.valueOf(TIME_MINUTE_MIN));
        questionQuery.id(R.id.iv_sub).enable(false);
        etCountDown.addTextChangedListener(countDownWatcher);
        Switch swShowAnswer = questionQuery.id(R.id.sw_show_answer).view();
        TextView tvOptions = questionQuery.id(R.id.tv_options).view();
        tvOptions.setSelected(true);
        TextView tvSwShowAnswer = questionQuery.id(R.id.tv_show_answer).view();
        swShowAnswer.setOnCheckedChangeListener((buttonView, isChecked) -> tvSwShowAnswer.setSelected(isChecked));
        disposables.add(questionQuery.id(R.id.iv_add).clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> changeCountDown(true)));
        disposables.add(questionQuery.id(R.id.iv_sub).clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> changeCountDown(false)));

        // Publish, reset and the two mode tabs are throttled like the close button, so a quick
        // double tap runs its action once.
        disposables.add(questionQuery.id(R.id.tv_publish).clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(view2 -> publish()));
        disposables.add(questionQuery.id(R.id.tv_reset).clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(view2 -> reset()));
        disposables.add(questionQuery.id(R.id.tv_options).clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(view2 -> chooseQuestionContentView(false)));
        disposables.add(questionQuery.id(R.id.tv_judgement).clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(view2 -> chooseQuestionContentView(true)));
        LinearLayout optionsLayout = questionQuery.id(R.id.ll_options_container).view();
        LinearLayout judgementLayout = questionQuery.id(R.id.ll_judgement_container).view();
        // The choice editor is built before the judgement editor; generateJudgementView uses
        // questionQuery, which is set above.
        generateOptionsView(optionsLayout);
        generateJudgementView(judgementLayout);
    }

    /**
     * Shows the remark length against a limit of 50 on each change; the watcher only reports the
     * length and does not cut the text.
     */
    private TextWatcher remarkWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //只是长度
            questionQuery.id(R.id.tv_remark_count).text(String.valueOf(s.length()).concat("/").concat("50"));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Keeps the countdown field at one minute or more and updates the minus and plus buttons; a
     * value below the minimum is written back as "1", and that setText runs this watcher again for
     * the new text.
     */
    private TextWatcher countDownWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (TextUtils.isEmpty(s))
                etCountDown.setText(String.valueOf(TIME_MINUTE_MIN));
            try {
                int times_minute = 0;
                times_minute = Integer.parseInt(s.toString().trim());
                if (times_minute < TIME_MINUTE_MIN)
                    etCountDown.setText(String.valueOf(TIME_MINUTE_MIN));
                questionQuery.id(R.id.iv_sub).enable(times_minute != TIME_MINUTE_MIN);
                questionQuery.id(R.id.iv_add).enable(times_minute != TIME_MINUTE_MAX);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                etCountDown.setText(String.valueOf(TIME_MINUTE_MIN));
                questionQuery.id(R.id.iv_sub).enable(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Builds the answering page for a model and starts the countdown; a null model is logged and
     * leaves the page unchanged.
     */
    private void initAnsweringView(LPAnswerModel answerModel) {
        if (answerModel == null) {
            LPLogger.e("initAnsweringView lpAnswerModel is null");
            return;
        }
        duration = answerModel.duration;
        lpAnswerModel = answerModel;
        LPRxUtils.dispose(timeDisposable);
        // The ticker first fires after one second, then every second: with duration 3 the tip
        // reads 00:02, 00:01, then an empty time, and the fourth tick calls end, which disposes
        // the ticker.
        timeDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(t -> {
                    if (duration <= 0) {
                        end();
                    }
                    if (duration > 0) {
                        duration--;
                        answeringQuery.id(R.id.tv_endtime_tip).text(context.getString(R.string.base_answerer_endtime_countdown, getTimeString(duration)));
                    }
                });
        LinearLayout llContainer = $.id(R.id.ll_container).view();
        View answeringView = llContainer.getChildAt(STATUS_ANSWERING);
        answeringQuery = QueryPlus.with((ViewGroup) answeringView);
        answeringQuery.id(R.id.tv_remark).text(lpAnswerModel.getDescription());
        answeringQuery.id(R.id.tv_remark).visibility(TextUtils.isEmpty(lpAnswerModel.getDescription()) ? View.GONE : View.VISIBLE);
        // The first tip uses the model's full duration, shown before the first tick.
        answeringQuery.id(R.id.tv_endtime_tip).text(context.getString(R.string.base_answerer_endtime_countdown, getTimeString(lpAnswerModel.duration)));
        String answeringSubmitCount = context.getString(R.string.base_answerer_publish_submit_count, lpAnswerModel.userParticipateCount, lpAnswerModel.userSubmitCount);
        answeringQuery.id(R.id.tv_submit_count).text(answeringSubmitCount);
        ViewGroup optionsContainer = answeringQuery.id(R.id.ll_options_container).view();
        // The options area is emptied first, because this method runs again for every start event.
        optionsContainer.removeAllViews();
        if (isFirstInit) {
            isFirstInit = false;
            disposables.add(answeringQuery.id(R.id.tv_end).clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> end()));
            disposables.add(answeringQuery.id(R.id.tv_revoke).clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> revoke()));
        }
        List<LPAnswerSheetOptionModel> optionModels = answerModel.options;

        int length = optionModels.size();
        // A judgement quiz needs exactly two options; any other count is logged and the options
        // area stays empty.
        if (answerModel.isJudgement()) {
            if (answerModel.options != null && answerModel.options.size() == 2) {
                View rootView = View.inflate(context, R.layout.uibase_answerer_layout_judgement, null);
                QueryPlus itemQuery = QueryPlus.with(rootView);
                itemQuery.id(R.id.ll_judgement_type).gone();
                itemQuery.id(R.id.tv_setting_answer).gone();
                itemQuery.id(R.id.tv_count_right).visible();
                itemQuery.id(R.id.tv_count_wrong).visible();
                if (answerModel.options.get(0).isRight) {
                    itemQuery.id(R.id.iv_check_right).visible();
                }
                if (answerModel.options.get(1).isRight) {
                    itemQuery.id(R.id.iv_check_wrong).visible();
                }
                itemQuery.id(R.id.tv_option_right).text(answerModel.options.get(0).text);
                itemQuery.id(R.id.tv_option_wrong).text(answerModel.options.get(1).text);
                itemQuery.id(R.id.tv_count_right).text(context.getString(R.string.base_answerer_count, answerModel.options.get(0).selectedCount));
                itemQuery.id(R.id.tv_count_wrong).text(context.getString(R.string.base_answerer_count, answerModel.options.get(1).selectedCount));
                Drawable drawable = getJudgementDrawable(context);
                itemQuery.id(R.id.iv_option_wrong).view().setBackground(drawable);
                itemQuery.id(R.id.iv_option_right).view().setBackground(drawable);
                optionsContainer.addView(rootView);
            } else {
                LPLogger.e("initAnsweringView options count onError");
                return;
            }
        } else {
            LinearLayout layout = null;
            // Choice options go four to a row: a new row starts at i = 0 and i = 4, so six options
            // give rows of four and two, the layout changeAnsweringView expects.
            for (int i = 0; i < length; i++) {
                LPAnswerSheetOptionModel optionModel = optionModels.get(i);
                View checkOptionView = View.inflate(context, R.layout.uibase_answerer_item_check_option, null);
                TextView tvOption = checkOptionView.findViewById(R.id.tv_option);
                tvOption.setBackground(getOptionStateListDrawable(context));

                ImageView ivCheck = checkOptionView.findViewById(R.id.iv_check);
                TextView tvCount = checkOptionView.findViewById(R.id.tv_count);
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(context.getString(R.string.base_answerer_count, optionModel.selectedCount));
                ivCheck.setVisibility(optionModel.isRight ? View.VISIBLE : View.INVISIBLE);
                tvOption.setText(optionModel.text);
                if (i % 4 == 0) {
                    layout = new LinearLayout(context);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    layout.setGravity(Gravity.CENTER_HORIZONTAL);
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rowParams.gravity = Gravity.CENTER_HORIZONTAL;
                    optionsContainer.addView(layout, rowParams);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = DisplayUtils.dip2px(context, 8);
                layoutParams.rightMargin = DisplayUtils.dip2px(context, 8);
                layoutParams.topMargin = DisplayUtils.dip2px(context, 4);
                layout.addView(checkOptionView, layoutParams);
            }
        }
    }

    /**
     * Rejects statuses outside 0 to 3 and the status already shown, so re-entering the question
     * page does not run reset again.
     */
    private void changeWindow(@WindowStatus int status) {
        //防御式编程
        if (status > STATUS_ANSWER_DETAIL || status < STATUS_ANSWER_BEFORE) {
            LPLogger.w("status onError");
        } else if (status == currentWindowStatus) {
            LPLogger.w("currentWindowStatus is in effect");
        } else {
            LinearLayout llContainer = $.id(R.id.ll_container).view();
            // Guards against a container holding fewer pages than the requested index.
            if (status >= llContainer.getChildCount()) {
                LPLogger.w("status onError");
            } else {
                llContainer.getChildAt(currentWindowStatus).setVisibility(View.GONE);
                llContainer.getChildAt(status).setVisibility(View.VISIBLE);
                currentWindowStatus = status;
                // Entering the question page always clears the editor (reEdit relies on it).
                if (status == STATUS_ANSWER_BEFORE) {
                    reset();
                }
            }
        }
    }

    /**
     * 生成自定义判断题的界面
     */

    private void generateJudgementView(LinearLayout judgementLayout) {
        // Shows the first menu entry as the starting type and removes it from the menu, so the
        // menu never lists the type on screen.
        View judgementView = View.inflate(context, R.layout.uibase_answerer_layout_judgement, null);
        judgementQuery = QueryPlus.with(judgementView);
        judgementQuery.id(R.id.tv_judgement_type).text(activeJudegementTypes.remove(0));
        CharSequence answerSequence = getJudgementSettingAnswer();
        judgementQuery.id(R.id.tv_setting_answer).text(answerSequence);
        Drawable drawable = getJudgementDrawable(context);
        judgementQuery.id(R.id.iv_option_right).view().setBackground(drawable);
        judgementQuery.id(R.id.iv_option_wrong).view().setBackground(drawable);
        EditText optionRightEt = judgementQuery.id(R.id.et_option_right).view();
        EditText optionWrongEt = judgementQuery.id(R.id.et_option_wrong).view();
        // Leaving the right-side editor with only the wrong side filled shows a hint; with both
        // filled during custom editing the custom type is applied.
        optionRightEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!TextUtils.isEmpty(optionWrongEt.getText()) && TextUtils.isEmpty(optionRightEt.getText())) {
                    showToastMessage(getString(R.string.base_answerer_setting_edit_tip));
                } else {
                    if (isCustomEdit && !TextUtils.isEmpty(optionRightEt.getText()) && !TextUtils.isEmpty(optionWrongEt.getText())) {
                        setCustomJudgementType(optionRightEt, optionWrongEt);
                    }
                }
            }
        });
        // Unlike the right-side listener, this one applies the custom type whenever both fields
        // are filled, without checking isCustomEdit.
        optionWrongEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!TextUtils.isEmpty(optionRightEt.getText()) && TextUtils.isEmpty(optionWrongEt.getText())) {
                    showToastMessage(getString(R.string.base_answerer_setting_edit_tip));
                } else {
                    if (!TextUtils.isEmpty(optionRightEt.getText()) && !TextUtils.isEmpty(optionWrongEt.getText())) {
                        setCustomJudgementType(optionRightEt, optionWrongEt);
                    }
                }
            }
        });
        disposables.add(judgementQuery.id(R.id.ll_judgement_type).clicks().throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> showJudgementMenu()));
        TextView publishTv = questionQuery.id(R.id.tv_publish).view();
        // Judgement mode needs no marked answer, so the publish button is set to its selected look
        // here.
        publishTv.setSelected(true);
        // Tapping the right option toggles it and clears the wrong one, then refreshes the answer
        // line; the wrong-option handler mirrors this.
        disposables.add(judgementQuery.id(R.id.iv_option_right).clicks().throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    isRight = !isRight;
                    isWrong = false;
                    judgementQuery.id(R.id.iv_check_right).visibility(isRight ? View.VISIBLE : View.INVISIBLE);
                    judgementQuery.id(R.id.iv_check_wrong).invisible();
                    CharSequence answer = getJudgementSettingAnswer();
                    judgementQuery.id(R.id.tv_setting_answer).text(answer);
                }));
        disposables.add(judgementQuery.id(R.id.iv_option_wrong).clicks().throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    isWrong = !isWrong;
                    isRight = false;

                    judgementQuery.id(R.id.iv_check_wrong).visibility(isWrong ? View.VISIBLE : View.INVISIBLE);
                    judgementQuery.id(R.id.iv_check_right).invisible();
                    CharSequence answer = getJudgementSettingAnswer();
                    judgementQuery.id(R.id.tv_setting_answer).text(answer);
                }));
        judgementLayout.addView(judgementView);
    }

    /**
     * 生成自定义单选题的界面
     */
    private void generateOptionsView(LinearLayout optionsLayout) {
        // Builds the choice editor with its add and remove buttons, then fills it with the eight
        // option views.
        ViewGroup optionsView = (ViewGroup) View.inflate(context, R.layout.uibase_answerer_layout_options, null);
        optionsQuery = QueryPlus.with(optionsView);
        optionsQuery.id(R.id.tv_setting_answer).text(getString(R.string.base_timer_setting_answer));
        LinearLayout options = optionsQuery.id(R.id.ll_options_container).view();
        disposables.add(optionsQuery.id(R.id.iv_add).clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> changeItemView(options, true)));
        disposables.add(optionsQuery.id(R.id.iv_sub).clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> changeItemView(options, false)));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        optionsLayout.addView(optionsView, params);
        initItemView(options);
    }

    /**
     * Applies a custom pair typed into the two editors: identical texts are rejected with a toast,
     * otherwise the labels replace the editors and "right/wrong" becomes the shown type.
     */
    private void setCustomJudgementType(EditText optionRightEt, EditText optionWrongEt) {
        //两个选项不能相同
        if (optionRightEt.getText().toString().equals(optionWrongEt.getText().toString())) {
            showToastMessage("两个选项不能相同");
            return;
        }
        judgementQuery.id(R.id.tv_option_right).text(optionRightEt.getText());
        judgementQuery.id(R.id.tv_option_wrong).text(optionWrongEt.getText());
        judgementQuery.id(R.id.tv_option_right).visible();
        judgementQuery.id(R.id.tv_option_wrong).visible();
        judgementQuery.id(R.id.et_option_right).invisible();
        judgementQuery.id(R.id.et_option_wrong).invisible();
        String judgementStr = optionRightEt.getText().toString().trim().concat("/").concat(optionWrongEt.getText().toString().trim());
        judgementQuery.id(R.id.tv_judgement_type).text(judgementStr);
        CharSequence answer = getJudgementSettingAnswer();
        judgementQuery.id(R.id.tv_setting_answer).text(answer);
        int count = judgementTypes.size();
        // At five entries the entry at index 1 is dropped and the new pair is inserted before the
        // last, e.g. [A, B, C, D, E] becomes [A, C, D, N, E]; below five the pair is only inserted
        // before the last entry.
        if (count == 5) {
            judgementTypes.remove(1);
            judgementTypes.add(judgementTypes.size() - 1, judgementStr);
            activeJudegementTypes.remove(1);
        } else {
            judgementTypes.add(count - 1, judgementStr);
        }
        // Saves the middle part of the list through the router, then clears the editors and leaves
        // custom edit mode.
        routerListener.setAnswerCustomerType(getAddTypes());
        optionRightEt.setText("");
        optionWrongEt.setText("");
        isCustomEdit = false;
    }

    @Override
    protected View onCreateView(Context context) {
        setNeedShowShadow(true);
        View view = View.inflate(context, R.layout.uibase_answerer_window, null);
        view.setBackground(ThemeDataUtil.getCommonWindowBg(context));
        return view;
    }

    /**
     * Option circles use the live product color normally and the toolbar red when selected.
     */
    private Drawable getOptionStateListDrawable(Context context) {
        Drawable drawableNormal = new DrawableBuilder().oval().solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color)).build();
        Drawable drawableSelected = new DrawableBuilder().oval().solidColor(ContextCompat.getColor(context, R.color.base_toolbar_red)).build();
        return new StateListDrawableBuilder().normal(drawableNormal).selected(drawableSelected).build();
    }

    private Drawable getJudgementDrawable(Context context) {
        return new DrawableBuilder().oval().solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color)).build();
    }

    /**
     * Creates the eight options A to H in two rows of four, each with its own listener and a false
     * check flag, then hides the second row so the default four show.
     */
    private void initItemView(LinearLayout options) {
        checkList = new ArrayList<>();
        LinearLayout layout = null;
        char alphabet = 'A';
        for (int i = 0; i < OPTIONS_COUNT_MAX; i++) {

            View checkOptionView = View.inflate(context, R.layout.uibase_answerer_item_check_option, null);
            QueryPlus checkOptionQuery = QueryPlus.with(checkOptionView);
            checkOptionQuery.id(R.id.tv_option).text(String.valueOf(alphabet));
            checkOptionQuery.id(R.id.tv_option).view().setBackground(getOptionStateListDrawable(context));
            ImageView ivCheck = checkOptionQuery.id(R.id.iv_check).view();
            clickListener = new ClickListener(i, ivCheck);
            checkOptionQuery.id(R.id.tv_option).clicked(clickListener);
            checkOptionQuery.id(R.id.iv_check).clicked(clickListener);
            checkList.add(i, false);
            alphabet++;
            if (i % 4 == 0) {
                layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setGravity(Gravity.CENTER_HORIZONTAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                options.addView(layout, layoutParams);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = DisplayUtils.dip2px(context, 8);
            params.rightMargin = DisplayUtils.dip2px(context, 8);
            params.topMargin = DisplayUtils.dip2px(context, 2);
            params.bottomMargin = DisplayUtils.dip2px(context, 2);
            layout.addView(checkOptionView, params);

        }
        // Child 1 is the second row, holding options E to H.
        LinearLayout linearLayout = (LinearLayout) options.getChildAt(1);
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * Returns the list without its first and last entries, e.g. [A, B, C, D] gives [B, C]; a list
     * of two or fewer entries is returned whole.
     */
    private List<String> getAddTypes() {
        List<String> copyList = new ArrayList<>(judgementTypes);
        if (copyList.size() > 2) {
            copyList.remove(0);
            copyList.remove(copyList.size() - 1);
            return copyList;
        }
        return copyList;
    }

    /**
     * Restricts the status values to the four page constants at compile time; the annotation is
     * not kept at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATUS_ANSWER_BEFORE, STATUS_ANSWERING, STATUS_ANSWERED, STATUS_ANSWER_DETAIL})
    public @interface WindowStatus {
    }

    /**
     * Adds or removes one option. Removal first clears the check flag of the last visible option
     * and recalculates the answer, then lowers the count, and the buttons are disabled at 8 and 2.
     */
    private void changeItemView(LinearLayout options, boolean isAdd) {
        int answerItemStart;
        int addIndex;
        if (isAdd) {
            optionsCount++;
        } else {
            checkList.set(optionsCount - 1, false);
            checkOptionsSettingAnswer();
            optionsCount--;
        }
        optionsQuery.id(R.id.iv_add).enable(optionsCount != OPTIONS_COUNT_MAX);
        optionsQuery.id(R.id.iv_sub).enable(optionsCount != OPTIONS_COUNT_MIN);

        // Above four options the second row is shown; at four or fewer it is hidden and its check
        // icons are cleared.
        if (optionsCount > OPTIONS_COUNT_DEFAULT) {
            options.getChildAt(1).setVisibility(View.VISIBLE);
        } else {
            LinearLayout tempLayout = (LinearLayout) options.getChildAt(1);
            tempLayout.setVisibility(View.GONE);
            for (int i = 0; i < tempLayout.getChildCount(); i++) {
                tempLayout.getChildAt(i).findViewById(R.id.iv_check).setVisibility(View.INVISIBLE);
            }
        }
        // Picks the row holding the last visible option and how many of its children to show, e.g.
        // six options give row 1 with two shown and two hidden, and three options give row 0 with
        // three shown.
        addIndex = optionsCount > OPTIONS_COUNT_DEFAULT ? 1 : 0;
        answerItemStart = optionsCount;
        if (answerItemStart > OPTIONS_COUNT_DEFAULT) {
            answerItemStart -= OPTIONS_COUNT_DEFAULT;
        }

        LinearLayout layout = (LinearLayout) options.getChildAt(addIndex);
        // Each row must hold exactly four option views, as initItemView builds them, or nothing is
        // changed.
        if (layout.getChildCount() != 4) return;
        for (int i = 0; i < answerItemStart; i++) {
            layout.getChildAt(i).setVisibility(View.VISIBLE);
        }
        for (int i = answerItemStart; i < OPTIONS_COUNT_DEFAULT; i++) {
            layout.getChildAt(i).setVisibility(View.GONE);
            layout.getChildAt(i).findViewById(R.id.iv_check).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Steps the countdown by one minute; text that cannot be parsed counts as 1, and the result is
     * raised to the minimum, so minus at 1 stays at 1 with minus disabled.
     */
    private void changeCountDown(boolean isAdd) {
        String timeText = etCountDown.getText().toString();
        int time;
        try {
            time = Integer.parseInt(timeText);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            time = 1;
        }
        if (isAdd) {
            time++;
        } else {
            time--;
        }
        time = time > TIME_MINUTE_MIN ? time : TIME_MINUTE_MIN;
        questionQuery.id(R.id.iv_add).enable(time != TIME_MINUTE_MAX);
        questionQuery.id(R.id.iv_sub).enable(time != TIME_MINUTE_MIN);
        // Writing the new value also runs countDownWatcher, which sets the button states again
        // from the same number.
        etCountDown.setText(String.valueOf(time));
    }

    /**
     * Lists the checked letters from checkList, where 65 is 'A', e.g. flags at 0 and 2 give "A C
     * ", and sets hasSetRightAnswer when any flag is set.
     */
    private void checkOptionsSettingAnswer() {
        int selectCount = checkList.size();
        int result = 0;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectCount; i++) {
            if (checkList.get(i)) {
                hasSetRightAnswer = true;
                sb.append((char) (65 + i)).append(" ");
            } else {
                result++;
            }
        }
        hasSetRightAnswer = selectCount != result;
        TextView publishTv = questionQuery.id(R.id.tv_publish).view();
        if (hasSetRightAnswer) {
            String tip = context.getString(R.string.base_timer_setted_answer, sb.toString());
            SpannableStringBuilder builder = new SpannableStringBuilder(tip);
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_assistant_text_color));
            // The text after the full-width colon is colored with the assistant color; without
            // that colon the whole text keeps its default color.
            int index = tip.indexOf("：");
            if (index != -1) {
                builder.setSpan(greenSpan, index + 1, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            optionsQuery.id(R.id.tv_setting_answer).text(builder);
            publishTv.setSelected(true);
        } else {
            optionsQuery.id(R.id.tv_setting_answer).text(getString(R.string.base_timer_setting_answer));
            publishTv.setSelected(false);
        }
    }

    /**
     * With neither judgement option marked it returns the plain prompt; otherwise it takes the
     * side of the shown "right/wrong" type that matches the flag, using an empty answer if the
     * split fails.
     */
    private CharSequence getJudgementSettingAnswer() {
        String str;
        if (!isRight && !isWrong) {
            str = getString(R.string.base_timer_setting_answer);
        } else {
            try {
                TextView tvType = judgementQuery.id(R.id.tv_judgement_type).view();
                String type = tvType.getText().toString().trim();
                String[] array = type.split("/");
                str = isRight ? array[0] : array[1];
            } catch (Exception e) {
                str = "";
                e.printStackTrace();
            }
            str = context.getString(R.string.base_timer_setted_answer, str);
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_assistant_text_color));
            int index = str.indexOf("：");
            if (index != -1) {
                builder.setSpan(greenSpan, index + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return builder;
        }
        return str;
    }

    /**
     * On a press during custom editing, focus leaves both editors only when the touch is outside
     * both and both are filled, which runs their focus listeners and applies the custom type.
     */
    @Override
    protected boolean onTouchEvent(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isCustomEdit) {//自定义时，点击编辑框以外的地方，清除编辑框焦点
                boolean clear = false;
                EditText etRight = judgementQuery.id(R.id.et_option_right).view();
                EditText etWrong = judgementQuery.id(R.id.et_option_wrong).view();
                if (clearEditTextFocus(etRight, event) && clearEditTextFocus(etWrong, event)) {
                    if (!TextUtils.isEmpty(etRight.getText()) && !TextUtils.isEmpty(etWrong.getText())) {
                        clear = true;
                    }
                }
                if (clear) {
                    etRight.clearFocus();
                    etWrong.clearFocus();
                }
            }
        }
        return super.onTouchEvent(v, event);
    }

    /**
     * Returns true when the event lies outside the view's window rectangle; a touch exactly on an
     * edge counts as outside because the comparisons are strict.
     */
    private boolean clearEditTextFocus(View view, MotionEvent event) {
        int[] location = {0, 0};
        view.getLocationInWindow(location);
        int left = location[0], top = location[1];
        int bottom = top + view.getHeight(),
                right = left + view.getWidth();
        boolean isInEt = event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom;
        return !isInEt;// 点击位置在编辑框区域内时返回 false
    }

    /**
     * Clears the editor: rebuilds the option views with fresh flags, returns to four options,
     * clears both judgement marks, the remark and the countdown; in judgement mode the publish
     * button keeps its selected look.
     */
    private void reset() {
        LinearLayout options = optionsQuery.id(R.id.ll_options_container).view();
        options.removeAllViews();
        initItemView(options);
        optionsCount = OPTIONS_COUNT_DEFAULT;
        optionsQuery.id(R.id.iv_add).enable(true);
        optionsQuery.id(R.id.iv_sub).enable(true);
        optionsQuery.id(R.id.tv_setting_answer).text(getString(R.string.base_timer_setting_answer));

        isRight = false;
        isWrong = false;
        judgementQuery.id(R.id.iv_check_right).invisible();
        judgementQuery.id(R.id.iv_check_wrong).invisible();
        CharSequence answer = getJudgementSettingAnswer();
        judgementQuery.id(R.id.tv_setting_answer).text(answer);

        etRemark.setText("");
        etCountDown.setText(String.valueOf(TIME_MINUTE_MIN));
        TextView publishTv = questionQuery.id(R.id.tv_publish).view();

        if (!isJudgement) {
            publishTv.setSelected(false);
        }
        hasSetRightAnswer = false;
    }

    /**
     * Builds a new quiz from the editor and asks the view model to start it; the page switches
     * only when the start event arrives.
     */
    private void publish() {
        if (!hasSetRightAnswer && !isJudgement) {
            showToastMessage(getString(R.string.base_timer_setting_answer));
            return;
        }
        if (isJudgement && !isWrong && !isRight) {
            //正确和错误选项都不选也可以提交
        }
        // 自定义判断题类型编辑未完成时不能发布
        if (isJudgement && isCustomEdit) {
            showToastMessage(getString(R.string.base_answerer_setting_edit_tip));
            return;
        }

        LPAnswerModel model = new LPAnswerModel();
        model.setType(isJudgement);
        try {

            int timeMinute = Integer.parseInt(etCountDown.getText().toString());
            // Minutes become seconds, e.g. 5 gives 300; an unreadable field falls back to one
            // minute.
            model.duration = timeMinute * 60;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            model.duration = TIME_MINUTE_MIN * 60;
        }
        // The remark is trimmed and newlines become spaces, and the start time is taken from the
        // device clock.
        model.setDescription(etRemark.getText().toString().trim().replaceAll("\n", " "));
        model.timeStart = System.currentTimeMillis();
        if (isJudgement) {
            model.options = getJudgementOptionList();
        } else {
            model.options = getSheetOptionList();
        }
        Switch swShowAnswer = questionQuery.id(R.id.sw_show_answer).view();
        model.isShowAnswer = swShowAnswer.isChecked();
        routerListener.getLiveRoom().getToolBoxVM().requestAnswerStart(model);
    }

    /**
     * Ends any running quiz, asks for the answerer component to be destroyed, then has the router
     * dismiss the window.
     */
    private void closeWindow() {
        //强制关闭
        LPRxUtils.dispose(timeDisposable);
        routerListener.getLiveRoom().getToolBoxVM().requestAnswerEnd(false, 0L);
        routerListener.getLiveRoom().getToolBoxVM().requestComponentDestroy(LPConstants.ComponentType.Answerer);
        closeSelf();
    }

    private void closeSelf() {
        routerListener.onDismissAnswerer();
    }

    /**
     * Toggles the check flag of one option, shows or hides its tick and recalculates the answer
     * line; index is fixed when the option view is created.
     */
    class ClickListener implements View.OnClickListener {
        private int index;
        private ImageView imageView;

        public ClickListener(int index, ImageView ivCheck) {
            this.index = index;
            imageView = ivCheck;
        }

        @Override
        public void onClick(View v) {
            boolean lpChecked = !checkList.get(index);
            checkList.set(index, lpChecked);
            imageView.setVisibility(lpChecked ? View.VISIBLE : View.INVISIBLE);
            checkOptionsSettingAnswer();
        }
    }


    /**
     * Opens the judgement type menu below its row: it closes the keyboard, turns the arrow, sizes
     * the popup to the row's width and lists activeJudegementTypes.
     */
    private void showJudgementMenu() {
        hideInput(context, view);
        ImageView ivDown = judgementQuery.id(R.id.iv_judgement_type).view();
        ivDown.animate().rotation(180);
        PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(judgementQuery.id(R.id.ll_judgement_type).view().getWidth());
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.base_common_stronger_layer_bg_with_stroke));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.uibase_item_judgement_menu, activeJudegementTypes);
        ListView lvType = new ListView(context);
        lvType.setDividerHeight(0);
        lvType.setAdapter(adapter);
        lvType.setOnItemClickListener((parent, view, position, id) -> {
            // The last menu item opens the custom editors and restores the full list, since no
            // fixed type is chosen yet.
            if (position == activeJudegementTypes.size() - 1) {
                judgementQuery.id(R.id.tv_option_right).invisible();
                judgementQuery.id(R.id.tv_option_wrong).invisible();
                judgementQuery.id(R.id.et_option_right).visible();
                judgementQuery.id(R.id.et_option_wrong).visible();
                isCustomEdit = true;
                judgementQuery.id(R.id.tv_judgement_type).text(activeJudegementTypes.get(position));
                activeJudegementTypes.clear();
                activeJudegementTypes.addAll(judgementTypes);
            } else {
                // A fixed type is split at "/" into the right and wrong labels, the answer line is
                // refreshed, and the menu becomes the full list without the chosen type.
                String typeStr = activeJudegementTypes.get(position);
                judgementQuery.id(R.id.tv_judgement_type).text(typeStr);
                String[] array = new String[2];
                try {

                    array = typeStr.split("/");
                } catch (Exception e) {
                    e.printStackTrace();
                    array[0] = "";
                    array[1] = "";
                }
                judgementQuery.id(R.id.tv_option_right).text(array[0]);
                judgementQuery.id(R.id.tv_option_wrong).text(array[1]);
                CharSequence answer = getJudgementSettingAnswer();
                judgementQuery.id(R.id.tv_setting_answer).text(answer);
                activeJudegementTypes.clear();
                activeJudegementTypes.addAll(judgementTypes);
                activeJudegementTypes.remove(typeStr);
                // Picking a fixed type while custom editing closes the editors and shows the
                // labels again.
                if (isCustomEdit) {
                    judgementQuery.id(R.id.tv_option_right).visible();
                    judgementQuery.id(R.id.tv_option_wrong).visible();
                    judgementQuery.id(R.id.et_option_right).invisible();
                    judgementQuery.id(R.id.et_option_wrong).invisible();
                    isCustomEdit = false;
                }
            }
            popupWindow.dismiss();
        });
        popupWindow.setContentView(lvType);
        // Turns the arrow back whenever the popup closes, whether by a pick or by a touch outside.
        popupWindow.setOnDismissListener(() -> {
            judgementQuery.id(R.id.iv_judgement_type).view().animate().rotation(0);
        });
        popupWindow.showAsDropDown(judgementQuery.id(R.id.ll_judgement_type).view());
    }

    /**
     * Builds one option per visible letter, e.g. a count of 3 gives A, B and C, each marked
     * correct from checkList.
     */
    private List<LPAnswerSheetOptionModel> getSheetOptionList() {
        List<LPAnswerSheetOptionModel> list = new ArrayList<>();
        for (int i = 0; i < optionsCount; i++) {
            LPAnswerSheetOptionModel optionModel = new LPAnswerSheetOptionModel();
            optionModel.isRight = checkList.get(i);
            optionModel.isCorrect = optionModel.isRight;
            optionModel.text = String.valueOf((char) (65 + i));
            list.add(optionModel);
        }
        return list;
    }

    /**
     * Publishes the right-side option first and the wrong side second, the order the answering and
     * result pages read by index.
     */
    private List<LPAnswerSheetOptionModel> getJudgementOptionList() {
        List<LPAnswerSheetOptionModel> list = new ArrayList<>();
        LPAnswerSheetOptionModel optionRight = new LPAnswerSheetOptionModel();
        LPAnswerSheetOptionModel optionWrong = new LPAnswerSheetOptionModel();
        TextView tvRight = judgementQuery.id(R.id.tv_option_right).view();
        TextView tvWrong = judgementQuery.id(R.id.tv_option_wrong).view();
        optionRight.text = tvRight.getText().toString().trim();
        optionRight.isRight = isRight;
        optionRight.isCorrect = optionRight.isRight;
        optionWrong.text = tvWrong.getText().toString().trim();
        optionWrong.isRight = isWrong;
        optionWrong.isCorrect = optionWrong.isRight;
        list.add(optionRight);
        list.add(optionWrong);
        return list;
    }


    /**
     * Gathers non-teacher, non-assistant users from the online groups, tagging each with its
     * group; if none are found it falls back to the room's plain student list.
     */
    private Set<LPUserModel> getStudentList() {
        Set<LPUserModel> students = new HashSet<>();
        List<LPGroupItem> groups = routerListener.getLiveRoom().getOnlineUserVM().getGroupList();
        for (LPGroupItem group : groups) {
            for (LPUserModel user : group.userModelList) {
                if (user.getType() != LPConstants.LPUserType.Teacher && user.getType() != LPConstants.LPUserType.Assistant) {
                    user.groupItem = group.groupItemModel;
                    students.add(user);
                }
            }
        }
        if (students.isEmpty()) {
            Set<LPUserModel> set = routerListener.getLiveRoom().getOnlineUserVM().getStudentList();
            if (set != null && !set.isEmpty()) {
                students.addAll(set);
            }
        }
        return students;
    }

    /**
     * Joins the text of every option marked right, each followed by a space, e.g. "A C "; with
     * none marked it is empty.
     */
    private String getRightAnswer() {
        StringBuilder rightAnswer = new StringBuilder();
        int length = lpAnswerModel.options.size();
        for (int i = 0; i < length; i++) {
            LPAnswerSheetOptionModel model = lpAnswerModel.options.get(i);
            if (model.isRight) {
                rightAnswer.append(model.text).append(" ");
            }
        }
        return rightAnswer.toString();
    }
}
