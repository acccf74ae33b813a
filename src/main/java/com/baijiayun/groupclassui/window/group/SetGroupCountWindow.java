/*
 * Asks how many groups to create and passes the chosen count on. The constructor wires a cancel
 * action that publishes false on the group-manage subject and a next-step action that hands the
 * selected count to the registered listener. It then fills a spinner with every count from 0 up to
 * the number of users in the live room's speak queue. The spinner's selection callback keeps
 * selectedGroupCount up to date, so the next-step action always reads the latest choice.
 */
package com.baijiayun.groupclassui.window.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 输入分组数量Window
 */
public class SetGroupCountWindow extends BaseWindow {

    /**
     * Set through setOnNextStepListener; while it is null, the next-step tap does nothing.
     */
    private OnNextStepListener onNextStepListener;
    /**
     * Holds the spinner value, not its index. It starts at 0, which is also the first spinner
     * entry.
     */
    private int selectedGroupCount;

    public SetGroupCountWindow(Context context) {
        super(context);
        // Cancel closes the group flow by sending false through the router's GroupManageLayout
        // subject, without calling the listener.
        $.id(R.id.window_set_group_tv_cancel).clicked(view -> {
            iRouter.getSubjectByKey(EventKey.GroupManageLayout).onNext(false);
        });
        $.id(R.id.window_set_group_tv_next_step).clicked(view -> {
            if (onNextStepListener != null) {
                onNextStepListener.onNextStep(selectedGroupCount);
            }
        }).view().setBackground(new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context,R.attr.base_theme_live_product_color))
                .cornerRadius(DisplayUtils.dip2px(context, 4))
                .build());
        $.id(R.id.window_set_group_root_container).view().setBackground(new DrawableBuilder()
                .strokeWidth(DisplayUtils.dip2px(context, 1))
                .strokeColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context,R.attr.base_theme_window_assistant_text_color))
                .cornerRadius(DisplayUtils.dip2px(context, 4))
                .solidColor(ContextCompat.getColor(context, R.color.bjysc_half_black))
                .build());
        // Clears any touch listener on the root view, so touches on this window get no custom
        // handling.
        view.setOnTouchListener(null);
        // The speak queue is read once, here, so the spinner range is fixed when the window is
        // built and does not follow later queue changes.
        setSpinner(context, iRouter.getLiveRoom().getSpeakQueueVM().getSpeakQueueList());
    }

    /**
     * Builds the list of choices as 0 followed by 1 through userList.size(). For example, 3 users
     * give [0, 1, 2, 3].
     */
    private void setSpinner(Context context, List<IMediaModel> userList) {
        List<Integer> counts = new ArrayList<>();
        counts.add(0);
        for (int i = 1; i <= userList.size(); i++) {
            counts.add(i);
        }
        AppCompatSpinner spinner = $.id(R.id.window_set_group_spinner).view();
        ArrayAdapter<Integer> adapter = new ArrayAdapter<>(context, R.layout.set_group_spinner_item, R.id.window_set_group_spinner_tv,counts);
        adapter.setDropDownViewResource(R.layout.set_group_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds the values in index order, so looking up the selected position
                // gives the count itself, for example position 2 gives 2.
                selectedGroupCount = counts.get(parent.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // counts.size() - 1 equals userList.size(), for example 3 with three users, and it fills
        // both placeholders of the tip string.
        $.id(R.id.window_set_group_tv_curr_count)
                .text(context.getString(R.string.bjysc_group_set_count_tips, counts.size() - 1, counts.size() - 1));
    }

    @Override
    protected View onCreateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.window_set_group_count,null);
    }

    public void setOnNextStepListener(OnNextStepListener onNextStepListener) {
        this.onNextStepListener = onNextStepListener;
    }

    public interface OnNextStepListener {
        void onNextStep(int groupCount);
    }
}
