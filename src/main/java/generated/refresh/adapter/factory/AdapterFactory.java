/*
 * Builds the RefreshAdapter for the CourseDaily holder group. An item's class gives a view type,
 * and that view type gives the holder. The two methods must agree: each type returned by
 * getItemType needs a case in createViewHolder.
 */
package generated.refresh.adapter.factory;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.weilin.module_course.adapter.CourseDailyBackPlayHolder;
import com.baijiayun.weilin.module_course.adapter.CourseDailyVocabularyPracticeTaskHolder;
import com.baijiayun.weilin.module_course.bean.DailyTaskBean;
import com.nj.baijiayun.refresh.adapter.MultiTypeDelegate;
import com.nj.baijiayun.refresh.adapter.RefreshAdapter;

/**
 * The adapter factory the @ComponentGroup holders stand for (group "CourseDaily"), written as its
 * generator writes it: each holder binds the item class of its type argument, and an item's class
 * picks the view type and so the holder.
 */
public final class AdapterFactory {
    /**
     * View type ids shared by both methods; they only need to be distinct.
     */
    private static final int TYPE_COURSE_DAILY_BACK_PLAY_HOLDER = 1;
    private static final int TYPE_COURSE_DAILY_VOCABULARY_PRACTICE_TASK_HOLDER = 2;

    /**
     * No instances; create() is the only entry point.
     */
    private AdapterFactory() {
    }

    public static RefreshAdapter create(Context context) {
        return new RefreshAdapter(context, new MultiTypeDelegate() {
            @Override
            public int getItemType(Object item) {
                // Checks run in order and the first match wins, so PeriodsInfoBean is tested
                // before DailyTaskBean.
                if (item instanceof DailyTaskBean.PeriodsInfoBean) {
                    return TYPE_COURSE_DAILY_BACK_PLAY_HOLDER;
                }
                if (item instanceof DailyTaskBean) {
                    return TYPE_COURSE_DAILY_VOCABULARY_PRACTICE_TASK_HOLDER;
                }
                // Any other class throws, and so does null, since instanceof is false for null.
                throw new IllegalArgumentException("no @ComponentGroup holder for " + item);
            }

            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
                // viewType comes from getItemType; an id it never returns throws.
                switch (viewType) {
                    case TYPE_COURSE_DAILY_BACK_PLAY_HOLDER:
                        return new CourseDailyBackPlayHolder(parent);
                    case TYPE_COURSE_DAILY_VOCABULARY_PRACTICE_TASK_HOLDER:
                        return new CourseDailyVocabularyPracticeTaskHolder(parent);
                    default:
                        throw new IllegalArgumentException("unknown view type " + viewType);
                }
            }
        });
    }
}
