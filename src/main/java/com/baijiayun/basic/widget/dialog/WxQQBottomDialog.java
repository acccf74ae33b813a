/*
 * Shows a bottom dialog that offers either a WeChat QR code or a QQ group join button. setType
 * picks the mode: 1 means WeChat and any other value means QQ. setType also sets the title, tips,
 * button text and title icon. The button hands the stored values to the listener: the picture for
 * WeChat, or the QQ number and key for QQ. The views are bound in the constructor, so the setters
 * can be called any time after construction; show() stays hidden until setQrCode has supplied a
 * non-empty picture.
 */
package com.baijiayun.basic.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.basic.R;
import com.baijiayun.glide.GlideManager;

/**
 * 微信QQ的提示弹窗
 **/
public class WxQQBottomDialog extends BaseBottomDialog {


    private TextView tvTitle;
    private TextView tvSubTitle;
    private TextView tvTips;
    private ImageView ivQrCode;
    private TextView tvSave;
    private ImageView ivClose;

    private QQWXOnclickListener listener;

    private int type;
    private String pic;
    private String qqNum;
    private String qqKey;

    public WxQQBottomDialog(Context context) {
        super(context);
        setContentView(R.layout.common_wxqq_bottom_dialog);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog fills the screen width and
        // sizes its height to the content.
        getWindow().setLayout(-1, -2);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // initView must run first, because initRegister and every setter use the view fields it
        // fills.
        initView();
        initRegister();
    }

    private void initRegister() {
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The type is read at click time, so a later setType call changes which
                    // callback runs; the default 0 takes the QQ branch.
                    if (type == 1) {
                        listener.wxOnclick(pic);
                    } else {
                        // qqNum and qqKey may still be null if their setters were never called.
                        listener.qqOnclick(qqNum, qqKey);
                    }
                }
            }
        });
        ivClose.setOnClickListener(v -> dismiss());
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvSubTitle = findViewById(R.id.tv_sub_title);
        tvTips = findViewById(R.id.tv_qr_tips);
        ivQrCode = findViewById(R.id.iv_qr_code);
        tvSave = findViewById(R.id.tv_save_qrcode);
        ivClose = findViewById(R.id.iv_close);
    }

    public void setDesc(String desc) {
        tvSubTitle.setText(desc);
    }

    public void setListener(QQWXOnclickListener listener) {
        this.listener = listener;
    }

    public void setQqKey(String qqKey) {
        this.qqKey = qqKey;
    }

    public void setQqNum(String qqNum) {
        this.qqNum = qqNum;
    }

    public void setQrCode(String pic) {
        this.pic = pic;
        // The URL is kept in pic for the WeChat callback and for the empty check in show().
        GlideManager.getInstance().setCommonPhoto(ivQrCode, getContext(), pic);
    }

    public void setType(int type) {
        this.type = type;
        tvTitle.setText(this.type == 1 ? "添加助教老师" : "加入QQ学习群");
        tvTips.setText(this.type == 1 ? "保存二维码，去微信扫码" : "一键加入QQ学习群");
        tvSave.setText(this.type == 1 ? "保存二维码，去微信扫码" : "一键加入QQ学习群");

        Drawable rightDrawable = getContext().getResources().getDrawable(type == 1 ? R.drawable.basic_ic_wx : R.drawable.basic_ic_qq);
        /// 这一步必须要做,否则不会显示.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumWidth());
        tvTitle.setCompoundDrawables(rightDrawable, null, null, null);

    }

    @Override
    public void show() {
        // Without a QR picture the call is ignored, so a QQ dialog also needs setQrCode to appear.
        if (TextUtils.isEmpty(pic)) {
            return;
        }
        super.show();
    }


    /**
     * Only one method is called per click, chosen by the current type.
     */
    public interface QQWXOnclickListener {
        void qqOnclick(String qqNum, String qqKey);

        void wxOnclick(String pic);
    }
}
