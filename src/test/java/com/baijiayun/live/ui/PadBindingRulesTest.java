/*
 * Drives the tablet room's error dialog and two data-bound layouts under Robolectric and checks
 * what they show. Each test builds its views on a fresh activity under the room's theme and sets
 * the model's LiveData. It then idles the main looper so the bindings and fragment transactions
 * run before the asserts.
 */
package com.baijiayun.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.baijiayun.live.ui.base.RouterViewModel;
import com.baijiayun.live.ui.databinding.FragmentHandsupListBinding;
import com.baijiayun.live.ui.databinding.LayoutPptMenuBinding;
import com.baijiayun.live.ui.error.ErrorPadFragment;
import com.baijiayun.live.ui.pptpanel.PPTViewModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** What the tablet room's data-bound layouts show for their models (the generated bindings' rules). */
@RunWith(RobolectricTestRunner.class)
public class PadBindingRulesTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before any view is inflated, so the room's layouts resolve under
        // BaseAppTheme.
        activity.setTheme(R.style.BaseAppTheme);
    }

    /**
     * Builds count users with ids u0, u1, ... and names User 0, User 1, ...; users(3) gives three.
     */
    private static List<IUserModel> users(int count) {
        List<IUserModel> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            LPUserModel user = new LPUserModel();
            user.userId = "u" + i;
            user.name = "User " + i;
            list.add(user);
        }
        return list;
    }

    private ErrorPadFragment showError(String title, String content, boolean finish) {
        ErrorPadFragment fragment = ErrorPadFragment.newInstance(title, content, finish);
        fragment.show(activity.getSupportFragmentManager(), "error");
        // show commits the fragment asynchronously, so idling the main looper creates its view and
        // lets requireView return it.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void anErrorThatCanBeRetriedOffersRetryAndShowsTitleAndContent() {
        // The display text is the title followed directly by the content, so the content's leading
        // colon joins the two.
        View view = showError("Entering failed", ": no room has this code", false).requireView();
        assertEquals("Entering failed: no room has this code",
                ((TextView) view.findViewById(R.id.live_base_dialog_main_display)).getText().toString());
        // With finish false, the positive button offers a retry.
        assertEquals(activity.getString(R.string.base_live_retry),
                ((TextView) view.findViewById(R.id.live_base_dialog_positive_red)).getText().toString());
    }

    @Test
    public void anErrorThatEndsTheRoomOnlyLeaves() {
        View view = showError("Kicked out", "", true).requireView();
        TextView positive = view.findViewById(R.id.live_base_dialog_positive_red);
        assertEquals(activity.getString(R.string.base_live_i_know), positive.getText().toString());
        // With finish true, the same button closes the activity instead of retrying.
        positive.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theHandsUpCountShowsUnseenHandsAndCapsAt99() {
        PPTViewModel model = new PPTViewModel(new RouterViewModel());
        LayoutPptMenuBinding menu = LayoutPptMenuBinding.inflate(activity.getLayoutInflater(), null, false);
        // Without a lifecycle owner the binding would not observe the model's LiveData.
        menu.setLifecycleOwner(activity);
        menu.setPptviewmodel(model);
        // Runs the first binding at once; with no hands up, both the icon and the count are
        // hidden.
        menu.executePendingBindings();
        assertEquals(View.GONE, menu.ivHandsUpImg.getVisibility());
        assertEquals(View.GONE, menu.tvHandsUpCount.getVisibility());

        model.getHandsupList().setValue(users(3));
        model.getHasRead().setValue(false);
        // Later LiveData changes reach the binding through the main looper, so the looper is idled
        // before each check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, menu.ivHandsUpImg.getVisibility());
        assertEquals(View.VISIBLE, menu.tvHandsUpCount.getVisibility());
        assertEquals("3", menu.tvHandsUpCount.getText().toString());

        // 100 hands is past the cap of 99, so the number gives way to the fixed overflow text.
        model.getHandsupList().setValue(users(100));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u00b7\u00b7\u00b7", menu.tvHandsUpCount.getText().toString());

        // seen: the icon stays, the count goes
        model.readHandsup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, menu.ivHandsUpImg.getVisibility());
        assertEquals(View.GONE, menu.tvHandsUpCount.getVisibility());
    }

    @Test
    public void theHandsUpListSaysSoWhileNoHandIsUp() {
        PPTViewModel model = new PPTViewModel(new RouterViewModel());
        FragmentHandsupListBinding list = FragmentHandsupListBinding.inflate(activity.getLayoutInflater());
        list.setLifecycleOwner(activity);
        list.setViewmodel(model);
        list.executePendingBindings();
        // Before any list is set, the empty hint shows.
        assertEquals(View.VISIBLE, list.handsupListEmpty.getVisibility());

        model.getHandsupList().setValue(users(1));
        shadowOf(Looper.getMainLooper()).idle();
        // One raised hand is enough to hide the hint.
        assertEquals(View.GONE, list.handsupListEmpty.getVisibility());
    }
}
