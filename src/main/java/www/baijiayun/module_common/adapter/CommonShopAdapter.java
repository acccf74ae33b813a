package www.baijiayun.module_common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;

import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.widget.CommonBookView;
import www.baijiayun.module_common.widget.CommonCourseView;

/**
 * A list of goods shown as courses (style 1) or as books (style 2).
 */
public class CommonShopAdapter extends CommonRecyclerAdapter<CommonShopItem, RecyclerView.ViewHolder> {
    private static final int STYLE_BOOK = 2;
    private final int style;

    public CommonShopAdapter(Context context, int style) {
        super(context);
        this.style = style;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(style == STYLE_BOOK ? new CommonBookView(mContext) : new CommonCourseView(mContext)) {
        };
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, CommonShopItem item, int position) {
        if (style == STYLE_BOOK) {
            ((CommonBookView) holder.itemView).setBookBean(item);
        } else {
            ((CommonCourseView) holder.itemView).setCourseBean(item);
        }
    }
}
