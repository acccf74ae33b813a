/*
 * A wrap-content popup that shows a title and an end text, with an arrow image above or below
 * them. The constructor inflates the layout, keeps its views in package-visible fields, and sets
 * the popup's size and touch behaviour. It also binds the end text to PopupDismissClickListener,
 * which dismisses the popup and runs dismissCallback. Callers set the texts with setTexts and then
 * show the popup with showAtView or showAtViewCenter, both positioned from the activator's
 * on-screen location. Each show call first decides which arrow is visible and, in most branches,
 * sets that arrow's margins.
 */
package www.baijiayun.module_common.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baijiayun.basic.utils.DensityUtil;

import www.baijiayun.module_common.R;

public class TipsPopupWindow extends PopupWindow {

    private Context context;

    TextView titleView;
    TextView endView;

    ImageView upArrow;
    ImageView downArrow;

    LinearLayout rootLayout;
    /**
     * Run by PopupDismissClickListener after the end text is clicked; it may be null.
     */
    DismissCallback dismissCallback;
    public interface DismissCallback {
        void onDismissCallback();
    }

    public TipsPopupWindow(Context context) {
        this.context = context;
        initView(context);
    }

    private void configurePopup(Context context) {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is not told about touches outside it; the end text's click listener dismisses
        // it.
        setOutsideTouchable(false);
    }

    private void initView(Context context) {
        // The layout is inflated with a null parent, so the root's XML layout params are not
        // applied and the popup's WRAP_CONTENT size governs.
        View rootView = LayoutInflater.from(context).inflate(R.layout.common_tips_layout, null);
        upArrow = rootView.findViewById(R.id.up_arrow_iv);
        downArrow = rootView.findViewById(R.id.down_arrow_iv);
        titleView = rootView.findViewById(R.id.tips_title);
        endView = rootView.findViewById(R.id.end_tv);
        rootLayout = rootView.findViewById(R.id.root_Layout);
        setContentView(rootView);
        configurePopup(context);
        // Listeners are bound after the views are looked up, since binding uses endView.
        bindListeners();
    }

    private void bindListeners() {
        endView.setOnClickListener(new PopupDismissClickListener(this));
    }

    public TextView getEndView() {
        return endView;
    }

    public void setTexts(String title, String end) {
        titleView.setText(title);
        endView.setText(end);
    }

    public void showAtView(View activatorView, boolean isUpDirection) {
        int[] location = new int[2];
        activatorView.getLocationOnScreen(location);

        ViewGroup.LayoutParams arrowParams;
        // x is the activator's horizontal centre in screen pixels, converted to dp; e.g. left 100
        // px and width 60 px gives px2dp(130).
        int x = (int) DensityUtil.px2dp(location[0] + activatorView.getWidth() / 2);
        if (isUpDirection) {
            // Both arrows are hidden in this direction, yet the down arrow's margins are still set
            // to x / 2 on the left and -3 on top.
            upArrow.setVisibility(View.GONE);
            downArrow.setVisibility(View.GONE);

            arrowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((LinearLayout.LayoutParams) arrowParams).setMargins(x / 2, -3, 0, 0);
            downArrow.setLayoutParams((LinearLayout.LayoutParams) arrowParams);

            // The popup's left edge is placed at the activator's left, and its top at the
            // activator's top minus its height plus 40 dp.
            showAtLocation(activatorView, Gravity.NO_GRAVITY,
                    location[0],
                    location[1] - activatorView.getHeight() + DensityUtil.dp2px(40));
        } else {
            // RelativeLayout params are used for the up arrow, so its parent in the layout must be
            // a RelativeLayout.
            arrowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            downArrow.setVisibility(View.GONE);
            upArrow.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) arrowParams).setMargins(x / 3, 0, 0, -3);
            upArrow.setLayoutParams((RelativeLayout.LayoutParams) arrowParams);

            // The popup's top is set 40 dp above the activator's bottom edge.
            showAtLocation(activatorView, Gravity.NO_GRAVITY,
                    location[0],
                    location[1] + activatorView.getHeight() - DensityUtil.dp2px(40));
        }
    }
    public void showAtViewCenter(View activatorView, boolean isUpDirection, int posX, int posY) {
        int[] location = new int[2];
        activatorView.getLocationOnScreen(location);

        ViewGroup.LayoutParams arrowParams;
        if (isUpDirection) {
            // INVISIBLE keeps the up arrow's space in the layout while the down arrow shows.
            upArrow.setVisibility(View.INVISIBLE);
            downArrow.setVisibility(View.VISIBLE);

            // With Gravity.CENTER, showAtLocation treats x and y as offsets from the window
            // centre, shifting right by the activator's screen x and up by its height.
            showAtLocation(activatorView, Gravity.CENTER,
                    location[0],
                    -activatorView.getHeight());
        } else {
            downArrow.setVisibility(View.GONE);
            upArrow.setVisibility(View.VISIBLE);

            arrowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((RelativeLayout.LayoutParams) arrowParams).setMargins(DensityUtil.dp2px(50), 0, 0, -3);
            upArrow.setLayoutParams((RelativeLayout.LayoutParams) arrowParams);

            // Same placement rule as the downward branch of showAtView, but using 42 dp instead of
            // 40.
            showAtLocation(activatorView, Gravity.NO_GRAVITY,
                    location[0],
                    location[1] + activatorView.getHeight() - DensityUtil.dp2px(42));
        }
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }
}
