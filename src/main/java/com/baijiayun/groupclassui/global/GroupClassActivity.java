/*
 * Enters a live room behind a loading view, with retry or quit on failure. Once entered, it builds
 * the room's windows and layers and turns router and room events into windows opened, closed or
 * shown. onCreate seeds the router and enterRoom drives the loading. onRoomEntered hands the
 * LiveRoom to the router, builds the fixed windows, subscribes to the streams and only then marks
 * the room active. The roomActive flag and the listener list let a window learn the room state
 * whenever it registers. All subscriptions sit in one CompositeDisposable, which onDestroy
 * disposes before tearing down the windows and releasing the router.
 */
package com.baijiayun.groupclassui.global;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.baijiayun.glide.Glide;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.chat.ChatWindow;
import com.baijiayun.groupclassui.chat.preview.IChatMessageCallback;
import com.baijiayun.groupclassui.container.FullScreenContainer;
import com.baijiayun.groupclassui.container.RoomBackgroundContainer;
import com.baijiayun.groupclassui.container.SeatContainer;
import com.baijiayun.groupclassui.container.VideoMenuContainer;
import com.baijiayun.groupclassui.dialog.CommonDialog;
import com.baijiayun.groupclassui.layer.BlackboardLayer;
import com.baijiayun.groupclassui.model.VideoMenuControlModel;
import com.baijiayun.groupclassui.user.OnlineUserWindow;
import com.baijiayun.groupclassui.user.UserStatus;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.groupclassui.window.IRoomStatusListener;
import com.baijiayun.groupclassui.window.setting.SettingWindow;
import com.baijiayun.groupclassui.window.status.StatusBarWindow;
import com.baijiayun.groupclassui.window.toolbar.BitmapSettingWindow;
import com.baijiayun.groupclassui.window.toolbar.DrawLineMode;
import com.baijiayun.groupclassui.window.toolbar.DrawTextSettingWindow;
import com.baijiayun.groupclassui.window.toolbar.DrawWidthSettingWindow;
import com.baijiayun.groupclassui.window.toolbar.GraphMenuWindow;
import com.baijiayun.groupclassui.window.toolbar.TextEditWindow;
import com.baijiayun.groupclassui.window.toolbar.ToolbarWindow;
import com.baijiayun.groupclassui.window.toolbox.ToolboxWindow;
import com.baijiayun.groupclassui.window.toolbox.browser.BrowserWindow;
import com.baijiayun.groupclassui.window.toolbox.randomselect.RandomSelectWindow;
import com.baijiayun.groupclassui.window.toolbox.responder.ResponderWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPWebPageInfoModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.loading.LoadingWindow;
import com.baijiayun.liveuibase.loading.OnLoadingCompleteListener;
import com.baijiayun.liveuibase.toolbox.answerer.AdminAnswererWindow;
import com.baijiayun.liveuibase.toolbox.answerer.AnswererWindow;
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallStatus;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The small-class room. It enters the room (extras "code", "name", "avatar", or "roomId", "sign",
 * "user") behind a LoadingWindow, then shows the room: status bar, seats, blackboard, menus and the
 * windows the router asks for (chat, users, settings, tool popups, quizzes), and tells every window
 * and layer whether the room is active. It is the RouterListener the windows reach through their
 * Context.
 */
public class GroupClassActivity extends AppCompatActivity implements RouterListener, IChatMessageCallback {
    /**
     * Tags the system file picker's request, so onActivityResult ignores any other result.
     */
    private static final int REQUEST_CODE_PICK_FILE = 1;

    /**
     * Created without a room; onRoomEntered hands it the LiveRoom, and every shown read of
     * getLiveRoom runs from subscriptions made after that.
     */
    private RouterImpl router;
    private LoadingWindow loadingWindow;
    /**
     * Set true once the room is entered and subscribed, and false on kick-out, login conflict and
     * destroy; addRoomStatusListener reads it to tell late listeners.
     */
    private boolean roomActive;
    /**
     * Each listener is told every change; addRoomStatusListener keeps duplicates out.
     */
    private final List<IRoomStatusListener> roomStatusListeners = new ArrayList<>();
    /**
     * Holds every router and room subscription, so onDestroy can cut them all off in one call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Never null: it starts empty, and the setter turns null into a new empty list.
     */
    private List<String> answerCustomerType = new ArrayList<>();

    private FrameLayout windowContainer;
    private FrameLayout loadingContainer;
    private View eyeCareLayer;
    private SeatContainer seatContainer;
    private VideoMenuContainer videoMenuContainer;
    private BlackboardLayer blackboardLayer;

    private StatusBarWindow statusBarWindow;
    private ToolbarWindow toolbarWindow;
    private ChatWindow chatWindow;
    private OnlineUserWindow onlineUserWindow;
    private SettingWindow settingWindow;
    private AdminAnswererWindow adminAnswererWindow;
    private AnswererWindow answererWindow;
    /**
     * Holds one window per class for the browser, random select, responder, text box and picture
     * settings. An entry is put when its window is added and removed when the window is removed.
     */
    private final Map<Class<?>, BaseWindow> toolWindows = new HashMap<>();
    /**
     * The upload kind asked for by the last file pick, read when the picker's result comes back.
     */
    private BaseUIConstant.UploadType pickingUploadType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(R.style.BaseAppTheme);
        super.onCreate(savedInstanceState);
        // Landscape either way round, following the sensor; the flag keeps the screen on while the
        // activity shows.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        router = new RouterImpl(null);
        // Read by the menus when they are built, before any change is emitted.
        router.getSubjectByKey(EventKey.DisplayEyeCare).onNext(false);
        router.getSubjectByKey(EventKey.DisplayChat).onNext(false);
        // Close is the status in which displayUserList shows no list.
        router.getSubjectByKey(EventKey.DisplayUserList).onNext(UserStatus.Close);
        setContentView(R.layout.activity_group_class);
        windowContainer = findViewById(R.id.activity_group_class_window_container);
        loadingContainer = findViewById(R.id.activity_group_class_loading_container);
        eyeCareLayer = findViewById(R.id.activity_group_class_eye_care);
        seatContainer = findViewById(R.id.activity_group_class_seat_container);
        videoMenuContainer = findViewById(R.id.activity_group_class_video_menu);
        // The blackboard view is added now, but it is initialised only after the room is entered.
        blackboardLayer = new BlackboardLayer(this);
        ((ViewGroup) findViewById(R.id.activity_group_class_blackboard_container)).addView(blackboardLayer,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        enterRoom();
    }

    // ---- entering ----

    private void enterRoom() {
        // Each attempt gets a fresh loading window; clearing the container first keeps a retry
        // from stacking a second loading view over the first.
        loadingWindow = new LoadingWindow(this, false);
        loadingContainer.removeAllViews();
        loadingContainer.addView(loadingWindow.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingContainer.setVisibility(View.VISIBLE);
        OnLoadingCompleteListener listener = new OnLoadingCompleteListener() {
            @Override
            public void onLoadingSteps(int step, int totalSteps) {
            }

            @Override
            public void onLoadingError(LPError error) {
                showEnterError(error);
            }

            @Override
            public void onLoadingComplete(LiveRoom liveRoom) {
                onRoomEntered(liveRoom);
            }
        };
        Intent intent = getIntent();
        // A non-empty code enters by code, with the name and avatar extras. Otherwise the room id
        // is used (−1 if the extra is missing), together with the serialized user and the sign.
        String code = intent.getStringExtra("code");
        if (!TextUtils.isEmpty(code)) {
            loadingWindow.enterRoom(code, intent.getStringExtra("name"), intent.getStringExtra("avatar"), listener);
        } else {
            IUserModel user = (IUserModel) intent.getSerializableExtra("user");
            loadingWindow.enterRoom(intent.getLongExtra("roomId", -1), user, intent.getStringExtra("sign"), listener);
        }
    }

    private void showEnterError(LPError error) {
        // A failure reported while the activity is finishing shows no dialog.
        if (isFinishing()) {
            return;
        }
        // Falls back to the generic denial text when the error has no message. Cancel finishes the
        // activity; retry dismisses the dialog and runs enterRoom again. Back cannot dismiss it,
        // so the user must pick one of the two.
        new CommonDialog(this, CommonDialog.ChoiceMode.Double_Blue)
                .setMainDisplayText(TextUtils.isEmpty(error.getMessage()) ? getString(R.string.base_live_enter_deny) : error.getMessage())
                .setNegative(getString(R.string.base_cancel), (dialog, which) -> finish())
                .setPositive(getString(R.string.base_live_retry), (dialog, which) -> {
                    dialog.dismiss();
                    enterRoom();
                })
                .setCancelOnPressBack(false)
                .show();
    }

    private void onRoomEntered(LiveRoom liveRoom) {
        // Set first, so every window built below and every later router consumer can reach the
        // room.
        router.setLiveRoom(liveRoom);
        loadingContainer.removeAllViews();
        loadingContainer.setVisibility(View.GONE);
        ((RoomBackgroundContainer) findViewById(R.id.activity_group_class_bg)).setBgUrl(router, liveRoom.getWhiteboardBackgroundUrl());

        statusBarWindow = new StatusBarWindow(this);
        ((ViewGroup) findViewById(R.id.activity_group_class_status_bar_container)).addView(statusBarWindow.getView(),
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(this, 32));
        // initVideo builds the seats before their drag layer is taken and added, full size, to its
        // own container.
        seatContainer.initVideo();
        ((ViewGroup) findViewById(R.id.activity_group_class_drag_container)).addView(seatContainer.getVideoDragLayer(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Posted, so initView runs on a later turn of the main thread instead of inside this
        // callback.
        blackboardLayer.post(() -> blackboardLayer.initView());
        FullScreenContainer fullScreenContainer = findViewById(R.id.activity_group_class_full_screen);
        // The full-screen container's toolbar window, if it has one, is added and then hidden.
        fullScreenContainer.post(() -> {
            if (fullScreenContainer.getToolBarVindow() != null) {
                fullScreenContainer.addToolbarWindow();
                fullScreenContainer.getToolBarVindow().getView().setVisibility(View.GONE);
            }
        });
        // Added with the container's default layout params; its view is also the anchor the
        // toolbox popup opens at.
        toolbarWindow = new ToolbarWindow(this, false);
        windowContainer.addView(toolbarWindow.getView());

        // The streams are wired before the room is marked active. setRoomActive runs last, so
        // every listener registered while the windows above were built hears true.
        subscribe(liveRoom);
        setRoomActive(true);
    }

    private void setRoomActive(boolean active) {
        roomActive = active;
        // Loops over a copy, so a listener that adds or removes itself during the callback does
        // not break the loop.
        for (IRoomStatusListener listener : new ArrayList<>(roomStatusListeners)) {
            listener.onRoomStatusChange(active);
        }
    }

    // ---- what the room and the windows ask for ----

    private void subscribe(LiveRoom liveRoom) {
        // Every handler touches views, so each router stream is observed on the main thread.
        // ofType drops values of any other type sent on the same key, so a non-String on
        // ReminderMessage shows no toast.
        disposables.add(router.getSubjectByKey(EventKey.ReminderMessage)
                .ofType(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showToast));
        disposables.add(router.getSubjectByKey(EventKey.DisplayChat)
                .ofType(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::displayChat));
        disposables.add(router.getSubjectByKey(EventKey.DisplayUserList)
                .ofType(UserStatus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::displayUserList));
        disposables.add(router.getSubjectByKey(EventKey.DisplayEyeCare)
                .ofType(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(show -> eyeCareLayer.setVisibility(show ? View.VISIBLE : View.GONE)));
        disposables.add(router.getSubjectByKey(EventKey.SettingWindow)
                .ofType(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::displaySetting));
        disposables.add(router.getSubjectByKey(EventKey.CloseDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> showExitDialog()));
        disposables.add(router.getSubjectByKey(EventKey.StudyReEnterRoom)
                .ofType(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::reEnterRoom));
        disposables.add(router.getSubjectByKey(EventKey.ShowVideoMenu)
                .ofType(VideoMenuControlModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(videoMenuContainer::addMenu));
        disposables.add(router.getSubjectByKey(EventKey.KickOutConfirm)
                .ofType(IUserModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::confirmKickOut));
        // Each true opens a new toolbox popup anchored at the toolbar, which already exists
        // because subscribe runs after it is built; any other value is ignored.
        disposables.add(router.getSubjectByKey(EventKey.ToolBox)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(show -> {
                    if (Boolean.TRUE.equals(show)) {
                        new ToolboxWindow(this, router).show(toolbarWindow.getView());
                    }
                }));
        disposables.add(router.getSubjectByKey(EventKey.GraphMenuEnable)
                .ofType(View.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(anchor -> new GraphMenuWindow(this, router).show(anchor)));
        disposables.add(router.getSubjectByKey(EventKey.DrawTextEnable)
                .ofType(View.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(anchor -> new DrawTextSettingWindow(this, router).show(anchor)));
        // Accepts only two-element lists whose second element is a View, used as the anchor. The
        // first element, compared by identity with MARKER_MODE, picks the marker width window or
        // the pen width window.
        disposables.add(router.getSubjectByKey(EventKey.DrawLineModeEnable)
                .ofType(List.class)
                .filter(list -> list.size() == 2 && list.get(1) instanceof View)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> new DrawWidthSettingWindow(list.get(0) == DrawLineMode.MARKER_MODE, this, router)
                        .show((View) list.get(1))));
        // The picture settings show while a picture is selected on the blackboard; a drawn text
        // double tapped there shows in the text box until the toolbar resets.
        disposables.add(router.getSubjectByKey(EventKey.BitmapShapeSelected)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(picture -> openToolbarWindow(BitmapSettingWindow.class)));
        // Only a false reaches the handler, which closes the picture settings window.
        disposables.add(router.getSubjectByKey(EventKey.Action2ShapeSelected)
                .filter(Boolean.FALSE::equals)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(none -> toggleToolWindow(BitmapSettingWindow.class, false)));
        disposables.add(router.getSubjectByKey(EventKey.EditTextShape)
                .ofType(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> ((TextEditWindow) openToolbarWindow(TextEditWindow.class)).setEditText(text)));
        // Any value closes the text box, and only the text box.
        disposables.add(router.getSubjectByKey(EventKey.ResetToolbarStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reset -> toggleToolWindow(TextEditWindow.class, false)));
        // True opens the browser once and any other value closes it; random select and the
        // responder below follow the same rule.
        disposables.add(router.getSubjectByKey(EventKey.OpenBrowserWindow)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(open -> toggleToolWindow(BrowserWindow.class, Boolean.TRUE.equals(open))));
        disposables.add(router.getSubjectByKey(EventKey.CloseBrowserDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(close -> confirmCloseBrowser()));
        disposables.add(router.getSubjectByKey(EventKey.OpenRandomSelectWindow)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(open -> toggleToolWindow(RandomSelectWindow.class, Boolean.TRUE.equals(open))));
        disposables.add(router.getSubjectByKey(EventKey.Responder)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(open -> toggleToolWindow(ResponderWindow.class, Boolean.TRUE.equals(open))));
        // Any value opens the teacher's answerer, and there is never more than one.
        disposables.add(router.getSubjectByKey(EventKey.TeacherAnswererWindow)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(open -> showAdminAnswerer()));
        // The kind is stored by pickFile and matched back to the picked file in onActivityResult.
        disposables.add(router.getSubjectByKey(EventKey.OpenSystemFile)
                .ofType(BaseUIConstant.UploadType.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::pickFile));
        // Students get a fresh answerer for each quiz start. dismissAnswerer first removes both
        // the old student and the old teacher answerer, so at most one answerer is on screen.
        if (!liveRoom.isTeacherOrAssistant()) {
            disposables.add(liveRoom.getToolBoxVM().getObservableOfAnswerStart()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(answerModel -> {
                        dismissAnswerer();
                        answererWindow = new AnswererWindow(this, answerModel);
                        addCentered(answererWindow);
                    }));
        }
        if (liveRoom.getCurrentUser().getType() != LPConstants.LPUserType.Teacher) {
            // The web page the teacher publishes opens, and closes, for the others, whose browser only shows it.
            disposables.add(liveRoom.getToolBoxVM().getObservableOfWebPageInfo()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(info -> router.getSubjectByKey(EventKey.OpenBrowserWindow).onNext(info.isOpenStatus())));
        }
        // The study room's mode, and each switch of it, reach the windows that follow the mode.
        disposables.add(liveRoom.getStudyRoomVM().getObservableOfStudyRoomSwitch()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mode -> router.getSubjectByKey(EventKey.StudyRoomSwitch).onNext(mode)));
        // So does its ranking of study time, for the ranking dialog and the seats' medals.
        disposables.add(liveRoom.getStudyRoomVM().getObservableOfTimeRank()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rank -> router.getSubjectByKey(EventKey.StudyRankList).onNext(rank)));
        // A kick-out carries its own error, whose message the finishing dialog shows.
        disposables.add(liveRoom.getObservableOfKickOutWithError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFinishDialog));
        // The end of class only shows a toast; the room stays open.
        disposables.add(liveRoom.getObservableOfClassEnd()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> showToast(getString(R.string.base_live_class_end_le))));
        // A login conflict becomes an error with code −1 and the override text, shown by the same
        // finishing dialog.
        disposables.add(liveRoom.getObservableOfLoginConflict()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(conflict -> showFinishDialog(new LPError(-1, getString(R.string.base_live_override_error)))));
    }

    private void showToast(String message) {
        new ToastUtil(this).setText(message).create().show();
    }

    /**
     * 330 dp wide, full height, against the end edge: the slot that chat and the user list use.
     * Each call builds new params, since a view keeps the params it was added with.
     */
    private FrameLayout.LayoutParams sidePanelParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DisplayUtils.dip2px(this, 330), ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.END;
        return params;
    }

    /**
     * Wraps its content and sits centred in the window container.
     */
    private void addCentered(com.baijiayun.liveuibase.base.BaseWindow window) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        windowContainer.addView(window.getView(), params);
    }

    /**
     * Does nothing on null; otherwise removes the view before onDestroy, and callers clear their
     * own field afterwards.
     */
    private void removeWindow(BaseWindow window) {
        if (window != null) {
            windowContainer.removeView(window.getView());
            window.onDestroy();
        }
    }

    /**
     * Idempotent: a repeated true keeps the one chat window, and a repeated false does nothing.
     */
    private void displayChat(boolean show) {
        if (show && chatWindow == null) {
            chatWindow = new ChatWindow(this);
            windowContainer.addView(chatWindow.getView(), sidePanelParams());
        } else if (!show && chatWindow != null) {
            removeWindow(chatWindow);
            chatWindow = null;
        }
    }

    /**
     * Close removes the list if it is open. Any other status makes sure the list is open, and
     * HandsupList also starts the hands-up list; for example, a HandsupList while the list is open
     * only starts the hands-up list.
     */
    private void displayUserList(UserStatus status) {
        if (status == UserStatus.Close) {
            if (onlineUserWindow != null) {
                removeWindow(onlineUserWindow);
                onlineUserWindow = null;
            }
            return;
        }
        if (onlineUserWindow == null) {
            onlineUserWindow = new OnlineUserWindow(this);
            windowContainer.addView(onlineUserWindow.getView(), sidePanelParams());
        }
        if (status == UserStatus.HandsupList) {
            onlineUserWindow.startHandsUpList();
        }
    }

    private void displaySetting(boolean show) {
        if (show && settingWindow == null) {
            // Reached only through a subscription made after entering, so the router already holds
            // the room.
            LiveRoom liveRoom = router.getLiveRoom();
            settingWindow = new SettingWindow(this, false, liveRoom.isPPTDefinitionOriginal());
            addCentered(settingWindow);
        } else if (!show && settingWindow != null) {
            removeWindow(settingWindow);
            settingWindow = null;
        }
    }

    /** Opens (once) or closes one of the toolbox windows, each made with this context. */
    private void toggleToolWindow(Class<? extends BaseWindow> type, boolean open) {
        BaseWindow window = toolWindows.get(type);
        if (open && window == null) {
            // Any type other than the browser and random select makes a responder. The shown
            // callers open only these three types here; the picture settings and the text box are
            // opened by openToolbarWindow and only closed here.
            if (type == BrowserWindow.class) {
                window = new BrowserWindow(this);
            } else if (type == RandomSelectWindow.class) {
                window = new RandomSelectWindow(this);
            } else {
                window = new ResponderWindow(this);
            }
            toolWindows.put(type, window);
            addCentered(window);
        } else if (!open && window != null) {
            toolWindows.remove(type);
            removeWindow(window);
        }
    }

    /** Shows a toolbar window once, placed by its own layout params; toggleToolWindow closes it. */
    private BaseWindow openToolbarWindow(Class<? extends BaseWindow> type) {
        BaseWindow window = toolWindows.get(type);
        if (window == null) {
            // Any type other than TextEditWindow makes a picture settings window, and its view
            // goes in with the container's default params.
            window = type == TextEditWindow.class ? new TextEditWindow(this) : new BitmapSettingWindow(this);
            toolWindows.put(type, window);
            windowContainer.addView(window.getView());
        }
        return window;
    }

    private void showAdminAnswerer() {
        // A second request while the window is open is ignored.
        if (adminAnswererWindow != null) {
            return;
        }
        adminAnswererWindow = new AdminAnswererWindow(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        windowContainer.addView(adminAnswererWindow.getView(), params);
    }

    /**
     * Removes and destroys both answerers and clears both fields. It also runs for
     * onDismissAnswerer, before each new student quiz and in onDestroy.
     */
    private void dismissAnswerer() {
        if (answererWindow != null) {
            windowContainer.removeView(answererWindow.getView());
            answererWindow.onDestroy();
            answererWindow = null;
        }
        if (adminAnswererWindow != null) {
            windowContainer.removeView(adminAnswererWindow.getView());
            adminAnswererWindow.onDestroy();
            adminAnswererWindow = null;
        }
    }

    private void confirmKickOut(IUserModel user) {
        // Cancel carries no action; confirm asks the room to kick out the user by number.
        new CommonDialog(this, CommonDialog.ChoiceMode.Double_Red)
                .setMainDisplayText(getString(R.string.bjysc_kick_out_confirm, user.getName()))
                .setNegative(getString(R.string.base_cancel), null)
                .setPositive(getString(R.string.base_live_confirm), (dialog, which) -> router.getLiveRoom().requestKickOutUser(user.getNumber()))
                .show();
    }

    private void showExitDialog() {
        new CommonDialog(this, CommonDialog.ChoiceMode.Double_Red)
                .setMainDisplayText(getString(R.string.bjysc_exit_room_confirm))
                .setNegative(getString(R.string.base_cancel), null)
                .setPositive(getString(R.string.base_live_confirm), (dialog, which) -> finish())
                .show();
    }

    /** A published web page is closed only when confirmed, then as the browser closes an unpublished one. */
    private void confirmCloseBrowser() {
        new CommonDialog(this, CommonDialog.ChoiceMode.Double_Red)
                .setMainDisplayText(getString(R.string.bjysc_browser_close_confirm))
                .setNegative(getString(R.string.base_cancel), null)
                .setPositive(getString(R.string.base_live_confirm), (dialog, which) -> {
                    // The local browser closes first, through the same event that opens it, and
                    // then the room is sent a page info whose status is 0.
                    router.getSubjectByKey(EventKey.OpenBrowserWindow).onNext(false);
                    LPWebPageInfoModel info = new LPWebPageInfoModel();
                    info.status = 0;
                    router.getLiveRoom().getToolBoxVM().requestOpenWebPage(info);
                })
                .show();
    }

    /** A study room's mode switch names the code to enter again with: the room is quit and entered by it. */
    private void reEnterRoom(String code) {
        // The user is read before quitting, so the name and avatar come from this session. Entry
        // errors show as toasts, and this activity then finishes.
        IUserModel user = router.getLiveRoom().getCurrentUser();
        router.getLiveRoom().quitRoom();
        com.baijiayun.groupclassui.InteractiveClassUI.enterRoom(this, code, user.getName(), user.getAvatar(), this::showToast);
        finish();
    }

    /** The room is left: kicked out, or signed in elsewhere. */
    private void showFinishDialog(LPError error) {
        // Marked inactive even when finishing, so listeners stop before any dialog appears. The
        // single button finishes the activity, and back cannot dismiss the dialog.
        setRoomActive(false);
        if (isFinishing()) {
            return;
        }
        new CommonDialog(this, CommonDialog.ChoiceMode.Single_Blue)
                .setMainDisplayText(error.getMessage())
                .setPositive(getString(R.string.base_live_confirm), (dialog, which) -> finish())
                .setCancelOnPressBack(false)
                .show();
    }

    private void pickFile(BaseUIConstant.UploadType uploadType) {
        pickingUploadType = uploadType;
        // Any MIME type, limited to documents that can be opened.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CODE_PICK_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Drops results of other requests, cancelled picks, empty data and picks with no stored
        // upload kind.
        if (requestCode != REQUEST_CODE_PICK_FILE || resultCode != RESULT_OK || data == null || data.getData() == null
                || pickingUploadType == null) {
            return;
        }
        Uri uri = data.getData();
        // The content URI becomes a file path, sent on UploadPPTPath as the only entry of a map
        // keyed by the upload kind.
        String path = com.baijiahulian.common.cropperv2.BJCommonImageCropHelper.getRealFilePath(this, uri);
        Map<BaseUIConstant.UploadType, String> upload = new HashMap<>();
        upload.put(pickingUploadType, path);
        router.getSubjectByKey(EventKey.UploadPPTPath).onNext(upload);
    }

    // ---- IChatMessageCallback ----

    @Override
    public void displayImage(List<String> urls, int position) {
        // A null or empty list shows nothing.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        // The position is clamped into the list: with 3 urls, position 5 shows the last one (index
        // 2) and −1 shows the first. Tapping the image closes the full-screen dialog.
        Glide.with(this).load(urls.get(Math.max(0, Math.min(position, urls.size() - 1)))).into(imageView);
        dialog.setContentView(imageView);
        dialog.show();
    }

    // ---- RouterListener ----

    @Override
    public IRouter getRouter() {
        return router;
    }

    @Override
    public LiveRoom getLiveRoom() {
        return router.getLiveRoom();
    }

    @Override
    public void addRoomStatusListener(IRoomStatusListener listener) {
        // A repeated add keeps one entry, but while the room is active the listener still hears
        // true again.
        if (!roomStatusListeners.contains(listener)) {
            roomStatusListeners.add(listener);
        }
        // A window made after the room was entered learns it at once.
        if (roomActive) {
            listener.onRoomStatusChange(true);
        }
    }

    @Override
    public void removeRoomStatusListener(IRoomStatusListener listener) {
        roomStatusListeners.remove(listener);
    }

    @Override
    public RollCallStatus getRollCallStatus() {
        // Roll call does not apply here, so this is always None.
        return RollCallStatus.None;
    }

    @Override
    public List<String> getAnswerCustomerType() {
        return answerCustomerType;
    }

    @Override
    public void setAnswerCustomerType(List<String> types) {
        answerCustomerType = types == null ? new ArrayList<>() : types;
    }

    @Override
    public void onDismissAnswerer() {
        dismissAnswerer();
    }

    @Override
    public void onDismissRedPacketPublish() {
    }

    @Override
    protected void onDestroy() {
        // Listeners hear inactive first. The subscriptions are disposed next, so no event reopens
        // a window during teardown.
        setRoomActive(false);
        LPRxUtils.dispose(disposables);
        if (loadingWindow != null) {
            // Stops the loading animation if a loading window was ever built.
            loadingWindow.cancelAnimator();
        }
        removeWindow(statusBarWindow);
        removeWindow(toolbarWindow);
        removeWindow(chatWindow);
        removeWindow(onlineUserWindow);
        removeWindow(settingWindow);
        // removeWindow does not touch the map, so the loop runs over a fixed set of entries, and
        // the map is cleared afterwards.
        for (BaseWindow window : toolWindows.values()) {
            removeWindow(window);
        }
        toolWindows.clear();
        dismissAnswerer();
        super.onDestroy();
        // Released last, after the activity's own teardown.
        router.release();
    }
}
