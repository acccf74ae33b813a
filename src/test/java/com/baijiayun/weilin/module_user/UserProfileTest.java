/*
 * Exercises the user module's profile screen, nickname editor, avatar picker, floating switch,
 * personal-row adapter and download-preference screen under Robolectric. setUp starts the shared
 * course test server, opens a session for user 1 and stores that token as the signed-in user
 * through UserLoginManager, so the screens' requests are made as that user. tearDown clears the
 * user and stops the server. Screen-to-screen results are followed by hand: the test takes the
 * intent started for a result, builds the target activity from it and passes its result code and
 * intent back with receiveResult.
 */
package com.baijiayun.weilin.module_user;

import static com.baijiayun.weilin.module_user.UserScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.basic.utils.MMKVDelegate;
import com.baijiayun.basic.utils.SharedPrefsUtil;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.weilin.module_course.CourseTests;
import com.baijiayun.weilin.module_main.ui.MainActivity;
import com.baijiayun.weilin.module_user.activity.DownloadPreferActivity;
import com.baijiayun.weilin.module_user.activity.UserActivity;
import com.baijiayun.weilin.module_user.activity.UserNameEditActivity;
import com.baijiayun.weilin.module_user.adapter.PersonalAdapter;
import com.baijiayun.weilin.module_user.bean.UserBean;
import com.google.gson.Gson;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import stubserver.StubServer;
import www.baijiayun.module_common.helper.UserLoginManager;

/**
 * The profile screen (UserActivity) and its download preference against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server; tearDown stops it.
        server = CourseTests.startServer();
        Map<String, Object> user = server.state.byField("users", "uid", 1);
        UserLoginBean bean = new UserLoginBean();
        bean.setUid("1");
        // The phone is copied from the server's record for uid 1 and the token from a session the
        // server opened for that record, so the locally saved user and the server agree.
        bean.setUserPhone(String.valueOf(user.get("phone")));
        bean.setUserToken(server.state.openSession(user));
        UserLoginManager.getInstance().updateUser(bean);
    }

    @After
    public void tearDown() throws Exception {
        UserLoginManager.getInstance().clearUser();
        server.stop();
    }

    @Test
    public void nicknameIsEditedAndShown() throws Exception {
        // from the me tab's header, which shows the name again on return
        MMKVDelegate.putBoolean("FIRST_OPEN", false);
        CourseTests.currentApplicationForARouter();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab's label is a child view; the loop climbs to the first ancestor that has a click
        // listener and clicks that instead.
        View tab = findText(main.findViewById(com.baijiayun.basic.R.id.tabbar), "个人");
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        // Taken before leaving the tab, so after the profile returns the test can check that the
        // header picked up the new name.
        TextView meName = main.findViewById(com.baijiayun.weilin.module_main.R.id.tv_user_name);
        main.findViewById(com.baijiayun.weilin.module_main.R.id.user_header).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent profile = shadowOf(main).getNextStartedActivityForResult().intent;
        UserActivity activity = Robolectric.buildActivity(UserActivity.class, profile).setup().get();
        View nameRow = activity.findViewById(R.id.name_view);
        TextView name = nameRow.findViewById(R.id.tv_personal_desc);
        // The profile loads the user asynchronously; the name row showing "Student" means that
        // load has finished.
        waitFor(() -> "Student".contentEquals(name.getText()));

        nameRow.performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UserNameEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        UserNameEditActivity editor = Robolectric.buildActivity(UserNameEditActivity.class, edit.intent).setup().get();
        ((EditText) editor.findViewById(R.id.change_name_edit)).setText("小明");
        ((TopBarView) editor.findViewById(R.id.topbarview)).getRightTextView().performClick();
        waitFor(editor::isFinishing);
        assertEquals("小明", server.state.byField("users", "uid", 1).get("nickname"));

        // Returning the editor's own result code and intent is what updates the profile's name
        // row, with no reload from the server.
        shadowOf(activity).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("小明", name.getText().toString());

        ((TopBarView) activity.findViewById(R.id.topbarview)).getLeftImageButton().performClick();
        assertTrue(activity.isFinishing());
        shadowOf(main).receiveResult(profile, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals("小明", meName.getText().toString());
    }

    @Test
    public void avatarFromTheGalleryIsCompressedAndUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.name_view).findViewById(R.id.tv_personal_desc);
        waitFor(() -> "Student".contentEquals(name.getText()));

        activity.findViewById(R.id.head_view).performClick();
        // Tapping the avatar row opens a choice dialog; the album entry is found by the text of
        // its string resource.
        Dialog choices = ShadowDialog.getLatestDialog();
        findText(choices.getWindow().getDecorView(), activity.getString(R.string.user_take_from_album)).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File photo = new File(activity.getCacheDir(), "picked.jpg");
        Bitmap bitmap = Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> server.state.byField("avatars", "uid", 1) != null);
        String avatar = (String) server.state.byField("users", "uid", 1).get("avatar");
        assertTrue(avatar.startsWith(server.baseUrl()));
    }

    @Test
    public void floatingSwitchIsReadWhereItIsSaved() {
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        Switch floating = activity.findViewById(R.id.float_view).findViewById(R.id.tool_switch);
        assertTrue(floating.isChecked());
        floating.performClick();
        assertFalse(SharedPrefsUtil.getValue(activity, "is_floating", true));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aPersonalRowShowsItsHeaderBesideItsValue() {
        // The JSON sets only the nickname field, so the row can show nothing else as its value.
        UserBean user = new Gson().fromJson("{\"user_nickname\":\"小林\"}", UserBean.class);
        RecyclerView.Adapter rows = new PersonalAdapter(RuntimeEnvironment.getApplication(),
                new int[]{R.string.user_personal_icon, R.string.user_personal_name, R.string.user_personal_name}, user, null);
        // View type 0 with a plain FrameLayout parent is enough to inflate the row without a
        // RecyclerView.
        RecyclerView.ViewHolder row = rows.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        rows.bindViewHolder(row, 1);
        assertEquals("昵称", ((TextView) row.itemView.findViewById(R.id.tv_personal_title)).getText().toString());
        assertEquals("小林", ((TextView) row.itemView.findViewById(R.id.tv_personal_desc)).getText().toString());
    }

    @Test
    public void downloadPreferenceMapsToTheRightDefinition() {
        DownloadPreferActivity activity = Robolectric.buildActivity(DownloadPreferActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        // Measuring and laying out make the RecyclerView create its child rows; without this step
        // getChildAt(0) would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Selecting the first row and then saving must store both the display string and
        // VideoDefinition.SD's type.
        rows.getChildAt(0).performClick();
        ((TopBarView) activity.findViewById(R.id.topbarview)).getRightTextView().performClick();
        assertEquals("标清", MMKVDelegate.getString("downloadPreferString", null));
        assertEquals(VideoDefinition.SD.getType(), MMKVDelegate.getInt("downloadPrefer", -1));
    }

    @Test
    public void anUnknownSavedPreferenceFallsBackTo1080P() {
        // The saved string matches none of the choices, so saving straight away must store the
        // type of VideoDefinition._1080P.
        MMKVDelegate.putString("downloadPreferString", "480P");
        DownloadPreferActivity activity = Robolectric.buildActivity(DownloadPreferActivity.class).setup().get();
        ((TopBarView) activity.findViewById(R.id.topbarview)).getRightTextView().performClick();
        assertTrue(activity.isFinishing());
        assertEquals(VideoDefinition._1080P.getType(), MMKVDelegate.getInt("downloadPrefer", -1));
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null if none does.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
