/*
 * The status bar view, which wires the setting, close and help buttons to its own
 * StatusBarPresenter and shows the class name, the class time and a network label. The constructor
 * hands the presenter this window's router. onRoomStatusChange then subscribes the presenter when
 * the room is active and unsubscribes it otherwise. Uplink and downlink rates are cached
 * separately, so the percentage shows the larger one, while the quality text comes from whichever
 * direction reported last.
 */
package com.baijiayun.groupclassui.window.status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;

public class StatusBarWindow extends BaseWindow implements StatusBarContract.View {

    private StatusBarContract.Presenter presenter;

    public StatusBarWindow(Context context) {
        super(context);
        // The presenter is created here instead of through setPresenter, which does nothing.
        presenter = new StatusBarPresenter(this, context);
        $.id(R.id.container_status_bar_setting).visible().clicked(v -> presenter.setting());
        $.id(R.id.container_status_bar_close).clicked(v -> presenter.exit());
        $.id(R.id.container_status_bar_help).clicked(v -> presenter.help());
        showResetStatusBarText();
        // On tablets, the rules that place the time container between its neighbours are removed,
        // so it no longer depends on them.
        if (DisplayUtils.isPad(context)) {
            View statusBarClassTimeContainer = $.id(R.id.status_bar_class_time_container).view();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) statusBarClassTimeContainer.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.END_OF);
            layoutParams.removeRule(RelativeLayout.START_OF);
            statusBarClassTimeContainer.setLayoutParams(layoutParams);
        }
        // Must run before onRoomStatusChange calls subscribe, which reads the live room through
        // the router.
        presenter.setRouter(iRouter);
    }

    /**
     * The last rates from each direction. They keep their values after a reset until new reports
     * arrive.
     */
    private double lastDownLossRate = 0;
    private double lastUpLossRate = 0;

    private void updateNetworkStatusLabel(LPConstants.MediaNetworkQuality networkQuality) {
        // Shows the larger rate truncated to an int. For example, down 3.7 and up 1.2 give "3%".
        // The quality is the one passed in, not the worse of the two.
        $.id(R.id.container_status_bar_rate).text((int) Math.max(lastDownLossRate, lastUpLossRate) + "%");
        // No default branch, so a quality not listed leaves the label as it was.
        switch (networkQuality) {
            case EXCELLENT:
                $.id(R.id.container_status_bar_network_status).textColor(R.color.bjysc_net_good).text(R.string.bjysc_net_good);
                break;
            case GOOD:
                $.id(R.id.container_status_bar_network_status).textColor(R.color.bjysc_net_normal).text(R.string.bjysc_net_normal);
                break;
            case BAD:
                $.id(R.id.container_status_bar_network_status).textColor(R.color.bjysc_net_bad).text(R.string.bjysc_net_bad);
                break;
            case TERRIBLE:
                $.id(R.id.container_status_bar_network_status).textColor(R.color.bjysc_net_terrible).text(R.string.bjysc_net_terrible);
                break;
        }
    }

    @Override
    protected View onCreateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.bjy_group_window_status_bar, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    /**
     * Acts only when the base class returns true. This method always returns true.
     */
    @Override
    public boolean onRoomStatusChange(boolean status) {
        if (super.onRoomStatusChange(status)) {
            if (status) {
                if (presenter != null) {
                    presenter.subscribe();
                }
            } else {
                if (presenter != null) {
                    presenter.unSubscribe();
                    showResetStatusBarText();
                }
            }
        }
        return true;
    }

    @Override
    public void showClassName(String className) {
        $.id(R.id.container_status_bar_class_name).text(className);
    }

    @Override
    public void setPresenter(StatusBarContract.Presenter presenter) { }

    @Override
    public void showClassTime(String classTime) {
        TextView textView = $.id(R.id.container_status_bar_class_time).view();
        textView.setText(classTime);
        // The colour is chosen by prefix. Texts starting with the countdown or overtime strings
        // get the warning colour, so the presenter must put those strings first.
        textView.setTextColor(classTime.startsWith(context.getString(R.string.bjysc_status_bar_distance_from_class))
                || classTime.startsWith(context.getString(R.string.bjysc_status_bar_overtime)) ?
                ContextCompat.getColor(context, R.color.bjysc_warning_color) : ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color));
    }

    @Override
    public void showDownLinkLossRate(double rate, LPConstants.MediaNetworkQuality quality) {
        lastDownLossRate = rate;
        updateNetworkStatusLabel(quality);
    }

    @Override
    public void showResetStatusBarText() {
        ((TextView) $.id(R.id.container_status_bar_rate).text("--").view())
                .setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color));
        ((TextView) $.id(R.id.container_status_bar_network_status).text("--").view())
                .setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color));
        // The placeholder class-time text gets the main colour unless it begins with one of the
        // warning prefixes.
        showClassTime(context.getString(R.string.bjysc_status_bar_class_time));
    }

    @Override
    public void showUpLinkLossRate(double rate, LPConstants.MediaNetworkQuality quality) {
        lastUpLossRate = rate;
        updateNetworkStatusLabel(quality);
    }
}
