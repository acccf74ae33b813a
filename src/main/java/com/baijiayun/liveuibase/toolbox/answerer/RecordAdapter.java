/*
 * Binds one LPUserAnswerDetail to each row of an answer record list. A row shows the user's name
 * passed through CommonUtils.getEncodePhoneNumber, the time used, the chosen options and, when the
 * user is in a group, a colored group badge.
 */
package com.baijiayun.liveuibase.toolbox.answerer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baijiahulian.common.cropperv2.uikit.CircleColorView;
import com.baijiayun.livecore.models.LPUserAnswerDetail;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseAdapter;
import com.baijiayun.liveuibase.base.ViewHolder;

import java.util.List;

public class RecordAdapter extends BaseAdapter<LPUserAnswerDetail> {

    /**
     * Sixteen fallback badge colors, indexed by group id when the group has no color of its own.
     */
    private final String[] colors = {"#FF607D", "#BE21E9", "#35CD3B", "#EE87FF", "#775FCF", "#AB8678", "#3D5AFE", "#03A9F4", "#C3FFA6",
            "#F44336", "#7ED321", "#FB9D3E", "#795548", "#FFEB3B", "#FFAE8E", "#E91E63"};

    public RecordAdapter(Context context, List<LPUserAnswerDetail> mData) {
        super(context, R.layout.uibase_item_answerer_record, mData);
    }

    /**
     * A null or empty array gives the no-choices text; otherwise choices are joined with spaces,
     * for example {"A","C"} gives "A C ".
     */
    private String getChoices(String[] choices) {
        if (choices == null || choices.length == 0) {
            return mContext.getString(R.string.base_answer_record_not_choices);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (String choice : choices) {
                stringBuilder.append(choice).append(" ");
            }
            return stringBuilder.toString();
        }
    }

    /**
     * Zero time gives an empty string, so the row shows no time; 75 gives the use-time prefix
     * followed by "01:15".
     */
    private String getTimeString(long time) {
        StringBuilder stringBuilder = new StringBuilder();
        long minute = time / 60;
        long second = time % 60;
        if (time != 0) {
            stringBuilder.append(mContext.getString(R.string.base_answer_record_use_time)).append(minute > 9 ? "" : "0").append(minute)
                    .append(":").append(second > 9 ? "" : "0").append(second);
        }
        return stringBuilder.toString();
    }

    @Override
    public void convert(ViewHolder viewHolder, LPUserAnswerDetail detail) {
        TextView tvTitle = (TextView) viewHolder.getView(R.id.tv_title);
        TextView tvTime = (TextView) viewHolder.getView(R.id.tv_time);
        TextView tvSelected = (TextView) viewHolder.getView(R.id.tv_selected);

        View rlLayoutGroup = viewHolder.getView(R.id.rl_layout_group);
        TextView tvGroupName = (TextView) viewHolder.getView(R.id.tv_group_name);
        CircleColorView viewColor = (CircleColorView) viewHolder.getView(R.id.view_group_color);
        // The active marker inside the group badge is hidden on every bind.
        rlLayoutGroup.findViewById(R.id.view_space_active).setVisibility(View.GONE);

        LPUserModel userModel = detail.user;
        // The badge shows only when groupItem is set and groupId is non-zero; otherwise it is
        // hidden.
        if (userModel.groupItem != null && userModel.groupId != 0) {
            rlLayoutGroup.setVisibility(View.VISIBLE);
            tvGroupName.setText(detail.user.groupItem.name);
            if (!TextUtils.isEmpty(detail.user.groupItem.color)) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                viewColor.setColor(Color.parseColor(detail.user.groupItem.color));
            } else {
                // fall back to a palette color picked by group id
                int position = detail.user.groupItem.id != 0 ? detail.user.groupItem.id - 1 : 0;
                // Group id 1 maps to index 0 and id 17 wraps to index 0 again; id 0 also uses
                // index 0.
                viewColor.setColor(Color.parseColor(colors[position % 16]));
            }
        } else {
            rlLayoutGroup.setVisibility(View.GONE);
        }

        tvTitle.setText(CommonUtils.getEncodePhoneNumber(detail.user.name));
        tvTime.setText(getTimeString(detail.timeUsed));
        tvSelected.setText(getChoices(detail.choices));
    }
}
