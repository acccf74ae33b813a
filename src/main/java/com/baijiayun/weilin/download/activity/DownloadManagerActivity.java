/*
 * Shows downloads in a tabbed pager: a video page and a handout page, both DownloadFragment, plus
 * a third OldVideoDownloadFragment page. The third page is added only when the current user has at
 * least one finished task in BjyVideoDownloadManager. initView fills the fragment and title lists,
 * and processLogic checks for finished tasks off the main thread, binding the pager only once the
 * answer arrives, so tabs appear after that check. currentSelected, updated by the page listener,
 * decides which fragment the top-bar edit toggle acts on, and registerListener relies on the views
 * that initView found.
 */
package com.baijiayun.weilin.download.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.common_down.BjyVideoDownloadManager;
import com.baijiayun.common_down.call.DownVideoCall;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.weilin.download.R;
import com.baijiayun.weilin.download.fragment.DownloadFragment;
import com.baijiayun.zywx.module_down.ui.OldVideoDownloadFragment;
import com.google.android.material.tabs.TabLayout;
import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.activity.BjyBaseActivity;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.pager.TabFragmentAdapter;

@Route(path = "/download/manager")
public class DownloadManagerActivity extends BjyBaseActivity {
    private TopBarView topBarView;
    private TabLayout tabLayout;
    private ViewPager viewpager;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    /**
     * Index of the shown page; it starts at 0 and changes only in onPageSelected, so edit toggles
     * always go to that page's fragment.
     */
    private int currentSelected;
    /**
     * Subscription of the finished-task check, kept so onDestroy can dispose it if the activity
     * goes away before the check completes.
     */
    private Disposable disposable;
    /**
     * Index the optional old-version page gets when it is appended; that page is not a
     * DownloadFragment, so edit handling skips it.
     */
    private static final int OLD_POSITION = 2;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.download_activity_video_download);
        topBarView = getViewById(R.id.top_tb);
        tabLayout = findViewById(R.id.tabLayout);
        viewpager = findViewById(R.id.viewpager);

        // The add order fixes the tab indexes: 0 is video and 1 is handouts, and processLogic may
        // append a third page at OLD_POSITION.
        fragments = new ArrayList<>();
        fragments.add(DownloadFragment.getFragmentByVideo());
        fragments.add(DownloadFragment.getFragmentByFile());


        // Titles match fragments by index, so both lists must grow together.
        titles = new ArrayList<>();
        titles.add("视频");
        titles.add("讲义");

        topBarView.getRightTextView().setText(R.string.common_edit);
        // A limit of 2 keeps every one of the at most three pages alive, so a page's edit state
        // survives swiping away and back.
        viewpager.setOffscreenPageLimit(2);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void bindTabWithViewPager() {

        // Runs once, after the check, so the adapter receives the final two or three pages;
        // setupWithViewPager then builds one tab per adapter title.
        viewpager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewpager);
    }

    /**
     * The cast holds only while currentSelected is 0 or 1, so the third tab never calls it.
     */
    private boolean getInEdit() {
        return ((DownloadFragment) fragments.get(currentSelected)).getInEdit();
    }

    private void setInEdit(boolean inEdit) {
        ((DownloadFragment) fragments.get(currentSelected)).setInEdit(inEdit);
    }

    @Override
    protected void processLogic(final Bundle savedInstanceState) {
//首先检查是否有下载完毕的旧版升级版视频，如果有就显示旧版入口，没有旧版入口则不显示。
        disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {

                String userId = UserLoginManager.getInstance().getCurrentUser().getUid();
                // The callback emits true at the first task in Finish status and returns;
                // otherwise it emits false after scanning the whole list, so an empty list also
                // yields false.
                BjyVideoDownloadManager.getInstance().getAllDownVideo(userId, new DownVideoCall() {
                    @Override
                    public void getDownVideo(List<DownloadTask> downloadTask) {
                        for (DownloadTask task : downloadTask) {
                            Logger.debug("task.getTaskStatus()" + task.getTaskStatus());
                            if (task.getTaskStatus() == TaskStatus.Finish) {
                                emitter.onNext(true);
                                return;
                            }
                        }
                        emitter.onNext(false);
                    }
                });

            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean hasFinished) throws Exception {
                        // Example: one finished task makes both lists three long, and the new page
                        // sits at index 2, which equals OLD_POSITION. Both lists change here on
                        // the main thread, before the adapter is created.
                        if (hasFinished) {
                            titles.add("旧版入口");
                            fragments.add(new OldVideoDownloadFragment());
                        }
                        bindTabWithViewPager();
                    }
                });
    }

    @Override
    protected void registerListener() {
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 goes back; action 3 flips edit mode on the current page unless that
                // page is the old-version one.
                if (action == 2) {
                    onBackPressed();
                } else if (action == 3 && currentSelected != OLD_POSITION) {
                    // Edit is toggled on whichever tab is current; the third tab has no edit mode.
                    boolean inEdit = !getInEdit();
                    setInEdit(inEdit);
                    topBarView.getRightTextView().setText(inEdit ? R.string.common_cancel : R.string.common_edit);

                }
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentSelected is set first, so setInEdit(false) resets the page just selected
                // and the label returns to edit; the page that was left keeps its own flag.
                currentSelected = position;
                if (position != OLD_POSITION) {
                    topBarView.getRightTextView().setText(R.string.common_edit);
                    setInEdit(false);
                } else {
                    // An empty label leaves nothing visible to tap for edit on the old-version
                    // page.
                    topBarView.getRightTextView().setText("");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
