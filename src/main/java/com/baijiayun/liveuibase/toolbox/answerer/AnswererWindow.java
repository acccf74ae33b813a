/*
 * Runs an answer-sheet window in two phases: a student picks options and submits, then the window
 * is rebuilt to show the picks against the correct answers. An AnswererPresenter created in the
 * constructor drives it through the AnswererContract.View callbacks. initView builds the answering
 * content, timeDown updates the countdown, onReset rebuilds the options, doOnClose locks input and
 * onShowAnswer swaps in the result layout. Option taps go through ClickListener, which changes the
 * isActive flags on the shared option models and pushes the list through an RxJava emitter whose
 * filter decides whether submit is enabled.
 */
package com.baijiayun.liveuibase.toolbox.answerer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPAnswerSheetOptionModel;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseWindow;
import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;
import com.baijiayun.liveuibase.utils.drawable.StateListDrawableBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AnswererWindow extends BaseWindow implements AnswererContract.View {

    /**
     * Wraps the answering content inflated in initView; doOnClose, onReset and timeDownClose read
     * through it, so they need initView to have run first.
     */
    private QueryPlus studentQuery;
    private AnswererContract.Presenter presenter;
    /**
     * Wraps the result content inflated in onShowAnswer; showAnswerJudgement and showAnswerOption
     * use it to toggle the no-answer text, so they only work after that inflation.
     */
    private QueryPlus answerShowQuery;
    private ClickListener clickListener;
    /**
     * True while the button acts as submit; after a successful submit it turns false and the same
     * button acts as modify, which resets the answers and unlocks the options.
     */
    private boolean canSubmit = true;
    private TextView tvEndTimeTip;
    private TextView tvRemark;
    /**
     * Captured when initView subscribes its Observable; each ClickListener tap pushes the option
     * list through it to refresh the submit button state. It is null before that, and taps check
     * for null.
     */
    private ObservableEmitter<List<LPAnswerSheetOptionModel>> emitter;
    private TextView tvSubmit;
    /**
     * Check mark of the currently chosen option in single-choice mode; its tag holds the option
     * model so a later tap can clear that model's isActive flag.
     */
    private ImageView singleCheckedImageView;

    public AnswererWindow(Context context, LPAnswerModel model) {
        super(context);
        // The presenter is assigned before setAnswererDatas is called, so the field is already set
        // if the presenter calls back into this window.
        presenter = new AnswererPresenter(this, routerListener);
        presenter.setAnswererDatas(model);
        allowTouch = true;
    }

    /**
     * Returns true when at most one option is flagged isCorrect or isRight, which makes the option
     * grid act as single choice. An empty list also counts as single. With flags on A and Observable it
     * returns false as soon as the second flag is seen, which gives toggling multi-select.
     */
    private boolean checkSingleOption(List<LPAnswerSheetOptionModel> options) {
        int count = 0;
        for (LPAnswerSheetOptionModel optionModel : options) {
            if (optionModel.isCorrect || optionModel.isRight) {
                count++;
            }
            if (count >= 2) {
                return false;
            }
        }
        return true;
    }

    /**
     * Lays out a true/false question as two items side by side; with any other count it logs,
     * shows an error toast and adds nothing. Each listener keeps its own index so a tap can flip
     * the pair, and only the icon and check mark take taps, not the text.
     */
    private void generateJudgementView(LinearLayout optionsLayout, List<LPAnswerSheetOptionModel> optionModelList) {
        if (optionModelList.size() != 2) {
            LPLogger.w("judgement size more than 2 ,onError");
            showToastMessage(getString(R.string.base_answerer_judgement_error));
            return;
        }
        int index = 0;
        int size = optionModelList.size();
        while (index < size) {
            LPAnswerSheetOptionModel optionModel = optionModelList.get(index);
            View view = View.inflate(context, R.layout.uibase_answerer_item_judgement, null);
            TextView tvText = view.findViewById(R.id.tv_option);
            ImageView ivIcon = view.findViewById(R.id.iv_option);
            Drawable iconBackground = new DrawableBuilder().oval().solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr
                    .base_theme_live_product_color)).build();
            ivIcon.setBackground(iconBackground);
            ImageView ivCheck = view.findViewById(R.id.iv_check);
            // first option is "right", second is "wrong"
            ivIcon.setImageResource(index == 0 ? R.drawable.base_answer_judgement_right : R.drawable.base_answer_judgement_wrong);
            tvText.setText(optionModel.text);
            ivCheck.setVisibility(optionModel.isActive ? View.VISIBLE : View.INVISIBLE);
            // This listener finds its pair through optionsLayout's children by index, so
            // optionsLayout must hold only these two items in this order; initView starts from a
            // fresh layout and onReset clears it first.
            clickListener = new ClickListener(optionsLayout, index);
            clickListener.options = optionModelList;
            ivIcon.setOnClickListener(clickListener);
            ivCheck.setOnClickListener(clickListener);
            optionsLayout.setOrientation(LinearLayout.HORIZONTAL);
            optionsLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DisplayUtils.dip2px(context, 12);
            layoutParams.rightMargin = DisplayUtils.dip2px(context, 12);
            layoutParams.topMargin = DisplayUtils.dip2px(context, 8);
            optionsLayout.addView(view, layoutParams);
            index++;
        }
    }

    /**
     * Lays out choice options in rows of four; six options, for example, give a row of four and a
     * row of two. Every option's text and check mark share one listener that sees the whole list.
     * Pre-selected options show their check mark, and the last active one becomes
     * singleCheckedImageView so a single-choice tap can clear it.
     */
    private void generateOptionsView(LinearLayout optionsLayout, List<LPAnswerSheetOptionModel> optionModelList) {
        LinearLayout linearLayout = null;
        int size = optionModelList.size();
        int index = 0;
        while (index < size) {
            LPAnswerSheetOptionModel optionModel = optionModelList.get(index);
            View view = View.inflate(context, R.layout.uibase_answerer_item_check_option, null);
            TextView tvOption = view.findViewById(R.id.tv_option);
            tvOption.setBackground(getStateListDrawable(context));
            ImageView ivCheck = view.findViewById(R.id.iv_check);
            clickListener = new ClickListener(optionModel, ivCheck);
            clickListener.options = optionModelList;
            tvOption.setOnClickListener(clickListener);
            ivCheck.setOnClickListener(clickListener);
            ivCheck.setVisibility(optionModel.isActive ? View.VISIBLE : View.INVISIBLE);
            if (optionModel.isActive) {
                singleCheckedImageView = ivCheck;
                ivCheck.setTag(optionModel);
            }
            tvOption.setText(optionModel.text);
            // start a new row every 4 options
            if (index % 4 == 0) {
                // The first row is created at index 0, so linearLayout is already set when the
                // addView below runs.
                linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                optionsLayout.setGravity(Gravity.CENTER);
                optionsLayout.setOrientation(LinearLayout.VERTICAL);
                optionsLayout.addView(linearLayout, layoutParams);
            }
            LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            viewLayoutParams.leftMargin = DisplayUtils.dip2px(context, 8);
            viewLayoutParams.rightMargin = DisplayUtils.dip2px(context, 8);
            viewLayoutParams.topMargin = DisplayUtils.dip2px(context, 8);
            linearLayout.addView(view, viewLayoutParams);
            index++;
        }
    }

    /**
     * Option circle background: unselected options draw in the theme product color and selected
     * ones in base_toolbar_red, which showAnswerOption uses to mark wrong choices.
     */
    private Drawable getStateListDrawable(Context context) {
        Drawable checked = new DrawableBuilder().oval().solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr
                .base_theme_live_product_color)).build();
        Drawable normal = new DrawableBuilder().oval().solidColor(ContextCompat.getColor(context, R.color.base_toolbar_red)).build();
        return new StateListDrawableBuilder().normal(checked).selected(normal).build();
    }

    /**
     * Submit background: a rounded product-color shape while enabled and the dialog negative color
     * while disabled, so setEnabled alone changes how the button looks.
     */
    private Drawable getSubmitDrawable(Context context) {
        Drawable enabled = new DrawableBuilder().solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr
                .base_theme_live_product_color)).cornerRadius(context.getResources()
                .getDimensionPixelSize(R.dimen.base_common_bg_radius)).build();
        Drawable disable = new DrawableBuilder().solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr
                .base_theme_dialog_negative_bg_color)).cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .build();
        return new StateListDrawableBuilder().normal(enabled).disabled(disable).build();
    }

    /**
     * Formats seconds as zero-padded minutes and seconds, for example 125 gives "02:05". Minutes
     * are not capped, so 6000 gives "100:00".
     */
    private String getTimeString(long seconds) {
        long minute = seconds / 60;
        long second = seconds % 60;
        StringBuilder builder = new StringBuilder();
        if (minute < 10) {
            builder.append("0");
        }
        builder.append(minute);
        builder.append(":");
        if (second < 10) {
            builder.append("0");
        }
        builder.append(second);
        return builder.toString();
    }

    /**
     * Sets enabled on the view and recursively on every descendant, so a whole options container
     * is locked or unlocked in one call.
     */
    private void setClickable(View view, boolean clickable) {
        view.setEnabled(clickable);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int index = 0; index < count; index++) {
                View child = viewGroup.getChildAt(index);
                setClickable(child, clickable);
            }
        }
    }

    /**
     * Shows the student's true/false pick. With no pick it shows the no-answer text and hides the
     * layout; with more than one entry it returns without adding anything. checked is 0 when the
     * pick matches the right answer. Example: the right index is 0 and the pick is 1, so checked
     * is 1 and the icon is base_show_answer_wrong_checked on the checked background.
     */
    private void showAnswerJudgement(LinearLayout optionsLayout, List<String> selectStrings, int selectIndex, int rightIndex) {
        int validCount = selectStrings.size();
        answerShowQuery.id(R.id.tv_no_answer).visibility(validCount == 0 ? View.VISIBLE : View.GONE);
        optionsLayout.setVisibility(validCount == 0 ? View.GONE : View.VISIBLE);
        if (validCount != 1) {
            return;
        }
        String answerString = selectStrings.get(0);
        int checked = selectIndex == rightIndex ? 0 : 1;
        View view = View.inflate(context, R.layout.uibase_answerer_item_judgement, null);
        TextView tvText = view.findViewById(R.id.tv_option);
        ImageView ivIcon = view.findViewById(R.id.iv_option);
        ImageView ivCheck = view.findViewById(R.id.iv_check);
        tvText.setText(answerString);
        ivCheck.setVisibility(View.GONE);
        // Padding keeps the icon inside its circle background.
        int paddingDp = DisplayUtils.dip2px(context, 4);
        ivIcon.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
        ivIcon.setImageResource(checked != 0 ? (selectIndex == 0 ? R.drawable.base_show_answer_right_checked : R.drawable
                .base_show_answer_wrong_checked) : selectIndex == 0 ? R.drawable.base_answer_judgement_right : R.drawable
                .base_answer_judgement_wrong);
        Drawable checkedBackground = ContextCompat.getDrawable(context, R.drawable.base_bg_check_answerer_option_checked);
        Drawable normalBackground = new DrawableBuilder().oval().solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr
                .base_theme_live_product_color)).build();
        ivIcon.setBackground(checked == 0 ? normalBackground : checkedBackground);
        optionsLayout.setOrientation(LinearLayout.HORIZONTAL);
        optionsLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DisplayUtils.dip2px(context, 12);
        layoutParams.rightMargin = DisplayUtils.dip2px(context, 12);
        layoutParams.topMargin = DisplayUtils.dip2px(context, 12);
        layoutParams.bottomMargin = DisplayUtils.dip2px(context, 12);
        optionsLayout.addView(view, layoutParams);
    }

    /**
     * Shows each chosen option in rows of four with the check marks hidden. An empty selection
     * shows the no-answer text and hides the layout.
     */
    private void showAnswerOption(LinearLayout optionsLayout, List<String> selectStringList, List<String> rightContent) {
        int count = selectStringList.size();
        answerShowQuery.id(R.id.tv_no_answer).visibility(count == 0 ? View.VISIBLE : View.GONE);
        optionsLayout.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        LinearLayout linearLayout = null;
        for (int index = 0; index < count; index++) {
            String selectString = selectStringList.get(index);
            View view = View.inflate(context, R.layout.uibase_answerer_item_check_option, null);
            TextView tvOption = view.findViewById(R.id.tv_option);
            tvOption.setBackground(getStateListDrawable(context));
            ImageView ivCheck = view.findViewById(R.id.iv_check);
            ivCheck.setVisibility(View.GONE);
            tvOption.setText(selectString);
            // wrong choices are shown in the selected state
            tvOption.setSelected(!rightContent.contains(selectString));
            if (index % 4 == 0) {
                // Same four-per-row grouping as generateOptionsView.
                linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                optionsLayout.setGravity(Gravity.CENTER);
                optionsLayout.setOrientation(LinearLayout.VERTICAL);
                optionsLayout.addView(linearLayout, layoutParams);
            }
            LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            viewLayoutParams.leftMargin = DisplayUtils.dip2px(context, 8);
            viewLayoutParams.rightMargin = DisplayUtils.dip2px(context, 8);
            viewLayoutParams.topMargin = DisplayUtils.dip2px(context, 8);
            viewLayoutParams.bottomMargin = DisplayUtils.dip2px(context, 8);
            linearLayout.addView(view, viewLayoutParams);
        }
    }

    /**
     * Shows the close tip and disables every option and the submit button, so no more answers can
     * be made.
     */
    @Override
    public void doOnClose() {
        studentQuery.id(R.id.tv_close_tip).visible();
        setClickable(studentQuery.id(R.id.ll_options_container).view(), false);
        tvSubmit.setEnabled(false);
    }

    @Override
    public void endAnswer() {
        showToastMessage(getString(R.string.base_answerer_end));
        presenter.closeWindow();
    }

    /**
     * Hides the header close icon and inflates the student layout into the container. It then
     * wires the submit button and the submit-state stream, shows the remark only for a non-empty
     * description, prints the starting countdown and generates the true/false or choice options.
     */
    @Override
    public void initView(LPAnswerModel answerModel) {
        canSubmit = true;
        $.id(R.id.iv_close).invisible();
        TextView tvTitle = $.id(R.id.tv_name).view();
        tvTitle.setTextSize(12);
        LinearLayout rootView = $.id(R.id.ll_container).view();
        rootView.removeAllViews();
        View contentView = View.inflate(context, R.layout.uibase_answerer_window_student, null);
        studentQuery = QueryPlus.with(contentView);
        rootView.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                .WRAP_CONTENT));
        LinearLayout optionsLayout = studentQuery.id(R.id.ll_options_container).view();
        tvSubmit = studentQuery.id(R.id.tv_submit).view();
        tvSubmit.setBackground(getSubmitDrawable(context));
        // Taps within 500 ms of an accepted one are dropped. In submit mode a successful submit
        // switches the button to modify and locks the options, while a failed submit leaves
        // everything as it was. In modify mode the tap resets the presenter's answers, unlocks the
        // options and switches the button back to submit.
        compositeDisposable.add(studentQuery.id(R.id.tv_submit).clicks().throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(e -> {
            if (canSubmit) {
                if (presenter.submitAnswers()) {
                    showToastMessage(getString(R.string.base_answerer_submit_success));
                    tvSubmit.setText(getString(R.string.base_answerer_modify));
                    canSubmit = false;
                    setClickable(optionsLayout, false);
                } else {
                    showToastMessage(getString(R.string.base_answerer_submit_fail));
                    LPLogger.w("submit onError");
                }
            } else {
                canSubmit = true;
                presenter.reset();
                setClickable(optionsLayout, true);
                tvSubmit.setText(getString(R.string.base_answerer_submit));
            }
        }));
        // enable the submit button once any option is selected
        compositeDisposable.add(Observable.<List<LPAnswerSheetOptionModel>>create(emitter -> {
            // Keeps the emitter for later taps and emits the starting options at once, so options
            // that are already selected enable the button from the start.
            this.emitter = emitter;
            emitter.onNext(answerModel.options);
        }).observeOn(AndroidSchedulers.mainThread()).filter(lpAnswerSheetOptionModels -> {
            for (LPAnswerSheetOptionModel optionModel : lpAnswerSheetOptionModels) {
                if (optionModel.isActive) {
                    return !tvSubmit.isEnabled();
                }
            }
            tvSubmit.setEnabled(!canSubmit);
            return false;
        }).subscribe(s -> tvSubmit.setEnabled(true)));

        // Found before timeDown is called below, which skips while this view is null.
        tvEndTimeTip = contentView.findViewById(R.id.tv_endtime_tip);
        tvRemark = contentView.findViewById(R.id.tv_remark);
        tvRemark.setVisibility(TextUtils.isEmpty(answerModel.getDescription()) ? View.GONE : View.VISIBLE);
        tvRemark.setText(answerModel.getDescription());
        timeDown(answerModel.duration);
        List<LPAnswerSheetOptionModel> optionModels = answerModel.options;
        if (answerModel.isJudgement()) {
            generateJudgementView(optionsLayout, optionModels);
        } else {
            generateOptionsView(optionsLayout, optionModels);
        }
    }

    /**
     * Turns on the shadow and inflates the window frame with the common window background;
     * initView and onShowAnswer later fill its container.
     */
    @Override
    protected View onCreateView(Context context) {
        setNeedShowShadow(true);
        View contentView = View.inflate(context, R.layout.uibase_answerer_window, null);
        contentView.setBackground(ThemeDataUtil.getCommonWindowBg(context));
        return contentView;
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the base window's own cleanup.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onReset(LPAnswerModel answerModel) {
        LinearLayout optionsLayout = studentQuery.id(R.id.ll_options_container).view();
        canSubmit = true;
        tvSubmit.setText(getString(R.string.base_answerer_submit));
        tvSubmit.setEnabled(false);
        setClickable(optionsLayout, true);
        tvRemark.setVisibility(TextUtils.isEmpty(answerModel.getDescription()) ? View.GONE : View.VISIBLE);
        tvRemark.setText(answerModel.getDescription());
        studentQuery.id(R.id.tv_close_tip).gone();
        optionsLayout.removeAllViews();
        List<LPAnswerSheetOptionModel> optionModels = answerModel.options;
        if (answerModel.isJudgement()) {
            generateJudgementView(optionsLayout, optionModels);
        } else {
            generateOptionsView(optionsLayout, optionModels);
        }
        optionsLayout.requestLayout();
    }

    @Override
    public void onShowAnswer(LPAnswerModel answerModel) {
        showToastMessage(getString(R.string.base_answerer_end));
        $.id(R.id.iv_close).visible();
        $.id(R.id.iv_close).clicked(v -> presenter.closeWindow());
        TextView tvTitle = $.id(R.id.tv_name).view();
        tvTitle.setTextSize(12);
        tvTitle.setText(context.getString(R.string.base_tool_box_answerer));
        LinearLayout rootView = $.id(R.id.ll_container).view();
        rootView.removeAllViews();
        View contentView = View.inflate(context, R.layout.uibase_answer_show, null);
        answerShowQuery = QueryPlus.with(contentView);
        rootView.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                .WRAP_CONTENT));
        LinearLayout answerLayout = answerShowQuery.id(R.id.ll_answer_container).view();
        List<LPAnswerSheetOptionModel> optionModels = answerModel.options;
        List<String> selectStringList = new ArrayList<>();
        List<String> rightContentList = new ArrayList<>();
        StringBuilder rightContentBuilder = new StringBuilder();
        int rightIndex = -1;
        int selectIndex = -1;
        int size = optionModels.size();
        for (int index = 0; index < size; index++) {
            LPAnswerSheetOptionModel optionModel = optionModels.get(index);
            if (optionModel.isRight) {
                rightContentList.add(optionModel.text);
                // Choice answers are joined with spaces and end with a trailing space, as in "A Observable
                // ". True/false answers get no separator.
                rightContentBuilder.append(optionModel.text);
                if (!answerModel.isJudgement()) {
                    rightContentBuilder.append(" ");
                } else {
                    rightIndex = index;
                }
            }
            if (optionModel.isActive) {
                selectStringList.add(optionModel.text);
                if (answerModel.isJudgement()) {
                    selectIndex = index;
                }
            }
        }
        if (answerModel.isJudgement()) {
            showAnswerJudgement(answerLayout, selectStringList, selectIndex, rightIndex);
        } else {
            showAnswerOption(answerLayout, selectStringList, rightContentList);
        }
        // Example: right answers A and C pass "A C " into base_answerer_right.
        String formatString = context.getString(R.string.base_answerer_right, rightContentBuilder.toString());
        answerShowQuery.id(R.id.tv_standard_answer).text(formatString);
    }

    @Override
    public void timeDown(long time) {
        // Skips until initView has found the countdown view.
        if (tvEndTimeTip != null) {
            tvEndTimeTip.setText(context.getString(R.string.base_answerer_endtime_countdown, getTimeString(time)));
        }
    }

    @Override
    public void timeDownClose(long time) {
        // Writes into studentQuery's close tip, so initView must have run first.
        studentQuery.id(R.id.tv_close_tip).text(context.getString(R.string.base_answerer_endtime_close, time));
    }

    /**
     * Handles option taps in one of two modes picked by the constructor: option model and check
     * image for choice options, container and index for a true/false pair. options is set after
     * construction, and both paths read it.
     */
    class ClickListener implements View.OnClickListener {
        private LPAnswerSheetOptionModel optionModel;
        private ImageView imageView;
        private LinearLayout linearLayout;
        private int index;
        private List<LPAnswerSheetOptionModel> options;

        public ClickListener(LPAnswerSheetOptionModel optionModel, ImageView imageView) {
            this.optionModel = optionModel;
            this.imageView = imageView;
        }

        public ClickListener(LinearLayout linearLayout, int index) {
            this.linearLayout = linearLayout;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Choice option: checkSingleOption picks the mode from the answer flags on the whole
            // list, not from what the student has picked.
            if (imageView != null) {
                // single choice: deselect the previously checked option
                if (checkSingleOption(options)) {
                    if (singleCheckedImageView != null) {
                        singleCheckedImageView.setVisibility(View.INVISIBLE);
                        Object tag = singleCheckedImageView.getTag();
                        if (tag instanceof LPAnswerSheetOptionModel) {
                            ((LPAnswerSheetOptionModel) tag).isActive = false;
                        }
                    }
                    // Tapping the option that is already chosen clears it and then sets it again,
                    // so it stays chosen.
                    singleCheckedImageView = imageView;
                    singleCheckedImageView.setTag(optionModel);
                    optionModel.isActive = true;
                } else {
                    // Multi-choice: each tap toggles only this option.
                    optionModel.isActive = !optionModel.isActive;
                }
                imageView.setVisibility(optionModel.isActive ? View.VISIBLE : View.INVISIBLE);
            }
            if (linearLayout != null) {
                // otherIndex maps 0 to 1 and 1 to 0. Tapping the item that is already active
                // changes nothing, so once one item is picked one item always stays selected.
                int otherIndex = 1 - index;
                if (!options.get(index).isActive) {
                    options.get(index).isActive = true;
                    options.get(otherIndex).isActive = false;
                    linearLayout.getChildAt(index).findViewById(R.id.iv_check).setVisibility(View.VISIBLE);
                    linearLayout.getChildAt(otherIndex).findViewById(R.id.iv_check).setVisibility(View.INVISIBLE);
                }
            }
            // Pushes the updated list so initView's filter can enable or disable submit.
            if (emitter != null) {
                emitter.onNext(options);
            }
        }
    }
}
