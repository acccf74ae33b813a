/*
 * Shows a paged list of calendar entries, each with an audio clip, and sends taps on an entry to
 * playback, recording, sharing or a dialog listing recordings of that entry. The presenter loads
 * pages through getList and hands them back in dataSuccess; results of getAudioList arrive in
 * showAudioList, which builds the dialog once and reuses it. Playback goes through the shared
 * AudioManager, whose one play-state listener keeps the list adapter and the dialog in step.
 * Recording happens in CalendarRecordActivity, which is started for a result once the microphone
 * permission is granted; a successful result marks the entry read and opens its audio list.
 */
package com.baijiayun.weilin.module_hawkeye.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.helper.RefreshUtils;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.glide.Glide;
import com.baijiayun.weilin.module_hawkeye.R;
import com.baijiayun.weilin.module_hawkeye.adapter.CalendarAudioAdapter;
import com.baijiayun.weilin.module_hawkeye.adapter.CalendarListAdapter;
import com.baijiayun.weilin.module_hawkeye.bean.AudioBean;
import com.baijiayun.weilin.module_hawkeye.bean.CalendarBean;
import com.baijiayun.weilin.module_hawkeye.contact.CalendarAudioContact;
import com.baijiayun.weilin.module_hawkeye.presenter.CalendarAudioPresenter;
import com.baijiayun.weilin.module_hawkeye.widget.CalendarAudioListDialog;
import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.listener.OnLoadMoreListener;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

import www.baijiayun.module_common.audioplayer.AudioManager;
import www.baijiayun.module_common.audioplayer.AudioPlayer;

/**
 * Registers the screen under this router path so it can be opened by path rather than by class.
 */
@Route(path = "/hawkeye/calenderaudio")
public class CalendarAudioActivity extends MvpActivity<CalendarAudioContact.ICalendarAudioPresenter> implements CalendarAudioContact.ICalendarAudioView {

    private TopBarView topBarView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CalendarListAdapter adapter;
    private CalendarAudioListDialog audioListDialog;
    /**
     * Holds the address given to preLoadImage and forwards it unchanged to the share screen; it
     * stays null if the presenter has not called preLoadImage yet.
     */
    private String wlCode;
    /**
     * onActivityResult acts only on results that carry this request code.
     */
    private static final int REQ_RECORD = 3;
    /**
     * Stays null until an entry's flow_bg area is tapped.
     */
    private CalendarBean currentSelectedCalendar;
    /**
     * Kept in a field so onResume can register the same instance again each time the screen
     * returns.
     */
    private AudioPlayer.PlayStateListener playStateListener;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.hawkeye_activity_calendar_audio);
        topBarView = findViewById(R.id.top_bar_view);
        // dataSuccess switches this view to its content state when a refreshed page arrives.
        multiplestatusview = findViewById(R.id.multiplestatusview);
        multiplestatusview.setContentViewResId(R.layout.common_refresh_layout);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        RefreshUtils.getInstance().defaultRefreSh(this, refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new CalendarListAdapter(this);
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The audio manager is shared, so this listener replaces any earlier one and drives both
        // the list and the dialog; onResume sets it, also after the record screen replaced it.
        playStateListener = new AudioPlayer.PlayStateListener() {
            @Override
            public void onPlayStateChanged(String playId, boolean isPlaying) {
                // The dialog is null until showAudioList first builds it, so play-state events
                // before that only reach the list.
                if (audioListDialog != null) {
                    audioListDialog.playStateChanged(playId, isPlaying);
                }
                if (isPlaying) {
                    adapter.audioStarted(playId);
                } else {
                    adapter.audioStoped(playId);
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        AudioManager.getInstance().setOnPlayStateListener(playStateListener);
    }

    @Override
    public void preLoadImage(String wlCode) {
        this.wlCode = wlCode;
        // Glide fetches the image into its cache without a target view.
        Glide.with(this).downloadOnly().load(wlCode).preload();
    }

    @Override
    protected CalendarAudioContact.ICalendarAudioPresenter onCreatePresenter() {
        return new CalendarAudioPresenter(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // First page load; later pages come from the load-more listener.
        mPresenter.getList();
    }

    @Override
    protected void registerListener() {

        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<CalendarBean>() {
            @Override
            public void onItemClick(int Position, View view, CalendarBean item) {
                // The adapter reports which child view was clicked, and its id picks the action:
                // play button, entry body or share area.
                if (view.getId() == R.id.iv_play) {
                    playOrStop(item.getAudio());
                } else if (view.getId() == R.id.flow_bg) {
                    //未朗读，去朗读，否则去听别人朗读
                    if (!item.hasRead()) {
                        // Stops any clip that is playing so it does not keep running once the
                        // record screen opens.
                        AudioManager.getInstance().stop();
                        // Kept so a re-record from the dialog shown after recording knows which entry to record.
                        currentSelectedCalendar = item;
                        startCalendarRecord(item);
                    } else {
                        currentSelectedCalendar = item;
                        // Loads the first page of recordings for this entry; the result arrives in
                        // showAudioList with isFullScreen set, which opens the dialog.
                        mPresenter.getAudioList(item.getId());
                    }
                } else if (view.getId() == R.id.share_click_view) {
                    Intent intent = new Intent(CalendarAudioActivity.this, CalendarShareActivity.class);
                    // The entry travels as an extra, which compiles only because CalendarBean is
                    // Serializable or Parcelable.
                    intent.putExtra("calendarItem", item);
                    intent.putExtra("wlCode", wlCode);
                    startActivity(intent);
                }

            }
        });

        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String tag) {
                // Only action 2 is handled, by going back; every other top-bar action is ignored.
                if (action == 2) {
                    onBackPressed();
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Calls the same getList as the first load. The presenter decides which page
                // follows, and the refresh flag in dataSuccess tells the adapter whether to
                // replace or append.
                mPresenter.getList();
            }
        });
    }

    @Override
    public void dataSuccess(List<CalendarBean> list, boolean refresh) {
        // Appended pages leave the status view as it is; only a refreshed page switches it to
        // content.
        if (refresh) {
            multiplestatusview.showContent();
        }
        // With refresh true the list is replaced; with false the page is appended.
        adapter.addAll(list, refresh);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A back press leaves RESULT_CANCELED and changes nothing. With RESULT_OK, data is the
        // intent built in finishWithSuccess, so it is not null there.
        if (requestCode == REQ_RECORD && resultCode == Activity.RESULT_OK) {
            // A missing id reads as 0.
            int id = data.getIntExtra("id", 0);
            adapter.setRead(id);
            // Opens the recordings list right away, so the user sees the entry they just recorded.
            mPresenter.getAudioList(id);
        }
    }

    @Override
    public void playOrStop(String audioUrl) {
        AudioManager.getInstance().playOrStop(audioUrl, this);
    }

    @Override
    public void showAudioList(List<Object> list, int page, boolean isFullScreen, boolean isLastPage) {
        // Only a full-screen result creates and shows the dialog. Any other call only passes data
        // to a dialog that an earlier full-screen result has already built.
        if (isFullScreen) {
            if (audioListDialog == null) {
                audioListDialog = new CalendarAudioListDialog(this).setAudioClickListener(new CalendarAudioAdapter.OnAudioClickListener() {
                    @Override
                    public void onViewClick(View view, int position, AudioBean item) {
                        playOrStop(item.getUserAudio());
                    }
                }).setLikeChangedListener(new CalendarAudioAdapter.OnLikeChangedListener() {
                    @Override
                    public void onLikeChanged(View view, boolean isLike, int position, AudioBean item) {
                        mPresenter.likeAudio(item.getId(), isLike, position);
                    }
                }).setOnDataLoadListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // The boolean overload asks the presenter for the next page of the entry
                        // whose list is open.
                        mPresenter.getAudioList(true);
                    }
                }).setOnReRecordClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed first, then the entry held in
                        // currentSelectedCalendar is recorded again.
                        audioListDialog.dismiss();
                        startCalendarRecord(currentSelectedCalendar);
                    }
                });
            }
            audioListDialog.show();
        }
        // The dialog receives the page plus one, so page 0 arrives as 1.
        audioListDialog.setData(list, page + 1, isFullScreen, isLastPage);
    }

    private void startCalendarRecord(CalendarBean item) {
        // The permission is requested on every call. RxPermissions emits true only if it is
        // granted; on a denial nothing happens.
        new RxPermissions(CalendarAudioActivity.this)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Intent intent = new Intent(CalendarAudioActivity.this, CalendarRecordActivity.class);
                            // CalendarRecordActivity reads audioUrl and audioContent in
                            // processLogic, and reads calendarId both when uploading and when
                            // returning its result.
                            intent.putExtra("audioUrl", item.getAudio());
                            intent.putExtra("audioContent", item.getFonts());
                            intent.putExtra("calendarId", item.getId());
                            startActivityForResult(intent, REQ_RECORD);
                        }
                    }
                });
    }
}
