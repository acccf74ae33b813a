/*
 * Shows the signed-in user's profile and app settings and routes every edit to the presenter or to
 * another screen. processLogic asks the presenter for the profile. The answer arrives in
 * dataSuccess or notifyUserDataChanged, which first copy it into the shared login session and then
 * into the rows. Screens opened for a result report back through onActivityResult, keyed by the
 * REQ_* codes. A new avatar goes from the bottom dialog to a permission request, then to the
 * camera or gallery, then through compression on an IO thread to the upload. mPhotoFile carries
 * the capture target from the camera launch to the result. WeChat binding runs from the share
 * SDK's authorization callback through WxBindHandler to the presenter.
 */
package com.baijiayun.weilin.module_user.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.FileProvider;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.model.AccessTokenInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.bean.AppUpdateBean;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.basic.config.ShapeTypeConfig;
import com.baijiayun.basic.interfaces.JShareLoginCall;
import com.baijiayun.basic.utils.FileUtils;
import com.baijiayun.basic.utils.MMKVDelegate;
import com.baijiayun.basic.utils.SharedPrefsUtil;
import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.basic.widget.dialog.CommonBottomDialog;
import com.baijiayun.basic.widget.dialog.CommonMDDialog;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.glide.cache.GlideCatchUtil;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.bean.UserBean;
import com.baijiayun.weilin.module_user.mvp.contract.UserContract;
import com.baijiayun.weilin.module_user.mvp.presenter.UserPresent;
import com.baijiayun.weilin.module_user.widget.UserPersonalItem;
import com.nj.baijiayun.logger.log.Logger;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;

import www.baijiayun.module_common.helper.OneKeyLoginHelper;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.helper.PrivacyPolicyHelper;
import www.baijiayun.module_common.helper.ShareHelper;
import www.baijiayun.module_common.helper.AppVersionHelper;

/**
 * 个人详情界面
 */
@Route(path = "/user/updatauser")
public class UserActivity extends MvpActivity<UserContract.UserPresenter> implements UserContract.UserView {

    /**
     * Request code for the change-phone screen; an OK result from it ends the session in
     * onActivityResult.
     */
    private static final int REQ_CHANGE_PHONE = 32;
    /**
     * Message code read by WxBindHandler. It shares the value 2 with REQ_EDIT_USER_NAME, but the
     * two live in separate spaces: Handler messages versus activity results.
     */
    private static final int BIND_WX = 2;
    private TopBarView topBarView; // 顶部状态栏
    private UserPersonalItem headView,
            nameView,
            passwordView,
            weixinView,
            phoneView,
            cacheView,
            privateProtocolView,
            userProtocolView,
            downloadPreferView,
            floatView,
            versionView;
    private EditText content;
    private TextView logoutTv;
    private AppCompatCheckBox msgNotifyCb;
    private RelativeLayout msgNotifyRl;

    /**
     * Intent keys shared with UserNameEditActivity. The profile goes out under "user", and the
     * edited name comes back under the same key.
     */
    public static final String INTENT_EXTRA_USER = "user";
    public static final String INTENT_EXTRA_TYPE = "type";
    public static final int REQ_EDIT_USER_NAME = 2;
    public static final int REQ_SELECT_PHOTO = 8;
    private static final int REQ_TAKE_PHOTO = 16;

    /**
     * Target file for the camera capture, set before the camera is launched. onPhotoGet falls back
     * to it when the result intent gives no usable image.
     */
    private File mPhotoFile;

    /**
     * Built on the first avatar tap and reused on later taps, so only one item listener is ever
     * attached.
     */
    private CommonBottomDialog mTakePhotoDialog;

    /**
     * Labels for video quality; index 3 ("1080P") is the text shown when no download preference
     * has been saved.
     */
    private List<String> definitionString = Arrays.asList("标清", "高清", "超清", "1080P");

    /**
     * Created per activity instance and holds the activity only weakly, so a delayed bind message
     * does not keep a finished screen alive.
     */
    private WxBindHandler handler = new WxBindHandler(this);

    private void checkCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // With several permissions, RxPermissions emits a single Boolean that is true only when
        // every one is granted.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // If any permission is denied, no camera opens and the dialog is simply
                        // dismissed.
                        if (aBoolean) {
                            // 进行拍照的操作
                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // Ensure that there's a camera activity to handle the intent
                            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                                // Create the File where the photo should go
                                mPhotoFile = null;
                                // createImageFile returns null when the file cannot be created;
                                // the null check below then skips the launch.
                                mPhotoFile = createImageFile();
                                // Continue only if the File was successfully created
                                if (mPhotoFile != null) {
                                    // The authority string must match a FileProvider declared for
                                    // the app, or getUriForFile throws; the camera app gets a
                                    // content URI instead of a raw file path.
                                    Uri photoUri = FileProvider.getUriForFile(UserActivity.this,
                                            "com.baijiayun.weilin.fileprovider",
                                            mPhotoFile);
                                    // With EXTRA_OUTPUT set, the camera writes the full image to
                                    // mPhotoFile, and the result intent may carry no data URI.
                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                    startActivityForResult(takePictureIntent, REQ_TAKE_PHOTO);
                                }
                            }
                        }
                        mTakePhotoDialog.dismiss();
                    }
                });
    }

    private void checkStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Storage permission is enough for the gallery pick; no camera access is requested here.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // 打开相册选择图片
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_PICK);
                            intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // The chosen image comes back in onActivityResult as a content URI
                            // under REQ_SELECT_PHOTO.
                            startActivityForResult(intent, REQ_SELECT_PHOTO);
                        }
                        mTakePhotoDialog.dismiss();
                    }
                });
    }

    /**
     * Builds a unique JPEG in the app's external pictures directory. The name starts with "JPEG_",
     * a yyyyMMdd_HHmmss stamp and "_", and createTempFile adds random characters plus ".jpg".
     * Returns null on IOException.
     */
    private File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Shared handler for camera and gallery results. It resolves a file path, shows the loading
     * dialog, compresses the image off the main thread, and hands the compressed file to the
     * presenter for upload.
     */
    private void onPhotoGet(Intent data) {
        String filePath;
        try {
            // For a camera result with no data, data or its URI may be missing. A null data makes
            // data.getData() throw NullPointerException, which the catch below handles.
            filePath = FileUtils.getImg(this, data.getData());
        } catch (Exception exception) {
            Logger.e(exception.getMessage());
            // This fallback uses mPhotoFile from a previous capture; without one nothing is sent.
            if (mPhotoFile == null) {
                return;
            }
            filePath = mPhotoFile.getAbsolutePath();
        }
        showLoadV();
        final String finalFilePath = filePath;
        // observeOn(Schedulers.io()) moves both map steps onto an IO thread, so decoding and
        // compression stay off the UI thread.
        Flowable.just(finalFilePath)
                .observeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String path) throws Exception {
                        //获取图片的宽高
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // inJustDecodeBounds reads only the width and height into options without
                        // allocating pixels; the path itself passes through unchanged.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, options);
                        Logger.d("imgWidth:" + ((float) options.outWidth) + "\nimgHeight+:" + ((float) options.outHeight));

                        return path;
                    }
                }).map(new Function<String, File>() {
            @Override
            public File apply(@NonNull String path) throws Exception {
                String subPath = path;
                // Luban compresses the source image and returns the resulting File; any failure
                // lands in the error consumer below.
                return Luban.with(UserActivity.this).load(new File(path)).get(subPath);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) throws Exception {
                // Back on the main thread; the loading dialog stays up here and is closed only on
                // the error path in this method.
                mPresenter.uploadHeadImg(file);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.e(throwable.getMessage());
                // Hides the loading dialog shown before compression, so a failed decode or
                // compression does not leave the screen blocked.
                closeLoadV();
            }
        });

    }

    /**
     * Fills the rows from a server profile. It is called after updateUserLoginData, so the session
     * and the screen show the same data.
     */
    private void showContent(UserBean userBean) {
        headView.setImageUrl(userBean.getAvatar());
        nameView.setDescText(userBean.getUser_nickname());
        phoneView.setDescText(userBean.getTel());
        // is_wx_bind == 1 means bound; any other value shows the unbound label.
        setWxView(userBean.getIs_wx_bind() == 1);
        // The checkbox is ticked when is_msg_notice is 0. setChecked fires the change listener
        // only when the state actually flips, and that listener forwards the value to the
        // presenter.
        msgNotifyCb.setChecked(userBean.getIs_msg_notice() == 0);
        try {
            if (userBean.getAndroid_version() != null) {
                // The red notice appears when the server's version code is newer than the
                // installed one; a missing version object leaves the row as it is.
                versionView.showNoticeView(AppVersionHelper.isNewerThan(this, userBean.getAndroid_version().getVersion_code()));
            }
        } catch (PackageManager.NameNotFoundException exception) {
            Logger.e(exception.getMessage());
        }


    }

    /**
     * Copies the server profile into the shared login session so other screens see the new avatar,
     * nickname and VIP state; the caller (the me tab, REQ_USER_INFO) reads it again on RESULT_OK.
     */
    private void updateUserLoginData(UserBean userBean) {
        // notify userlogin
        UserLoginBean currentUser = UserLoginManager.getInstance().getCurrentUser();
        currentUser.setUid(String.valueOf(userBean.getUser_id()));
        currentUser.setUserAval(String.valueOf(userBean.getAvatar()));
        currentUser.setUserSex(String.valueOf(userBean.getSex()));
        currentUser.setUserNiceName(userBean.getUser_nickname());
        currentUser.setUserBri(userBean.getBirthday());
        currentUser.setVip(userBean.isVip());
        UserLoginManager.getInstance().updateUser(currentUser);
        setResult(RESULT_OK);
    }

    /**
     * Shows the loading dialog and starts WeChat authorization through the share SDK. On success
     * the token is posted to WxBindHandler after 500 ms. On failure the dialog closes and the
     * SDK's message is shown as a toast.
     */
    @Override
    public void bindWx() {
        showLoadV();
        ShareHelper.getInstance().authorize(ShapeTypeConfig.WX, new JShareLoginCall() {
            @Override
            public void getJShareLogin(AccessTokenInfo acc, boolean isSuccess, String massage) {
                // 如果授权成功
                if (isSuccess) {
                    Message message = new Message();
                    message.what = BIND_WX;
                    message.obj = acc;
                    // The message carries the AccessTokenInfo in obj; WxBindHandler casts it back
                    // and forwards the open id and token.
                    handler.sendMessageDelayed(message, 500);
                } else {
                    closeLoadV();
                    showToastMsg(massage);
                }
            }
        });
    }

    @Override
    public void checkVersion(AppUpdateBean.AppUpdateData updateData) {
        try {
            String versionName = AppVersionHelper.getVersionName(this);
            if (updateData != null && AppVersionHelper.isVersionNewer(updateData.getVersion_name(), versionName)) {
                AppVersionHelper.checkUpdate();
            } else {
                BJYDialogFactory.buildMDDialog(this)
                        .setTitleTxt(R.string.user_current_version)
                        .setContentTxt(getString(R.string.user_current_version_format, versionName))
                        .setPositiveTxt(R.string.common_confirm).show();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(e.getMessage());
        }

    }

    @Override
    public void closeLoadV() {
        hidLoadDiaLog();
    }

    @Override
    public void dataSuccess(UserBean userBean) {
        updateUserLoginData(userBean);
        showContent(userBean);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_activity_personaldetails);
        topBarView = getViewById(R.id.topbarview);
        headView = getViewById(R.id.head_view);
        nameView = getViewById(R.id.name_view);
        passwordView = getViewById(R.id.password_view);
        weixinView = getViewById(R.id.weixin_view);
        phoneView = getViewById(R.id.phone_view);
        cacheView = getViewById(R.id.cache_view);
        versionView = getViewById(R.id.version_view);
        logoutTv = getViewById(R.id.tv_logout);

        headView.setImageUrl(R.drawable.touxiang);
        cacheView.setDescText(GlideCatchUtil.getInstance(getApplicationContext()).getCacheSize());
        try {
            versionView.setDescText(AppVersionHelper.getVersionName(this));
        } catch (PackageManager.NameNotFoundException exception) {
            Logger.e(exception.getMessage());
        }
        msgNotifyCb = getViewById(R.id.cb_msg_notify);
        msgNotifyRl = getViewById(R.id.rl_msg_notify);
        privateProtocolView = findViewById(R.id.private_protocol_view);
        userProtocolView = findViewById(R.id.user_protocol_view);
        downloadPreferView = findViewById(R.id.download_prefer_view);//下载偏好
        floatView = findViewById(R.id.float_view);
        floatView.setArrowGone();
        // The floating-window switch defaults to on when the key has never been stored.
        boolean isFloating = SharedPrefsUtil.getValue(this, "is_floating", true);
        floatView.setSwitchStatus(isFloating);
        floatView.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Written to the same store the read above and the background player use.
                SharedPrefsUtil.putValue(UserActivity.this, "is_floating", b);

            }
        });
    }

    @Override
    public void jumpToSafeConfirm(String phone) {
        ARouter.getInstance().build("/public/changephone")
                .withString("phone", phone)
                .navigation(UserActivity.this, REQ_CHANGE_PHONE);
    }

    @Override
    public void notifyUserDataChanged(UserBean userBean) {
        updateUserLoginData(userBean);
        showContent(userBean);
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera, gallery, name edit or phone change does
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_EDIT_USER_NAME:
                    // UserNameEditActivity returns the trimmed new name under INTENT_EXTRA_USER.
                    mPresenter.handleNameChange(data.getStringExtra(INTENT_EXTRA_USER));
                    break;
                case REQ_TAKE_PHOTO:
                case REQ_SELECT_PHOTO:
                    onPhotoGet(data);
                    break;
                case REQ_CHANGE_PHONE:
                    // After the phone number changes, the session is cleared and the one-key login
                    // flow starts before this screen closes.
                    UserLoginManager.getInstance().onLogout();
                    OneKeyLoginHelper.startLogin();
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume rather than initView, so a choice made in DownloadPreferActivity shows
        // up when the user returns.
        downloadPreferView.setDescText(MMKVDelegate.getString("downloadPreferString", definitionString.get(3)));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Starts the profile load; the result returns through dataSuccess.
        mPresenter.getUserInfo();
    }


    @Override
    protected void registerListener() {
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String msg) {
                // Action 2 is the top bar's back action here, and it only closes the screen.
                if (action == 2) {
                    finish();
                }
            }
        });

        msgNotifyCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every state change, whether from a tap on the box, a tap on the row, or
                // setChecked in showContent, goes to the presenter.
                mPresenter.handleMsgNotifyChange(isChecked);
            }
        });

        msgNotifyRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row toggles the checkbox, which routes through the same change
                // listener as a direct tap.
                msgNotifyCb.setChecked(!msgNotifyCb.isChecked());
            }
        });

        headView.setOnClickListener(new View.OnClickListener() {//头像
            @Override
            public void onClick(View v) {
                if (mTakePhotoDialog == null) {

                    ArrayList<String> mContents = new ArrayList<>();
                    mContents.add(getString(R.string.user_take_photo));
                    mContents.add(getString(R.string.user_take_from_album));
                    mTakePhotoDialog = BJYDialogFactory.buildCommonBottomDialog(UserActivity.this)
                            .setContents(mContents)
                            .setOnItemClickListener(new CommonBottomDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, View view, String text) {
                                    mTakePhotoDialog.dismiss();
                                    // Position 0 is "take photo" and 1 is "from album", matching
                                    // the order the items were added to mContents.
                                    if (position == 1) {
                                        checkStoragePermission();
                                    } else if (position == 0) {
                                        checkCameraPermission();
                                    }
                                }
                            });
                }
                mTakePhotoDialog.show();
            }
        });
        nameView.setOnClickListener(new View.OnClickListener() {//用户名
            @Override
            public void onClick(View v) {
                mPresenter.handleUserNameClick();
            }
        });
        passwordView.setOnClickListener(new View.OnClickListener() {//修改密码
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/public/password")
                        .withInt("type", 0)
                        .navigation();
            }
        });
        weixinView.setOnClickListener(new View.OnClickListener() {//微信绑定
            @Override
            public void onClick(View v) {
                mPresenter.handleWxClick();
            }
        });
        phoneView.setOnClickListener(new View.OnClickListener() {//手机号
            @Override
            public void onClick(View v) {
                mPresenter.handlePhoneViewClick();
            }
        });
        downloadPreferView.setOnClickListener(new View.OnClickListener() {//下载偏好
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserActivity.this, DownloadPreferActivity.class));
            }
        });
        cacheView.setOnClickListener(new View.OnClickListener() {//缓存大小
            @Override
            public void onClick(View v) {
                BJYDialogFactory.buildMDDialog(UserActivity.this)
                        .setTitleTxt(R.string.common_tip)
                        .setContentTxt("确定清除本地缓存?")
                        .setNegativeTxt(R.string.common_cancel)
                        .setPositiveTxt(R.string.common_confirm)
                        .setOnPositiveClickListener(new CommonMDDialog.OnPositiveClickListener() {
                            @Override
                            public void positiveClick(CommonMDDialog dialog) {
                                // Clears Glide's cache, then reads the size again so the row shows
                                // the new value.
                                GlideManager.getInstance().clearCache(getApplicationContext());
                                String cache = GlideCatchUtil.getInstance(UserActivity.this).getCacheSize();
                                cacheView.setDescText(cache);
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        versionView.setOnClickListener(new View.OnClickListener() {//检查新版本
            @Override
            public void onClick(View v) {
                mPresenter.handleCheckVersion();
            }
        });
        logoutTv.setOnClickListener(new View.OnClickListener() {//退出登录
            @Override
            public void onClick(View v) {
                // Clears the login session and closes the screen without opening a login page,
                // unlike the phone-change result.
                UserLoginManager.getInstance().onLogout();
                finish();
            }
        });
        userProtocolView.setOnClickListener(new View.OnClickListener() {//用户服务协议
            @Override
            public void onClick(View view) {
                PrivacyPolicyHelper.showProtocol("用户服务协议");
            }
        });
        privateProtocolView.setOnClickListener(new View.OnClickListener() {//隐私政策
            @Override
            public void onClick(View view) {
                PrivacyPolicyHelper.showProtocol("隐私政策");
            }
        });

    }

    @Override
    public void setWxView(boolean isBind) {
        weixinView.setDescText(isBind ? R.string.user_wx_bind : R.string.user_wx_unbind);
        ShareHelper.getInstance().cancelAuthorize(ShapeTypeConfig.WX, (AuthListener) null);
    }

    @Override
    public void showLoadV(String string) {
        showLoadDiaLog(string);
    }

    @Override
    public void showToastMsg(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showUnBindDialog() {
        BJYDialogFactory.buildMDDialog(this)
                .setContentTxt(R.string.user_wx_unbind_tip)
                .setPositiveTxt(R.string.common_confirm)
                .setNegativeTxt(R.string.common_cancel)
                .setOnPositiveClickListener(new CommonMDDialog.OnPositiveClickListener() {
                    @Override
                    public void positiveClick(CommonMDDialog dialog) {
                        mPresenter.unBindWx();
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void startUserNameEditActivity(UserBean userBean) {
        Intent intent = new Intent(this, UserNameEditActivity.class);
        intent.putExtra(INTENT_EXTRA_USER, userBean);
        intent.putExtra(INTENT_EXTRA_TYPE, 1);
        startActivityForResult(intent, REQ_EDIT_USER_NAME);
    }

    @Override
    protected UserPresent onCreatePresenter() {
        return new UserPresent(this);
    }

    /**
     * Static, so it holds no implicit reference to the activity; the WeakReference is the only
     * link back.
     */
    public static class WxBindHandler extends Handler {
        private final WeakReference<UserActivity> activity;

        public WxBindHandler(UserActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case BIND_WX:
                    // Returns without acting when the activity has been collected before the
                    // delayed message arrives.
                    UserActivity act = activity.get();

                    if (act == null) {
                        return;
                    }

                    act.closeLoadV();
                    // Closes the loading dialog opened in bindWx before passing the open id and
                    // token to the presenter.
                    AccessTokenInfo acc = (AccessTokenInfo) msg.obj;
                    Logger.e("openId:" + acc.getOpenid());
                    act.mPresenter.bindWx(acc.getOpenid(), acc.getToken());
            }
        }
    }
}
