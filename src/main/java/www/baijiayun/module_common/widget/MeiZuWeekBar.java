/*
 * Acts as a weekday header. Its child TextViews, from main_meizu_week_bar, take labels from a
 * string array rotated by the week-start setting, and one child at a time is marked selected.
 */
package www.baijiayun.module_common.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

import www.baijiayun.module_common.R;

public class MeiZuWeekBar extends WeekBar {

    private int selectedIndex;

    public MeiZuWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.main_meizu_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * The array must hold at least seven entries. A start of 1 reads the labels in order. A start
     * of 2 shifts forward, so position 0 gives labels[1] and position 6 wraps to labels[0]. Any
     * other start shifts back, so position 0 gives labels[6].
     */
    private String getWeekLabel(int position, int weekStart) {
        String[] labels = getContext().getResources().getStringArray(R.array.main_chinese_week_string_array);
        if (weekStart == 1) {
            return labels[position];
        } else if (weekStart == 2) {
            final int index = position == 6 ? 0 : position + 1;
            return labels[index];
        } else {
            final int index = position == 0 ? 6 : position - 1;
            return labels[index];
        }
    }

    @Override
    protected void a(int weekStart) {
        for (int index = 0; index < getChildCount(); index++) {
            // Every child must be a TextView, or the cast throws.
            final TextView child = (TextView) getChildAt(index);
            final String label = getWeekLabel(index, weekStart);
            child.setText(label);
        }
    }

    @Override
    protected void a(Calendar calendar, int weekStart, boolean isClick) {
        // selectedIndex starts at 0, so the first call clears child 0 before selecting the new
        // index.
        getChildAt(selectedIndex).setSelected(false);
        final int index = a(calendar, weekStart);
        getChildAt(index).setSelected(true);
        selectedIndex = index;
    }
}
