/*
 * Drives the notice, news list and news detail screens against the StubServer that setUp starts
 * and signs user 1 into, and that tearDown stops. Screens reached through a route are captured
 * with routed, which returns the Intent they would be started with, and are then built from that
 * Intent. waitFor idles the main looper until the server's answers show in the views or in
 * server.state. The tests check that a notice's icon turns from unread to read once its list has
 * been opened, that a news row opens the detail screen with its id, and that a sent comment and
 * its like reach the server and return in a refreshed list.
 */
package com.baijiayun.weilin.module_public;

import static com.baijiayun.weilin.module_public.PublicScreens.click;
import static com.baijiayun.weilin.module_public.PublicScreens.findText;
import static com.baijiayun.weilin.module_public.PublicScreens.routed;
import static com.baijiayun.weilin.module_public.PublicScreens.server;
import static com.baijiayun.weilin.module_public.PublicScreens.shown;
import static com.baijiayun.weilin.module_public.PublicScreens.type;
import static com.baijiayun.weilin.module_public.PublicScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.weilin.module_public.activity.MessageNotifyActivity;
import com.baijiayun.weilin.module_public.activity.NewsDetailActivity;
import com.baijiayun.weilin.module_public.activity.NewsListActivity;
import com.baijiayun.weilin.module_public.activity.NoticeActivity;
import com.baijiayun.weilin.module_public.adapter.NewsCommentAdapter;
import com.baijiayun.weilin.module_public.bean.NewsCommentBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import www.baijiayun.module_common.helper.DeepLinkHelper;

/**
 * Notices with their read state and a news item's comments and likes, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeAndNewsTest {

    /**
     * The server must be running before signIn, because signIn reads user 1 from the server's
     * state and opens a session for it.
     */
    @Before
    public void setUp() throws Exception {
        PublicScreens.start();
        PublicScreens.signIn();
    }

    @After
    public void tearDown() {
        // stop also clears the stored user, so each test's signIn starts with no user kept.
        PublicScreens.stop();
    }

    @Test
    public void aCourseNoticeReadInItsListIsNoLongerNew() throws Exception {
        // the home page's notice bell: the newest notice of each kind (course, platform, order)
        Intent bell = routed(NoticeActivity.class, () -> ARouter.getInstance().build("/public/notice").navigation());
        // setup() runs create, start and resume, and the screen asks the server for its notices
        // during that sequence; the wait below lets the rows bind.
        ActivityController<NoticeActivity> notices = Robolectric.buildActivity(NoticeActivity.class, bell).setup();
        waitFor(() -> shown(notices.get(), "《英语语法精讲》的直播课《时态总复习》即将开课") != null);
        assertTrue(shown(notices.get(), "平台将于本周日凌晨维护两小时") != null && shown(notices.get(), "订单请在下单后30分钟内支付，超时将自动取消") != null);
        RecyclerView rows = notices.get().findViewById(R.id.recyclerView);
        // noticeIcon reads row 0, so this check relies on the course notice being the first row.
        assertEquals(R.drawable.public_course_notice_unread, noticeIcon(rows));

        // The click's started Intent is taken from the activity's shadow instead of being
        // launched, so it can be checked and then built by hand.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(notices.get()).getNextStartedActivity();
        // 0 is the default of getIntExtra, so a missing type extra fails this check.
        assertEquals(2, opened.getIntExtra(MessageNotifyActivity.INTENT_EXTRA_TYPE, 0));
        MessageNotifyActivity list = Robolectric.buildActivity(MessageNotifyActivity.class, opened).setup().get();
        // Waiting until the notice is shown makes sure the list's request to the server has
        // completed before the bell screen reloads.
        waitFor(() -> shown(list, "《英语语法精讲》的直播课《时态总复习》即将开课") != null);

        // The bell screen is paused and resumed, as when the user returns from the list, and its
        // first icon is then polled until it shows the read drawable, so the check depends on the
        // screen refreshing on resume.
        notices.pause().resume();
        waitFor(() -> noticeIcon(rows) == R.drawable.public_course_notice);
    }

    @Test
    public void eachNewsTabListsItsCategoryAndAnItemOpensItsPage() throws Exception {
        NewsListActivity tabs = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        // The two titles come from different categories, so both must be loaded before the test
        // continues.
        waitFor(() -> shown(tabs, "春季考试报名开始") != null && shown(tabs, "如何制定高效的复习计划") != null);

        ((View) shown(tabs, "春季考试报名开始").getParent().getParent()).performClick();
        Intent opened = shadowOf(tabs).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The news id travels as a String extra, so it is compared as the text "2".
        assertEquals("2", opened.getStringExtra(NewsDetailActivity.INTENT_EXTRA_NEWSID));
    }

    @Test
    public void aCommentIsListedAndItsLikeCounted() throws Exception {
        // a news link opened from a push or a shared link
        Bundle link = new Bundle();
        // These keys are what routeFromBundle reads to choose a route; type_id "1" selects the
        // news item whose title is awaited below.
        link.putString("path", "info");
        link.putString("type", String.valueOf(DeepLinkHelper.TYPE_NEWS));
        link.putString("type_id", "1");
        Intent opened = routed(NewsDetailActivity.class, () -> DeepLinkHelper.routeFromBundle(link));
        NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, opened).setup().get();
        waitFor(() -> shown(news, "如何制定高效的复习计划") != null);

        news.findViewById(R.id.comment_edit).requestFocus();
        type(news, R.id.comment_edit, "讲得很清楚");
        // click also idles the main looper, so the send has started before the wait.
        click(news, R.id.send_txt);
        // the typed text stays in the box until the server has the comment, so the list is asked
        RecyclerView list = news.findViewById(R.id.recyclerView);
        waitFor(() -> findText(list, "讲得很清楚") != null);
        // Exactly one stored comment shows that the send was posted only once.
        assertEquals(1, server.state.list("news_comments").size());

        // The comment text's parent is its row, which holds the like button top_img.
        View row = (View) findText(list, "讲得很清楚").getParent();
        row.findViewById(R.id.top_img).performClick();
        // The like is confirmed in the server's news_comment_marks, where a single click leaves
        // one mark.
        waitFor(() -> server.state.list("news_comment_marks").size() == 1);

        // the comments as the server now tells them
        NewsCommentAdapter comments = (NewsCommentAdapter) ((RecyclerView) news.findViewById(R.id.recyclerView)).getAdapter();
        // The current first item is kept so the wait can tell when the adapter holds new beans;
        // the comparison is by reference, so a refresh that reused the same bean would never be
        // detected.
        NewsCommentBean before = comments.getItem(0);
        news.mPresenter.getComment(false, true);
        waitFor(() -> comments.getItem(0) != before);
        // Both fields must read 1 after the single like.
        assertEquals(1, comments.getItem(0).getSupport());
        assertEquals(1, comments.getItem(0).getLike_status());
    }

    /**
     * Compares drawables by the resource id that Robolectric records when a drawable is inflated;
     * row 0 must already be laid out, because findViewHolderForAdapterPosition returns null for a
     * row that has no view holder.
     */
    private static int noticeIcon(RecyclerView rows) {
        ImageView icon = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.notice_img);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
