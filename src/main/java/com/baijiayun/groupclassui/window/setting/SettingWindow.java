/*
 * Builds the room settings panel, with a close button, a mirror switch, a PPT definition choice
 * and a row of capture-resolution buttons for the local camera. The constructor reads the
 * recorder's maximum definition to hide buttons above it, and reads the current definition to
 * highlight one button. Clicks ask the recorder for a new capture definition and then re-read what
 * it reports, so the highlight follows the recorder rather than the click. lastResolutionType
 * records which button holds the single shared highlight drawable. For presenter users, the
 * buttons are enabled only while isReplacedUser is false, and this is checked again whenever the
 * camera-on stream emits.
 */
package com.baijiayun.groupclassui.window.setting;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ShadowUtil;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SettingWindow extends BaseWindow {

    /**
     * One rounded drawable in the theme's product colour, placed on at most one button at a time.
     * setEnableState changes its alpha, so dimming the buttons also dims the highlight.
     */
    private Drawable resolutionDrawable;
    /**
     * Starts as LOW before switchDefinition runs, so the first call clears the low button's
     * background and then highlights the actual definition.
     */
    private LPConstants.LPResolutionType lastResolutionType = LPConstants.LPResolutionType.LOW;

    public SettingWindow(Context context, boolean isMirrorOn, boolean isPPTDefinitionOriginal) {
        super(context);
        //关闭按钮
        $.id(R.id.setting_close_iv).clicked(v -> iRouter.getSubjectByKey(EventKey.SettingWindow).onNext(false));

        //镜像
        ((Switch) $.id(R.id.setting_mirror_switch).view()).setChecked(isMirrorOn);
        ((Switch) $.id(R.id.setting_mirror_switch).view()).setOnCheckedChangeListener((buttonView, isChecked) -> iRouter.getLiveRoom().requestMirrorMode(isChecked ? 1 : 0));
        //ppt清晰度

        ((RadioButton) $.id(R.id.setting_ppt_definition_original).view()).setChecked(isPPTDefinitionOriginal);
        ((RadioButton) $.id(R.id.setting_ppt_definition_smooth).view()).setChecked(!isPPTDefinitionOriginal);
        ((RadioGroup) $.id(R.id.ppt_definition).view()).setOnCheckedChangeListener((group, checkedId) -> {
            // The checked states above are set before this listener is attached, so building the
            // window sends no definition change. Any id other than the smooth button counts as
            // original, and the same boolean is passed to setPPTDefinition and to UpdatePPTView.
            if (checkedId == R.id.setting_ppt_definition_smooth) {
                iRouter.getLiveRoom().setPPTDefinition(false);
                iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(context.getString(R.string.setting_ppt_definition_switch_to_smooth_tip));
                iRouter.getSubjectByKey(EventKey.UpdatePPTView).onNext(false);
            } else {
                iRouter.getLiveRoom().setPPTDefinition(true);
                iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(context.getString(R.string.setting_ppt_definition_switch_to_original_tip));
                iRouter.getSubjectByKey(EventKey.UpdatePPTView).onNext(true);
            }
        });

        //分辨率

        resolutionDrawable = new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                .cornerRadius(DisplayUtils.dip2px(context, 16)).build();
        // Only hides buttons. For example, a maximum of HIGH hides 1080 and 720 and leaves low,
        // 360 and high.
        showResolutions(iRouter.getLiveRoom().getRecorder().getMaxVideoDefinition());
        // The highlight comes from the recorder's reported definition, not from the initial value
        // of lastResolutionType.
        switchDefinition(iRouter.getLiveRoom().getRecorder().getVideoDefinition());
        // Each handler does the same three steps: skip if this button is already highlighted,
        // request the definition, then highlight whatever getVideoDefinition now returns.
        $.id(R.id.tv_resolution_low).clicked(c -> {
            // lastResolutionType is the last definition the recorder reported. A repeated click on
            // the highlighted button therefore sends no request.
            if (lastResolutionType == LPConstants.LPResolutionType.LOW) {
                return;
            }
            iRouter.getLiveRoom().getRecorder().setCaptureVideoDefinition(LPConstants.LPResolutionType.LOW);
            switchDefinition(iRouter.getLiveRoom().getRecorder().getVideoDefinition());
        }).id(R.id.tv_resolution_360).clicked(c -> {
            if (lastResolutionType == LPConstants.LPResolutionType._360) {
                return;
            }
            iRouter.getLiveRoom().getRecorder().setCaptureVideoDefinition(LPConstants.LPResolutionType._360);
            switchDefinition(iRouter.getLiveRoom().getRecorder().getVideoDefinition());
        }).id(R.id.tv_resolution_high).clicked(c -> {
            if (lastResolutionType == LPConstants.LPResolutionType.HIGH) {
                return;
            }
            iRouter.getLiveRoom().getRecorder().setCaptureVideoDefinition(LPConstants.LPResolutionType.HIGH);
            switchDefinition(iRouter.getLiveRoom().getRecorder().getVideoDefinition());
        }).id(R.id.tv_resolution_720).clicked(c -> {
            if (lastResolutionType == LPConstants.LPResolutionType._720) {
                return;
            }
            iRouter.getLiveRoom().getRecorder().setCaptureVideoDefinition(LPConstants.LPResolutionType._720);
            switchDefinition(iRouter.getLiveRoom().getRecorder().getVideoDefinition());
        }).id(R.id.tv_resolution_1080).clicked(c -> {
            if (lastResolutionType == LPConstants.LPResolutionType._1080) {
                return;
            }
            iRouter.getLiveRoom().getRecorder().setCaptureVideoDefinition(LPConstants.LPResolutionType._1080);
            switchDefinition(iRouter.getLiveRoom().getRecorder().getVideoDefinition());
        });
        // Only presenter users get the enabled or disabled state. For everyone else the buttons
        // keep the state they had at inflation.
        if (iRouter.getLiveRoom().getSpeakQueueVM().isPresenterUser(iRouter.getLiveRoom().getCurrentUser())) {
            showEnableState(!iRouter.getLiveRoom().getSpeakQueueVM().isReplacedUser());
        }
        // Every camera-on emission triggers a recheck, whatever its boolean value, as long as the
        // current user is still the presenter. It is handled on the main thread because it touches
        // views.
        compositeDisposable.add(iRouter.getLiveRoom().getRecorder().getObservableOfCameraOn().observeOn(AndroidSchedulers.mainThread()).filter(aBoolean -> iRouter.getLiveRoom().getSpeakQueueVM().isPresenterUser(iRouter.getLiveRoom().getCurrentUser())).subscribe(aBoolean -> showEnableState(!iRouter.getLiveRoom().getSpeakQueueVM().isReplacedUser())));
    }

    /**
     * Grey assistant text and a disabled view mark a button as unavailable. The shared highlight
     * drawable goes to alpha 128 when disabled and 255 when enabled, whichever button carries it.
     */
    private void setEnableState(TextView textView, boolean isEnable) {
        textView.setTextColor(isEnable ? ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color) : ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_assistant_text_color));
        textView.setEnabled(isEnable);
        resolutionDrawable.setAlpha(isEnable ? 255 : 128);
    }

    /**
     * Maps a definition to its button. LOW and any type not listed fall to the low button. A null
     * drawable clears that button's background.
     */
    private void setResolutionDrawable(LPConstants.LPResolutionType type, @Nullable Drawable drawable, @ColorInt int textColor) {
        switch (type) {
            case _360:
                $.id(R.id.tv_resolution_360).view().setBackground(drawable);
                ((TextView) $.id(R.id.tv_resolution_360).view()).setTextColor(textColor);
                break;
            case HIGH:
                $.id(R.id.tv_resolution_high).view().setBackground(drawable);
                ((TextView) $.id(R.id.tv_resolution_high).view()).setTextColor(textColor);
                break;
            case _720:
                $.id(R.id.tv_resolution_720).view().setBackground(drawable);
                ((TextView) $.id(R.id.tv_resolution_720).view()).setTextColor(textColor);
                break;
            case _1080:
                $.id(R.id.tv_resolution_1080).view().setBackground(drawable);
                ((TextView) $.id(R.id.tv_resolution_1080).view()).setTextColor(textColor);
                break;
            case LOW:
            default:
                $.id(R.id.tv_resolution_low).view().setBackground(drawable);
                ((TextView) $.id(R.id.tv_resolution_low).view()).setTextColor(textColor);
                break;
        }
    }

    /**
     * setEnableState resets the text colour on all five buttons, so the last call puts the
     * positive text colour and the highlight back on the selected button.
     */
    private void showEnableState(boolean isEnable) {
        setEnableState(((TextView) $.id(R.id.tv_resolution_1080).view()), isEnable);
        setEnableState(((TextView) $.id(R.id.tv_resolution_720).view()), isEnable);
        setEnableState(((TextView) $.id(R.id.tv_resolution_high).view()), isEnable);
        setEnableState(((TextView) $.id(R.id.tv_resolution_360).view()), isEnable);
        setEnableState(((TextView) $.id(R.id.tv_resolution_low).view()), isEnable);
        setResolutionDrawable(lastResolutionType, resolutionDrawable, ThemeDataUtil.getColorFromThemeConfigByAttrId(context,
                R.attr.base_theme_dialog_positive_text_color));
    }

    /**
     * Hides every button above the given maximum. _1080 hides nothing, and LOW or an unknown type
     * leaves only the low button. Nothing is made visible again here.
     */
    private void showResolutions(LPConstants.LPResolutionType resolutionType) {
        switch (resolutionType) {
            case _1080:
                break;
            case _720:
                $.id(R.id.tv_resolution_1080).gone();
                break;
            case HIGH:
                $.id(R.id.tv_resolution_1080).gone();
                $.id(R.id.tv_resolution_720).gone();
                break;
            case _360:
                $.id(R.id.tv_resolution_1080).gone();
                $.id(R.id.tv_resolution_720).gone();
                $.id(R.id.tv_resolution_high).gone();
                break;
            case LOW:
            default:
                $.id(R.id.tv_resolution_1080).gone();
                $.id(R.id.tv_resolution_720).gone();
                $.id(R.id.tv_resolution_high).gone();
                $.id(R.id.tv_resolution_360).gone();
        }
    }

    /**
     * The parameter shadows the field. First the button named by the field is cleared to no
     * background with main text, then the new one is highlighted, then the field is updated. For
     * example, with the field at HIGH and an argument of _720, the high button is cleared and 720
     * gets the drawable. If both are the same type, the button ends up highlighted.
     */
    private void switchDefinition(LPConstants.LPResolutionType lastResolutionType) {
        setResolutionDrawable(this.lastResolutionType, null,
                ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color));
        setResolutionDrawable(lastResolutionType, resolutionDrawable,
                ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_positive_text_color));
        this.lastResolutionType = lastResolutionType;
    }

    @Override
    protected View onCreateView(Context context) {
        // Inflated with no parent, then given the common window background and a bound shadow.
        View view = LayoutInflater.from(context).inflate(R.layout.bjy_group_setting, null);
        view.setBackground(ThemeDataUtil.getCommonWindowBg(context));
        ShadowUtil.setViewBoundShadow(view);
        return view;
    }

    /**
     * Hides the room section and the mirror switch. The PPT definition and resolution controls
     * stay visible.
     */
    public void setStudentSetting() {
        $.id(R.id.setting_room).view().setVisibility(View.GONE);
        $.id(R.id.setting_mirror_switch).view().setVisibility(View.GONE);
    }
}
