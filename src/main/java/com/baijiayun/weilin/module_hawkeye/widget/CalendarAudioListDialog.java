/*
 * Shows a bottom-sheet list of recorded follow-along audio clips that loads more pages as the user
 * scrolls. The constructor sizes the window, then initDialog binds the views, installs the adapter
 * and adds a scroll listener that requests the next page near the end of the list. Callers attach
 * behaviour through the chained setters, and each page arrives through setData, which clears the
 * loading flag, updates hasMore and the title count, and hands the list to the adapter. The
 * loading and hasMore fields are shared between the scroll listener and setData, so setData has to
 * follow each load request or loading stays true and no further page is asked for.
 */
package com.baijiayun.weilin.module_hawkeye.widget;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.helper.RefreshUtils;
import com.baijiayun.basic.utils.ScreenUtils;
import com.baijiayun.basic.widget.dialog.BaseBottomDialog;
import com.baijiayun.weilin.module_hawkeye.R;
import com.baijiayun.weilin.module_hawkeye.adapter.CalendarAudioAdapter;
import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.listener.OnLoadMoreListener;

import java.util.List;

public class CalendarAudioListDialog extends BaseBottomDialog {
    private TextView titleTv;
    private TextView rerecordTv;
    private ImageView closeIv;
    private RecyclerView recyclerView;
    private CalendarAudioAdapter adapter;

    private SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    /**
     * Set when the scroll listener requests a page and cleared only in setData, so the listener
     * does not request again until that page has been delivered.
     */
    private boolean loading;
    /**
     * Starts false, so scrolling requests nothing until setData reports that another page exists.
     */
    private boolean hasMore;


    public CalendarAudioListDialog(Context context) {
        super(context);
        setContentView(R.layout.hawkeye_dialog_audio_list);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The height is 87% of the screen height, truncated to an int; a 2000 px screen gives 1740
        // px.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.87f);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initDialog();
    }

    private void initDialog() {
        titleTv = findViewById(R.id.tv_title);
        closeIv = findViewById(R.id.iv_close);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        rerecordTv = findViewById(R.id.tv_rerecord);
        RefreshUtils.getInstance().defaultRefreSh(getContext(), refreshLayout);
        // Pull-to-refresh is turned off after the shared default setup, which leaves load-more as
        // the only paging path.
        refreshLayout.setEnableRefresh(false);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CalendarAudioAdapter(getContext());
        recyclerView.setAdapter(adapter);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int visibleItemCount;
            private int totalItemCount;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (positive dy) can trigger paging.
                if (dy > 0) {
                    //未在加载且还有更多数据时，接近列表底部则加载下一页
                    if (!loading && hasMore) {
                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        // Triggers when the last visible position is within two items of the end:
                        // with 10 children visible, first visible position 8 and 20 items, 10 + 8
                        // >= 18, so the next page is requested.
                        if (visibleItemCount + firstVisibleItem >= totalItemCount - 2) {
                            loading = true;
                            // Starts the layout's load-more action; the listener given to
                            // setOnDataLoadListener is the one registered on this layout.
                            refreshLayout.autoLoadMore();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * 设置重录按钮点击事件监听器
     *
     * @param listener 点击事件监听器
     * @return 当前对话框
     */
    public CalendarAudioListDialog setOnReRecordClick(View.OnClickListener listener) {
        rerecordTv.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置点赞状态变化监听器
     *
     * @param listener 点赞状态变化监听器
     * @return 当前对话框
     */
    public CalendarAudioListDialog setLikeChangedListener(CalendarAudioAdapter.OnLikeChangedListener listener) {
        adapter.setLikeChangedListener(listener);
        return this;
    }

    /**
     * 设置音频点击监听器
     *
     * @param listener 音频点击监听器
     * @return 当前对话框
     */
    public CalendarAudioListDialog setAudioClickListener(CalendarAudioAdapter.OnAudioClickListener listener) {
        adapter.setAudioClickListener(listener);
        return this;
    }

    /**
     * Registers the page loader on the refresh layout; its result must come back through setData
     * to reset the loading flag and end the load-more state.
     */
    public CalendarAudioListDialog setOnDataLoadListener(OnLoadMoreListener listener) {
        refreshLayout.setOnLoadMoreListener(listener);
        return this;
    }

    /**
     * 播放状态变化
     * @param isPlaying 是否正在播放
     */
    public void playStateChanged(String id,boolean isPlaying) {
        // The id tells the adapter which item's play state to switch.
        if (isPlaying) {
            adapter.audioStarted(id);
        } else {
            adapter.audioStoped(id);
        }
    }


    /**
     * Load-more stays enabled only while hasMore is true, and finishLoadMore ends the loading
     * state before the adapter gets the data; count is shown as given, so 35 yields "35条跟读" even
     * when only one page has loaded.
     */
    public void setData(List data,int count,boolean isRefresh,boolean hasMore) {
        loading = false;
        this.hasMore = hasMore;
        refreshLayout.setEnableLoadMore(this.hasMore);
        refreshLayout.finishLoadMore();
        adapter.setData(data,isRefresh);
        titleTv.setText(count + "条跟读");
    }
}
