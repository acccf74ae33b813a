/*
 * Builds a share image as a view: the constructor inflates a fixed layout into this RelativeLayout
 * and keeps references to its child views, and setShareImageBean fills them from a ShareBean. The
 * poster, avatar and code images load asynchronously, so a snapshot taken right after setting the
 * bean may not contain them yet. The two hide methods only toggle the visibility of parts of the
 * inflated layout.
 */
package com.baijiayun.weilin.module_hawkeye.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baijiayun.basic.widget.RoundImageView;
import com.baijiayun.glide.Glide;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_hawkeye.R;
import com.baijiayun.weilin.module_hawkeye.bean.ShareBean;

public class ShareImgView extends RelativeLayout {

    private Context mContext;
    RelativeLayout shareContainerRl;
    RoundImageView calendarIv;
    RoundImageView avatarIv;
    TextView daysTv;
    TextView dateTv;
    TextView userNameTv;
    TextView signLogTv;
    ImageView codeTv;
    RelativeLayout bottomLayout;

    public ShareImgView(Context context) {
        this(context, null);
    }

    public ShareImgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so views built from XML have mContext too.
        mContext = context;
        // Inflating with this view as root attaches the layout's content as children, so the
        // findViewById calls below search only this view's tree.
        inflate(context, R.layout.hawkeye_activity_calendar_share_layout, this);
        shareContainerRl = findViewById(R.id.rl_share_container);
        calendarIv = findViewById(R.id.iv_calendar_img);
        avatarIv = findViewById(R.id.iv_user_head);
        daysTv = findViewById(R.id.tv_day);
        dateTv = findViewById(R.id.tv_date);
        userNameTv = findViewById(R.id.uer_name_tv);
        signLogTv=findViewById(R.id.sign_days_tv);
        codeTv=findViewById(R.id.code_iv);
        bottomLayout=findViewById(R.id.bottom_layout);
    }

    public void hideBttomLayout(boolean hided){
        // INVISIBLE keeps the bottom area's space, so the size and position of the other content
        // stay the same while it is hidden.
        bottomLayout.setVisibility(hided?View.INVISIBLE:View.VISIBLE);
    }

    public void hideDate(boolean hide){
        int visibility=hide?View.VISIBLE:View.GONE;
        dateTv.setVisibility(visibility);
        daysTv.setVisibility(visibility);
    }

    public void setShareImageBean(ShareBean bean){
        Glide.with(this).load(bean.getPoster()).into(calendarIv);
        daysTv.setText(bean.getDays());
        dateTv.setText(bean.getDate());
        // The avatar goes through the shared photo helper with the default head drawable, while
        // the poster and code images use Glide directly.
        GlideManager.getInstance().setCommonPhoto(avatarIv,R.drawable.common_default_head,getContext(),bean.getAvatarUrl(),false);
        userNameTv.setText(bean.getUserName());
        signLogTv.setText(bean.getSignLog());
        Glide.with(this).load(bean.getCodeUrl()).into(codeTv);
    }
}
