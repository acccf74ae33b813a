/*
 * Drives a home-page RecyclerView whose single list mixes several bean classes. getItemViewType
 * maps each object's class to a type code from 2 to 8, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder casts the object back and fills that holder. Types 3, 4 and 5 each
 * host a nested RecyclerView with its own child adapter, and type 6 uses a course card or a book
 * card depending on module6Type. Clicks either open ARouter paths directly or go to listeners
 * registered through the setters. In this class the list changes only through addAll, clear and
 * the advise close button.
 */
package com.baijiayun.weilin.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.ScreenUtils;
import com.baijiayun.basic.utils.UIUtil;
import com.baijiayun.basic.widget.AdapterImageView;
import com.baijiayun.basic.widget.NestedGridLayoutManager;
import com.baijiayun.glide.Glide;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.bean.AdviseBean;
import com.baijiayun.weilin.module_main.bean.HomeModel45Bean;
import com.baijiayun.weilin.module_main.bean.HomeModel5Bean;
import com.baijiayun.weilin.module_main.bean.HomeModelTitleBean;
import com.baijiayun.weilin.module_main.bean.Model2WraperBean;
import com.baijiayun.weilin.module_main.bean.Model3WraperBean;
import com.nj.baijiayun.logger.log.Logger;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.bean.BannerBean;
import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.helper.AdviseRouter;
import www.baijiayun.module_common.banner.BannerImageLoader;
import www.baijiayun.module_common.widget.CommonBookView;
import www.baijiayun.module_common.widget.CommonCourseView;

public class MainNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing data for every row; entries are any of the bean types recognised by getItemViewType,
     * in display order.
     */
    List<Object> list = new ArrayList<>();
    public final Context mContext;
    private OnItemClickListener onItemClickListener;
    private BannerClickListener mOnBannerClickListener;
    private ModelTitleClickListener modelTitleClickListener;
    /**
     * Selects the type-6 card: 1 means course, any other value (including the default 0) means
     * book; it is read both when holders are created and when a card is clicked.
     */
    private int module6Type;


    public MainNewAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Builds the holder for a type code from getItemViewType; types 4 and 5 share one holder
     * class, so the nested adapter is told its type at bind time rather than at creation.
     */
    private RecyclerView.ViewHolder generateViewHolder(final ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                return new BannerHolder(new Banner(mContext));
            case 3:
                return new Module3Holder(View.inflate(mContext, R.layout.main_recyclerview_layout, null), mContext);
            case 4:
            case 5:
                return new Module45Holder(View.inflate(mContext, R.layout.main_recyclerview_layout, null), mContext);
            case 6:
                // The card class is fixed here when the holder is created, so call setModule6Type
                // before type-6 rows are first created; holders that already exist keep their view
                // class even if the type changes later.
                return isModule6Course() ? new Module6HolderCourse(new CommonCourseView(mContext)) : new Module6HolderBook(new CommonBookView(mContext));

            case 7:
                return new ModuleTitleHolder(View.inflate(mContext, R.layout.main_recycler_item_module_title, null), mContext);
            case 8:
                // Inflating against the parent with attachToRoot false keeps the layout's own
                // LayoutParams, unlike the null-parent inflates above, which get full-width params
                // set in their holder constructors instead.
                return new AdviseHolder(LayoutInflater.from(mContext).inflate(R.layout.main_recycler_item_module_advise, parent, false));
            default:

                break;
        }
        Logger.log("unknow type");
        return null;
    }

    private boolean isModule6Course() {
        return module6Type == 1;
    }

    /**
     * Appends without clearing, so only the new range is notified.
     */
    public void addAll(List<Object> list) {
        addAll(list, false);
    }

    public final void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * Checks run in this order and the first match wins; an object of any other class gets -1,
     * which onBindViewHolder sends to its default branch.
     */
    @Override
    public int getItemViewType(int i) {
        if (this.list.get(i) instanceof Model2WraperBean)
            return 2;
        if (this.list.get(i) instanceof Model3WraperBean)
            return 3;
        if (this.list.get(i) instanceof HomeModel45Bean)
            return 4;
        if (this.list.get(i) instanceof HomeModel5Bean)
            return 5;
        if (this.list.get(i) instanceof CommonShopItem)
            return 6;
        if (this.list.get(i) instanceof HomeModelTitleBean)
            return 7;
        if (this.list.get(i) instanceof AdviseBean)
            return 8;
        return -1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The object is read again here and cast in each case to the class that produced the view
        // type, so the list entry and the holder type always agree for this position.
        final Object o = this.list.get(position);
        switch (getItemViewType(position)) {

            case 2: {
                // Titles are collected in the same order as the beans, so title i and image i
                // describe the same banner.
                List<BannerBean> bannerBeanList = ((Model2WraperBean) o).getList();
                List<String> titles = new ArrayList<>();
                for (int i = 0; i < bannerBeanList.size(); i++) {
                    titles.add(bannerBeanList.get(i).getTitle());
                }
                Banner banner = ((Banner) holder.itemView);
                // setImages hands the beans themselves to the banner, whose BannerImageLoader set
                // in BannerHolder turns each bean into an image.
                banner
                        .setImages(bannerBeanList)
                        .setBannerTitles(titles)
                        .start();
                // The listener is replaced on every bind so it refers to this bind's bean list
                // rather than one from a previous bind of the recycled banner.
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int i) {
                        if (mOnBannerClickListener != null) {
                            // The click index is zero-based, so index 0 maps to the first bean.
                            BannerBean model2Bean = bannerBeanList.get(i);
                            mOnBannerClickListener.onBannerClick(model2Bean);
                        }
                    }
                });
                break;
            }
            case 3: {
                Module3Holder module3Holder = (Module3Holder) holder;
                List<BannerBean> bannerBeanList = ((Model3WraperBean) o).getList();
                // Passing true clears the child adapter first, so a recycled holder shows only
                // this row's entries.
                module3Holder.adapter.addAll(bannerBeanList, true);
                // Each entry click routes on the bean itself through AdviseRouter, not through
                // this adapter's listeners.
                module3Holder.adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<BannerBean>() {
                    @Override
                    public void onItemClick(int position, View v, BannerBean item) {
                        AdviseRouter.navigate(item, mContext);
                    }
                });
                break;
            }
            case 4:
            case 5: {
                final Module45Holder module45Holder = (Module45Holder) holder;
                final HomeModel45Bean model4BeanWrapBean = (HomeModel45Bean) o;
                // The type must be set before addAll so the child adapter renders the new goods
                // with the right layout.
                module45Holder.adapter.setType(model4BeanWrapBean.getType());
                module45Holder.adapter.addAll(model4BeanWrapBean.getGoods_list(), true);
                module45Holder.adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<CommonShopItem>() {
                    @Override
                    public void onItemClick(int position, View v, CommonShopItem item) {
                        // Type 1 opens course info with the id as a string, type 2 opens book
                        // detail with the id as an int; for example a type-2 item with id 42 opens
                        // the book page with extra_id 42, and any other type does nothing.
                        if (model4BeanWrapBean.getType() == 1) {
                            ARouter.getInstance().build("/course/info").withString("course_id", String.valueOf(item.getId())).navigation();
                        } else if (model4BeanWrapBean.getType() == 2) {
                            ARouter.getInstance().build("/books/detail").withInt("extra_id", item.getId()).navigation();
                        }
                    }
                });
                break;
            }
            case 6: {
                ((Module6Holder) holder).bindItem(mContext, (CommonShopItem) o, position);
                break;
            }
            case 7: {
                final ModuleTitleHolder moduleTitleHolder = (ModuleTitleHolder) holder;
                final HomeModelTitleBean homeModelTitleBean = ((HomeModelTitleBean) o);
                // The three texts come straight from the bean; the more text doubles as the
                // clickable link to the full module.
                moduleTitleHolder.titleTv.setText(homeModelTitleBean.getTitle());
                moduleTitleHolder.subTitleTv.setText(homeModelTitleBean.getSub_title());
                moduleTitleHolder.allTitleTv.setText(homeModelTitleBean.getMore());
                moduleTitleHolder.allTitleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (modelTitleClickListener != null) {
                            // The position and bean captured at this bind are handed to the
                            // listener, which decides where the link goes.
                            modelTitleClickListener.onModelTitleClic(position, homeModelTitleBean);
                        }
                    }
                });
                break;
            }
            case 8: {
                final AdviseBean adviseBean = (AdviseBean) o;
                AdviseHolder adviseHolder = (AdviseHolder) holder;
                // The advert image loads asynchronously with Glide from the bean's banner image
                // address.
                Glide.with(mContext).load(adviseBean.getBannerImg()).into(adviseHolder.adviseIv);
                adviseHolder.adviseIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BannerBean bannerBean = (BannerBean) list.get(position);
                        if (mOnBannerClickListener != null) {
                            mOnBannerClickListener.onBannerClick(bannerBean);
                        }
                    }
                });
                adviseHolder.closeIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // remember the closed ad, then drop it from the list
                        AdviseBean bean = (AdviseBean) list.get(position);
                        // Recording the id lets code elsewhere skip this advert later; the removal
                        // below only affects the current list.
                        AdviseBean.addClosedId(bean.getId());
                        list.remove(position);
                        notifyItemRemoved(position);
                    }
                });
                break;
            }
            default:
                Logger.log("unknow type");
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return generateViewHolder(viewGroup, i);

    }

    /**
     * Hosts the type-3 entries in a four-column vertical grid, so eight entries form two rows of
     * four.
     */
    private class Module3Holder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        Module3Adapter adapter;

        public Module3Holder(View itemView, Context context) {
            super(itemView);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            recyclerView = itemView.findViewById(R.id.recyclerView);
            adapter = new Module3Adapter(mContext);
            recyclerView.setLayoutManager(new NestedGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }


    }

    /**
     * Shared base for holders wrapping a horizontal nested list; subclasses supply only the child
     * adapter.
     */
    private abstract class CommonRecyclerModuleHolder<ADAPTER extends RecyclerView.Adapter> extends RecyclerView.ViewHolder {
        ADAPTER adapter;
        private RecyclerView recyclerView;

        public CommonRecyclerModuleHolder(View itemView, Context context) {
            super(itemView);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // getAdapter is called from this constructor, before the subclass constructor body
            // runs, so implementations must not depend on subclass fields.
            adapter = getAdapter(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);

        }

        @NonNull
        protected abstract ADAPTER getAdapter(Context context);
    }

    private class Module45Holder extends CommonRecyclerModuleHolder<Module45Adapter> {
        public Module45Holder(View itemView, Context context) {
            super(itemView, context);
        }

        @NonNull
        @Override
        protected Module45Adapter getAdapter(Context context) {
            return new Module45Adapter(context);
        }
    }

    /**
     * Full-width wrapper for a single type-6 card; the click handler set in bindItem reads
     * module6Type at click time, not at bind time.
     */
    private class Module6Holder extends RecyclerView.ViewHolder {


        public Module6Holder(View itemView) {
            super(itemView);
            // RecyclerView.LayoutParams are used because the card view is created in code and has
            // no params from a layout file.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void bindItem(Context context, final CommonShopItem model6Bean, final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A course card opens course info with the id as a string, a book card opens
                    // book detail with it as an int; the listener, if set, is told after
                    // navigation starts.
                    if (isModule6Course()) {
                        ARouter.getInstance().build("/course/info").withString("course_id", String.valueOf(model6Bean.getId())).navigation();
                    } else {
                        ARouter.getInstance().build("/books/detail").withInt("extra_id", model6Bean.getId()).navigation();
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClickListener(position, model6Bean);
                    }
                }
            });
        }
    }

    /**
     * Type-6 holder used when module6Type is 1; its item view is a CommonCourseView.
     */
    private class Module6HolderCourse extends Module6Holder {

        public Module6HolderCourse(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(Context context, CommonShopItem model6Bean, int position) {
            super.bindItem(context, model6Bean, position);
            CommonCourseView v = (CommonCourseView) itemView;
            v.setCourseBean(model6Bean);
        }

    }

    /**
     * Type-6 holder used for any other module6Type; its item view is a CommonBookView.
     */
    private class Module6HolderBook extends Module6Holder {

        public Module6HolderBook(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(Context context, CommonShopItem model6Bean, int position) {
            super.bindItem(context, model6Bean, position);
            CommonBookView v = (CommonBookView) itemView;
            v.setBookBean(model6Bean);
        }

    }

    private static class ModuleTitleHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView subTitleTv;
        TextView allTitleTv;
        LinearLayout titleLayout;

        public ModuleTitleHolder(View itemView, Context context) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            subTitleTv = itemView.findViewById(R.id.sub_title_tv);
            allTitleTv = itemView.findViewById(R.id.title_all_tv);
            titleLayout = itemView.findViewById(R.id.ll_title);
        }
    }


    private static class BannerHolder extends RecyclerView.ViewHolder {
        public BannerHolder(View itemView) {
            super(itemView);
            Banner banner = (Banner) itemView;
            // Height keeps a 690:260 ratio to the screen width; for a 1080-pixel screen, 1080 *
            // 260 / 690 = 406 pixels after integer division.
            banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth() * 260 / 690));//height from screen width at 690:260
            // 15 dp of padding on the left, top and right, none at the bottom.
            banner.setPadding(UIUtil.dp(itemView.getContext(), 15), UIUtil.dp(itemView.getContext(), 15), UIUtil.dp(itemView.getContext(), 15), 0);
            // Style, loader, animation, autoplay and the 4000 ms delay are set once here, so binds
            // only swap the images and titles.
            banner.setBannerStyle(1)
                    .setImageLoader(new BannerImageLoader())
                    .setBannerAnimation(Transformer.Default)
                    .isAutoPlay(true)
                    .setIndicatorGravity(6)
                    .setDelayTime(4000);

        }


    }

    private static class AdviseHolder extends RecyclerView.ViewHolder {

        private ImageView closeIv;
        private AdapterImageView adviseIv;

        public AdviseHolder(View itemView) {
            super(itemView);
            adviseIv = itemView.findViewById(R.id.iv_advise);
            closeIv = itemView.findViewById(R.id.iv_close);
        }
    }

    public void setOnModelTitleClickListener(ModelTitleClickListener modelTitleClickListener) {
        this.modelTitleClickListener = modelTitleClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface ModelTitleClickListener {
        void onModelTitleClic(int position, HomeModelTitleBean homeModelTitleBean);
    }

    public interface OnItemClickListener {
        void OnItemClickListener(int position, CommonShopItem model6Bean);
    }

    public interface BannerClickListener {
        void onBannerClick(BannerBean bannerBean);
    }


    public void setOnBannerClickListener(BannerClickListener listener) {
        this.mOnBannerClickListener = listener;
    }

    /**
     * With clear true, the old items are dropped even when data is null or empty; in that case the
     * whole list is notified before returning.
     */
    public void addAll(List<Object> data, boolean clear) {
        // Clearing happens before the null check so a clear call with no data still empties the
        // list.
        if (clear) {
            this.list.clear();
        }
        if (data == null || data.size() <= 0) {
            if (clear) {
                notifyDataSetChanged();
            }
            return;
        }
        // Without clear, the inserted range starts at the old size; three existing rows plus two
        // new ones notify an insertion at 3 with count 2.
        int oldSize = list.size();
        list.addAll(data);

        if (!clear) {
            notifyItemRangeInserted(oldSize, data.size());
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Takes effect for type-6 holders created after this call; see the note in generateViewHolder.
     */
    public void setModule6Type(int type) {
        this.module6Type = type;
    }
}
