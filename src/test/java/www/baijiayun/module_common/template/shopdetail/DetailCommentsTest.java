/*
 * Runs a bare detail screen under Robolectric against a stub server whose comment list each test
 * fills, then checks what the comment tab and the group-buy block show. One server is started for
 * the whole class with port 0, and its base URL is published in the api_base_url system property
 * until all tests finish. ShopScreen and ShopPresenter fill the screen's abstract hooks with fixed
 * values, so the presenter always reports item 5 of type 1. The main looper only moves when the
 * test drives it: idle() runs 50 ms of queued main-thread work, and waitFor repeats that until a
 * condition holds.
 */
package www.baijiayun.module_common.template.shopdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.weilin.module_course.bean.CourseDetailBean;
import com.google.gson.Gson;
import com.nj.baijiayun.refresh.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import www.baijiayun.module_common.R;
import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.comment.adapter.CommentAdapter;
import www.baijiayun.module_common.comment.bean.CommentsBean;
import www.baijiayun.module_common.comment.ui.CommentFragment;
import www.baijiayun.module_common.webview.RichTextFragment;

/**
 * A detail screen's tabs as a course or book screen sets them (details, comments): the comment
 * tab shows the comments the server holds for the item, newest first, a page at a time, loading
 * more while the server has another page.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailCommentsTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("api_base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // The server is stopped before the property is cleared, so nothing is left pointing at a
        // live URL.
        server.stop();
        System.clearProperty("api_base_url");
    }

    @Test
    public void theCommentTabShowsTheItemsCommentsPageByPage() {
        // Twelve comments on item 5 of type 1 is more than the first page of ten the test expects,
        // so a second page of two is needed.
        for (int i = 1; i <= 12; i++) {
            addComment("5", "1", "comment " + i);
        }
        // One comment has the same type but another id, and one has the same id but another type;
        // neither may be shown, so the counts of 10 and 12 below also check that both fields
        // filter.
        addComment("6", "1", "another course");
        addComment("5", "3", "a book with the same id");

        ShopScreen screen = Robolectric.buildActivity(ShopScreen.class).setup().get();
        screen.setBottomLayout(Arrays.asList("详情", "评论"),
                Arrays.<Fragment>asList(RichTextFragment.newInstance("about:blank"), CommentFragment.newInstance("5", CommentFragment.TYPE_ONE)));
        // Index 1 is the comment tab, and idle() runs the queued work so the fragment has a view
        // before it is looked up.
        screen.selectPage(1);
        idle();
        // This relies on the fragment manager listing the detail fragment first and the comment
        // fragment second.
        Fragment comments = screen.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = comments.getView().findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = comments.getView().findViewById(R.id.refreshLayout);
        List<CommentsBean> shown = ((CommentAdapter) list.getAdapter()).getItems();

        // The page arrives asynchronously through the stub server, so the count is polled rather
        // than read once.
        waitFor(() -> shown.size() == 10);
        // All comments share one created_at, so only id or list order can put the last one added
        // first.
        assertEquals("comment 12", shown.get(0).getContent());

        // The first page was full, so the test expects a further load to start and to be reported
        // as true.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> shown.size() == 12);
        assertEquals("comment 1", shown.get(11).getContent());
        // the second page was short: there is nothing more to load
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void aGroupBuyOfTheItemShowsItsBlock() {
        ShopScreen screen = Robolectric.buildActivity(ShopScreen.class).setup().get();
        // the sale state as the course screen's presenter reads it from the server
        screen.showSalesLayout(new Gson().fromJson("{\"info\":{\"price\":9900},"
                + "\"spellGroup\":{\"spell_id\":1,\"spell_price\":4900,\"total_user_num\":3,\"groupList\":[]}}", CourseDetailBean.class));
        // isShown is true only if this view and every ancestor are visible and attached to a
        // window.
        assertTrue(screen.findViewById(R.id.detail_group_layout_view).isShown());
    }

    /** A detail screen as a course or book screen makes one. */
    public static class ShopScreen extends DetailActivity<ShopPresenter> {
        @Override
        protected ShopPresenter onCreatePresenter() {
            return new ShopPresenter(this);
        }

        @Override
        protected int getTitleRes() {
            return R.string.common_share;
        }

        @Override
        protected int getTopLayoutRes() {
            return R.layout.common_layout_frame;
        }

        @Override
        protected void initTopLayout() {
        }

        @Override
        protected boolean usePlayer() {
            return false;
        }

        @Override
        protected void buyClick() {
        }

        @Override
        protected void onJoinGroup(int groupId) {
        }

        @Override
        protected List<CommonShopItem> getRecommendShop() {
            return new ArrayList<>();
        }

        /**
         * Left empty because the tests set the tabs and the sale state on the screen themselves.
         */
        @Override
        protected void processLogic(Bundle savedInstanceState) {
        }

        @Override
        public boolean canRepeatBuy() {
            return false;
        }
    }

    public static class ShopPresenter extends ShopDetailPresenter<ShopDetailView, BaseModel> {
        ShopPresenter(ShopDetailView view) {
            // The inherited mView field is set directly to the screen.
            mView = view;
        }

        @Override
        public int getShopType(int type) {
            return 1;
        }

        @Override
        protected int getShopId() {
            // Matches the course_id "5" used by the first test and the id given to
            // CommentFragment.
            return 5;
        }

        @Override
        protected int getStarType() {
            return 1;
        }
    }

    private static void addComment(String courseId, String type, String content) {
        Map<String, Object> c = new LinkedHashMap<>();
        // Each comment takes a new id from the server's "comments" counter, and the newest-first
        // check depends on that order.
        c.put("id", String.valueOf(server.state.nextId("comments")));
        c.put("course_id", courseId);
        c.put("type", type);
        c.put("content", content);
        c.put("user_nickname", "u");
        c.put("grade", "5");
        c.put("created_at", "1700000000");
        server.state.list("comments").add(c);
    }

    private static void idle() {
        // Advances the paused main looper's clock by 50 ms and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void waitFor(BooleanSupplier done) {
        // The deadline is one minute of wall time. Each round runs main-looper work and then
        // sleeps 10 ms so background work can deliver its result.
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not shown in 10 s");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
