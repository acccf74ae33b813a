/*
 * Adapts shop items to rows of one kind for the whole list, since every position reports the
 * adapter's single type. onCreateDefaultViewHolder builds a CommonBookView for TYPE_BOOK and a
 * CommonCourseView for anything else. Binding hands the item to whichever view the holder holds.
 */
package www.baijiayun.module_common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;

import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.widget.CommonBookView;
import www.baijiayun.module_common.widget.CommonCourseView;

/**
 * A list of shop items (courses or books): type 1 shows each as a course, type 2 as a book.
 */
public class CommonShopAdapter extends CommonRecyclerAdapter<CommonShopItem, RecyclerView.ViewHolder> {

    public static final int TYPE_COURSE = 1;
    public static final int TYPE_BOOK = 2;

    /**
     * Any value other than TYPE_BOOK, including 0, is shown as a course.
     */
    private int type;

    public CommonShopAdapter(Context context) {
        this(context, TYPE_COURSE);
    }

    public CommonShopAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    /** Switches between course and book rows for the items shown from now on. */
    public void setType(int type) {
        this.type = type;
        // Refreshing every row lets the changed view type take effect, so the rows come back with
        // the other kind of view.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ViewGroup.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (viewType == TYPE_BOOK) {
            CommonBookView view = new CommonBookView(mContext);
            view.setLayoutParams(params);
            return new RecyclerView.ViewHolder(view) { };
        }
        CommonCourseView view = new CommonCourseView(mContext);
        view.setLayoutParams(params);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, CommonShopItem data, int position) {
        // Chooses by the view the holder holds, not by the current type, so each holder gets the
        // setter that fits its own view.
        if (holder.itemView instanceof CommonBookView) {
            ((CommonBookView) holder.itemView).setBookBean(data);
        } else {
            ((CommonCourseView) holder.itemView).setCourseBean(data);
        }
    }
}
