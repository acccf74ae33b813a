/*
 * Runs a classroom chat panel. A RecyclerView lists the messages that ChatPresenter stores and
 * counts, and an input row sends text, picked expressions and album images back through that
 * presenter. The presenter calls the IChatContract.View methods here when messages arrive, change
 * or are translated. The insert, reset and translate paths post their adapter updates to the
 * activity's UI thread when called from another thread. Call order matters: onCreateView inflates
 * the layout and creates the presenter, onRoomStatusChange(true) then gives it the router and
 * subscribes, and onDestroy shuts it down and drops the context.
 */
package com.baijiayun.groupclassui.chat;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiahulian.common.cropperv2.BJCommonImageCropHelper;
import com.baijiahulian.common.cropperv2.ImageDataCallbackReceiver;
import com.baijiahulian.common.cropperv2.ThemeConfig;
import com.baijiayun.glide.Glide;
import com.baijiayun.glide.load.resource.bitmap.RoundedCorners;
import com.baijiayun.glide.request.RequestOptions;
import com.baijiayun.glide.request.target.SimpleTarget;
import com.baijiayun.glide.request.transition.Transition;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.chat.emoji.EmojiFragment;
import com.baijiayun.groupclassui.chat.preview.IChatMessageCallback;
import com.baijiayun.groupclassui.chat.utils.CenterImageSpan;
import com.baijiayun.groupclassui.chat.utils.URLImageParser;
import com.baijiayun.groupclassui.model.UploadingImageModel;
import com.baijiayun.groupclassui.util.ChatImageUtil;
import com.baijiayun.groupclassui.util.LinearLayoutWrapManager;
import com.baijiayun.groupclassui.widget.ChatMessageView;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPExpressionModel;
import com.baijiayun.livecore.models.LPMessageTranslateModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.Utils;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;
import com.baijiayun.liveuibase.utils.drawable.StateListDrawableBuilder;
import com.baijiayun.liveuibase.widgets.common.CheckImageView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatWindow extends BaseWindow implements IChatContract.View {

    /**
     * Ids that mark synthetic join and leave notices. getItemViewType checks them before the
     * message type, so such entries always use the join/leave layout.
     */
    public static final String MESSAGE_USER_IN = "fake_message_user_in";
    public static final String MESSAGE_USER_OUT = "fake_message_user_out";
    /**
     * Send button modes: image mode opens the album picker, and text mode sends the typed text.
     * afterTextChanged switches between them as the field empties or fills. The field starts in
     * image mode.
     */
    private static final int INPUT_TYPE_IMAGE = 0;
    private static final int INPUT_TYPE_TEXT = 1;
    private ChatMessageAdapter messageAdapter;
    /**
     * When true, bound bubbles get no background instead of the selected/checked state drawable.
     */
    private boolean isHideBubbleBg = false;
    private IChatMessageCallback callback;
    ChatPresenter chatPresenter;
    Context context;
    EmojiFragment emojiFragment;
    private FrameLayout emojiContainer;
    private TextView chatUserCountTv;
    private RecyclerView chatRv;
    private CheckBox forbiddenCheckBox;
    /**
     * Flipped by each tap on the emoji button; true means that tap opens the panel.
     */
    private boolean isShowEmoji;
    private ImageView emojiSendIv;
    private ImageView msgSendIv;
    private EditText msgSendEt;
    private TextView newMessageTv;
    private ImageView closeIv;
    /**
     * Expressions keyed by box name, so sendTextMessage can tell whether the whole input is
     * exactly one picked expression.
     */
    private Map<String, LPExpressionModel> emojiMap;
    private int inputType = INPUT_TYPE_IMAGE;

    public ChatWindow(Context context) {
        super(context);
        // The context must implement IChatMessageCallback or this cast throws; the callback later
        // opens the image preview. initEmoji reads the room's expressions through iRouter here, so
        // the router must already be usable at construction.
        callback = (IChatMessageCallback) context;
        initEmoji();
    }

    /**
     * Puts msg on the clipboard as plain text. Any exception, such as a null context after
     * onDestroy, is swallowed and reported as false.
     */
    private boolean copy(String msg) {
        ClipboardManager clipboardManager;
        try {
            clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", msg);
            clipboardManager.setPrimaryClip(clipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds the state list for image bubbles, keyed on Android's selected state plus the
     * checked-image attribute that CheckImageView sets. Selected and checked gives the
     * product-colored bubble; unselected rows, checked or not, give bubbles in the dialog negative
     * background color. The product bubble and the other two differ in which of the four corner
     * radii is zero. setMultiCheckedState decides which state each message gets.
     */
    private Drawable getMultiImgStateDrawable() {
        int radius = DisplayUtils.dip2px(context, 16);
        Drawable leftDrawable = new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                .cornerRadii(radius, 0,
                        radius, radius)
                .build();
        Drawable rightDrawableSelected = new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                .cornerRadii(0, radius, radius, radius)
                .build();
        Drawable rightDrawableNormal = new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                .cornerRadii(0, radius, radius, radius)
                .build();
        // Row order matters: a state list uses the first row whose states all match, and a minus
        // sign means the state must be absent.
        int[][] mutliTextState = new int[][]{
                new int[]{android.R.attr.state_selected, R.attr.bjlive_state_checked_img},
                new int[]{-android.R.attr.state_selected, R.attr.bjlive_state_checked_img},
                new int[]{-android.R.attr.state_selected, -R.attr.bjlive_state_checked_img},
        };
        return new StateListDrawableBuilder()
                .multiState(mutliTextState, new Drawable[]{leftDrawable, rightDrawableNormal, rightDrawableSelected})
                .multiBuild();
    }

    /**
     * Same layout as the image version, but keyed on the state_checked attribute that
     * setMultiState sets on ChatMessageView. It backs every text and emoji bubble.
     */
    private Drawable getMultiTextStateDrawable() {
        int radius = DisplayUtils.dip2px(context, 16);
        Drawable leftDrawable = new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                .cornerRadii(radius, 0,
                        radius, radius)
                .build();
        Drawable rightDrawableSelected = new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                .cornerRadii(0, radius, radius,
                        radius)
                .build();

        Drawable rightDrawableNormal = new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                .cornerRadii(0, radius, radius,
                        radius)
                .build();

        int[][] mutliTextState = new int[][]{
                new int[]{android.R.attr.state_selected, R.attr.state_checked},
                new int[]{-android.R.attr.state_selected, R.attr.state_checked},
                new int[]{-android.R.attr.state_selected, -R.attr.state_checked},
        };
        return new StateListDrawableBuilder()
                .multiState(mutliTextState, new Drawable[]{leftDrawable, rightDrawableNormal, rightDrawableSelected})
                .multiBuild();
    }

    /**
     * Builds emojiMap once per window; an expression whose box name repeats an earlier one
     * replaces it.
     */
    private void initEmoji() {
        emojiMap = new HashMap<>();
        List<LPExpressionModel> mExpressionList = iRouter.getLiveRoom().getExpressions();
        for (LPExpressionModel model : mExpressionList) {
            emojiMap.put(model.getBoxName(), model);
        }
    }

    private void initListener() {
        forbiddenCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // setChecked calls from updateView and notifyForbidStatus also fire this listener. The
            // isPressed check keeps those programmatic updates from sending a forbid request, so
            // only a real tap reaches the presenter.
            if (!forbiddenCheckBox.isPressed()) {
                return;
            }
            chatPresenter.forbidChat(isChecked);
        });

        msgSendEt.setOnEditorActionListener((v, actionId, keyEvent) -> {
            // The IME send action passes the current text to sendTextMessage, then clears the
            // field and hides the keyboard.
            if (actionId == EditorInfo.IME_ACTION_SEND) {//点击键盘回车
                sendTextMessage();
                msgSendEt.getText().clear();
                Utils.hideSoftInput(msgSendEt, context);
                return true;
            }
            return false;
        });

        msgSendEt.setOnClickListener(view -> {
            // A tap shows the keyboard only when the input method manager reports no active view,
            // and it always closes the emoji panel.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && !imm.isActive()) {
                imm.showSoftInput(msgSendEt, InputMethodManager.SHOW_IMPLICIT);
            }
            removeEmojiFragment();
        });

        msgSendEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a change between empty and non-empty swaps the send icon and its 2dp
                // padding, so ordinary typing does not reset the image on each keystroke. For
                // example, the first typed character moves image mode to text mode, and deleting
                // the last one moves it back.
                if (editable.length() > 0) {
                    if (inputType == INPUT_TYPE_IMAGE) {
                        msgSendIv.setImageResource(R.drawable.ic_chat_send);
                        msgSendIv.setPadding(0, 0, 0, 0);
                    }
                    inputType = INPUT_TYPE_TEXT;
                } else {
                    if (inputType == INPUT_TYPE_TEXT) {
                        msgSendIv.setImageResource(R.drawable.bg_chat_send_img_selector);
                        int pad = DisplayUtils.dip2px(context, 2);
                        msgSendIv.setPadding(pad, pad, pad, pad);
                    }
                    inputType = INPUT_TYPE_IMAGE;
                }
            }
        });
        // Caps the field at 140 UTF-16 chars. See LengthFilter for how a longer insert is cut.
        msgSendEt.setFilters(new InputFilter[]{new LengthFilter(140)});

        msgSendIv.setOnClickListener(view -> {
            // In text mode, whitespace-only input is not sent, but the field is cleared either
            // way.
            if (inputType == INPUT_TYPE_TEXT) {
                if (!TextUtils.isEmpty(msgSendEt.getText().toString().trim())) {
                    sendTextMessage();
                }
                msgSendEt.getText().clear();
            } else {
                // Image mode opens a single-image album picker with free cropping and the blue
                // accent color. The chosen Uri is resolved to a file path and handed to the
                // presenter's sendImageMessage. The multi-image callback does nothing here.
                if (context == null) {
                    return;
                }
                ThemeConfig.Builder builder = new ThemeConfig.Builder();
                builder.setMainElementsColor(ContextCompat.getColor(context, R.color.bjysc_live_blue));
                BJCommonImageCropHelper.openImageSingleAblum(context, BJCommonImageCropHelper.PhotoCropType.Free, builder.build(), new ImageDataCallbackReceiver() {
                    @Override
                    public void imageDataBackSingle(Uri uri) {
                        String path = BJCommonImageCropHelper.getRealFilePath(context, uri);
                        chatPresenter.sendImageMessage(path);
                    }

                    @Override
                    public void imageDataBack(List<Uri> list) {
                        // to do nothing
                    }
                });
            }
            // Both modes end with the emoji panel closed and the keyboard hidden.
            removeEmojiFragment();
            Utils.hideSoftInput(msgSendEt, context);

        });

        emojiSendIv.setOnClickListener(view -> {
            Utils.hideSoftInput(msgSendEt, context);
            // The panel opens 100ms later, posted on the container after the keyboard was asked to
            // hide. Every open creates a new EmojiFragment and adds it to the container, and
            // removeEmojiFragment takes it out again.
            isShowEmoji = !isShowEmoji;
            if (!isShowEmoji) {
                removeEmojiFragment();
                return;
            }
            emojiContainer.postDelayed(() -> {
                emojiContainer.setVisibility(View.VISIBLE);
                emojiSendIv.setSelected(true);
                emojiFragment = EmojiFragment.newInstance();
                emojiFragment.setRouter(iRouter);
                emojiFragment.setCallBack(expressionModel -> {
                    // A picked expression's box name is appended at the end of the current text,
                    // whatever the cursor position, and the cursor then moves to the end.
                    msgSendEt.setText(msgSendEt.getEditableText().append(expressionModel.getBoxName()));
                    msgSendEt.setSelection(msgSendEt.getText().length());
                });
                FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.dialog_message_send_emoji, emojiFragment);
                transaction.commitAllowingStateLoss();
            }, 100);
        });
        closeIv.setOnClickListener(view -> chatPresenter.closeChatWindow());

        // Scrolls to the end of the list, where the newest message sits.
        newMessageTv.setOnClickListener(view -> chatRv.smoothScrollToPosition(messageAdapter.getItemCount()));

        chatRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any vertical scroll movement, up or down, hides the new-message tip.
                if (Math.abs(dy) > 0 && newMessageTv.getVisibility() == View.VISIBLE) {
                    newMessageTv.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initView(Context context, View view) {
        chatUserCountTv = view.findViewById(R.id.chat_user_count_tv);
        chatRv = view.findViewById(R.id.chat_rv);
        forbiddenCheckBox = view.findViewById(R.id.chat_forbidden_cb);
        msgSendEt = view.findViewById(R.id.chat_editText);
        msgSendIv = view.findViewById(R.id.text_send_iv);
        emojiSendIv = view.findViewById(R.id.dialog_message_emoji);
        emojiContainer = view.findViewById(R.id.dialog_message_send_emoji);
        newMessageTv = view.findViewById(R.id.new_message_tips_tv);

        messageAdapter = new ChatMessageAdapter();
        // View types 0 and 1 are the own and others' text layouts. A pool limit of zero means the
        // recycled pool never holds those holders, so such rows get freshly inflated views rather
        // than pooled ones.
        chatRv.getRecycledViewPool().setMaxRecycledViews(0, 0);
        chatRv.getRecycledViewPool().setMaxRecycledViews(1, 0);
        chatRv.setLayoutManager(new LinearLayoutWrapManager(context));
        chatRv.setAdapter(messageAdapter);
        closeIv = view.findViewById(R.id.chat_close_iv);

        // The presenter exists only from here on. Anything that touches chatPresenter, such as
        // setOnChatFilterListener, must run after onCreateView.
        chatPresenter = new ChatPresenter(this);
        initListener();
    }

    /**
     * Called right after notifyItemInserted, when the item count already includes the new message.
     * It returns true when nothing is laid out yet, or when the last visible item is the one just
     * before the new message and the list is idle. Example: with 10 messages shown and an 11th
     * inserted, the total is 11 and last visible position 9 equals 11 - 2, so it returns true. It
     * returns false during a fling or when the user has scrolled up.
     */
    private boolean isChatRVAtBottom() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) chatRv.getLayoutManager();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int state = chatRv.getScrollState();

        if (visibleItemCount == 0) {
            return true;
        } else if (visibleItemCount > 0
                && lastVisiblePosition == totalItemCount - 2
                && state == RecyclerView.SCROLL_STATE_IDLE) {
            return true;
        } else {
            return false;
        }
    }

    //有消息到达
    private void onMessageArrived(int adapterPosition, boolean isMine) {
        messageAdapter.notifyItemInserted(adapterPosition);

        // The sender's own messages always scroll to the end. Others' messages scroll only when
        // the user was at the bottom; otherwise the new-message tip shows.
        if (isChatRVAtBottom() || isMine) {
            newMessageTv.setVisibility(View.GONE);
            chatRv.smoothScrollToPosition(messageAdapter.getItemCount());
        } else {
            newMessageTv.setVisibility(View.VISIBLE);
        }
    }

    private void onTranslateMessageArrived(int adapterPosition) {
        // Rebinds one row after the presenter has stored its translation.
        messageAdapter.notifyItemChanged(adapterPosition);
    }

    private void removeEmojiFragment() {
        // Does nothing until the panel has been opened once. Otherwise it hides the panel,
        // unselects the emoji button and removes the current fragment. commitAllowingStateLoss
        // lets the removal commit even after the activity saved its state, and the context must be
        // an AppCompatActivity for the cast.
        if (emojiFragment == null) {
            return;
        }
        emojiContainer.setVisibility(View.GONE);
        emojiSendIv.setSelected(false);
        FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
        transaction.remove(emojiFragment);
        transaction.commitAllowingStateLoss();
    }

    private void sendTextMessage() {
        // If the trimmed input exactly matches one expression's box name, it is sent as an emoji
        // message wrapped as [key]. Anything else, including text that merely contains a box name,
        // goes out as plain text, untrimmed.
        LPExpressionModel expressionModel = emojiMap.get(msgSendEt.getText().toString().trim());
        if (expressionModel != null) {
            chatPresenter.sendEmojiMessage("[" + expressionModel.getKey() + "]");
        } else {
            chatPresenter.sendTextMessage(msgSendEt.getText().toString());
        }
    }

    private void showMenu(int x, int y, View parent, IMessageModel message, boolean isTextMessage) {
        // Builds a 64dp-wide popup list at the touch point. The presenter's recall status picks
        // the extra entry: 1 adds a recall item, 2 a delete item and any other value neither. A
        // copy item is always last.
        PopupWindow mPopupWindow = new PopupWindow(context);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setWidth(DisplayUtils.dip2px(context, 64));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        List<String> menuItems = new ArrayList<>();

        int recallStatus = chatPresenter.getRecallStatus(message);

        if (recallStatus == 1) {
            menuItems.add("撤回");
        }
        if (recallStatus == 2) {
            menuItems.add("删除");
        }
        menuItems.add("复制");

        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        String[] menuItemsArray = new String[menuItems.size()];
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.bjy_group_menu_chat_message, menuItems.toArray(menuItemsArray));
        ListView menuList = new ListView(context);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color));
        drawable.setCornerRadius(DisplayUtils.dip2px(context, 4f));
        menuList.setBackground(drawable);
        menuList.setAdapter(adapter);
        menuList.setDividerHeight(0);
        menuList.setPadding(0, DisplayUtils.dip2px(context, 2f), 0, DisplayUtils.dip2px(context, 2f));

        // Any entry other than copy calls reCallMessage. Copy puts the text content on the
        // clipboard for text messages, and an [img:url] token for images.
        menuList.setOnItemClickListener((adapterView, view, i, l) -> {
            String item = menuItems.get(i);
            if ("复制".equals(item)) {
                if (isTextMessage) {
                    copy(message.getContent());
                } else {
                    copy("[img:" + message.getUrl() + "]");
                }
            } else {
                chatPresenter.reCallMessage(message);
            }
            mPopupWindow.dismiss();
        });
        mPopupWindow.setContentView(menuList);
        // The popup is centered horizontally on the touch x; for example, x=500 with a 128px width
        // gives a left edge of 436. getHeight returns the WRAP_CONTENT constant -2 set above, not
        // a measured height, so the top edge lands 2px below the touch y.
        mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x - mPopupWindow.getWidth() / 2, y - mPopupWindow.getHeight());
    }

    private void updateView() {
        // Runs when the window joins the room: it fills the online count, scrolls to the newest
        // message and applies the current forbid-all state. Only teachers and assistants keep the
        // checkbox, which is synced to that state. The isPressed guard stops this setChecked from
        // sending a request.
        chatUserCountTv.setText(context.getString(R.string.chat_user_count, chatPresenter.getOnlineUserCount()));
        chatRv.smoothScrollToPosition(messageAdapter.getItemCount());
        notifyForbidStatus(chatPresenter.getForbidAllChatStatus());
        if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
            forbiddenCheckBox.setVisibility(View.GONE);
        } else {
            forbiddenCheckBox.setChecked(chatPresenter.getForbidAllChatStatus());
        }
    }

    @Override
    public void notifyForbidStatus(boolean isForbidAll) {
        // Only users who are not teachers or assistants lose input while chat is forbidden.
        // TYPE_NULL stops keyboard text entry, the hint tells them why, and both buttons stop
        // taking clicks. The checkbox label and check state come from the presenter, not from the
        // isForbidAll argument.
        if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
            msgSendEt.setInputType(isForbidAll ? InputType.TYPE_NULL : InputType.TYPE_CLASS_TEXT);
            msgSendEt.setHint(isForbidAll ? context.getString(R.string.already_forbid_chat)
                    : context.getString(R.string.chat_enter_editText_hint));

            emojiSendIv.setClickable(!isForbidAll);
            msgSendIv.setClickable(!isForbidAll);
        }
        forbiddenCheckBox.setText(chatPresenter.getForbidAllChatStatus() ? context.getString(R.string.already_forbid_chat) : context.getString(R.string.chat_forbidden));
        forbiddenCheckBox.setChecked(chatPresenter.getForbidAllChatStatus());
    }

    @Override
    public void notifyMessageDataSetChange() {
        // Presenter callbacks may come from a background thread, and adapter changes belong on the
        // main thread, so the work is posted to the activity. If the context is not an
        // AppCompatActivity, an off-thread call does nothing.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).runOnUiThread(() -> {
                    messageAdapter.notifyDataSetChanged();
                    chatRv.smoothScrollToPosition(messageAdapter.getItemCount());
                });
            }
        } else {
            messageAdapter.notifyDataSetChanged();
            chatRv.smoothScrollToPosition(messageAdapter.getItemCount());
        }
    }

    @Override
    public void notifyMessageItemInsert(int adapterPosition, boolean isMine) {
        // Same thread hop as above; onMessageArrived then decides between scrolling and showing
        // the new-message tip.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).runOnUiThread(() -> onMessageArrived(adapterPosition, isMine));
            }
        } else {
            onMessageArrived(adapterPosition, isMine);
        }
    }

    @Override
    public void notifyMessageItemRemove(int adapterPosition) {
        // Unlike the insert and reset paths, this notifies the adapter on the calling thread.
        messageAdapter.notifyItemRemoved(adapterPosition);
    }

    @Override
    public void notifyOnlineUserCountChange() {
        chatUserCountTv.setText(context.getString(R.string.chat_user_count, chatPresenter.getOnlineUserCount()));
    }

    @Override
    public void notifyTranslateMessage(LPMessageTranslateModel model) {
        // The presenter stores the translation and returns the affected row before the thread hop,
        // so that lookup runs on the caller's thread.
        int updatePosition = chatPresenter.translateMessage(model);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).runOnUiThread(() -> onTranslateMessageArrived(updatePosition));
            }
        } else {
            onTranslateMessageArrived(updatePosition);
        }

    }

    @Override
    protected View onCreateView(Context context) {
        // Stored before initView, whose listeners and drawables read this field.
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.bjy_group_dialog_chat_layout, null);
        setNeedShowShadow(true);
        initView(context, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is shut down first. Clearing the context afterwards makes later binds
        // return early and copy return false.
        chatPresenter.destroy();
        callback = null;
        context = null;
    }

    @Override
    public boolean onRoomStatusChange(boolean isAdd) {
        // Acts only when the base class reports a change. Joining gives the presenter the router,
        // subscribes and refreshes the view; leaving unsubscribes. Returns true whatever the base
        // class reported.
        if (super.onRoomStatusChange(isAdd)) {
            if (isAdd) {
                chatPresenter.setRouter(iRouter);
                chatPresenter.subscribe();
                updateView();
            } else {
                chatPresenter.unSubscribe();
            }
        }
        return true;
    }

    public void setOnChatFilterListener(com.baijiayun.groupclassui.chat.OnChatFilterListener onChatFilterListener) {
        // Forwards to the presenter, so it needs onCreateView to have run first.
        chatPresenter.setOnChatFilterListener(onChatFilterListener);
    }

    /**
     * Limits the total length to mMax chars. keep is the room left once the replaced range is
     * taken out. Example with 140: a 138-char text and a 5-char paste with no selection give keep
     * 2, so only the first 2 pasted chars go in and no toast shows. At 140 chars keep is 0, so the
     * insert is dropped and the toast appears.
     */
    class LengthFilter implements InputFilter {

        private final int mMax;

        public LengthFilter(int max) {
            mMax = max;
        }

        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            int keep = mMax - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                showToastMessage(context.getString(R.string.chat_input_text_beyond_tips));
                return "";
            } else if (keep >= end - start) {
                return null; // keep original
            } else {
                keep += start;
                // If the cut would end on the first half of a surrogate pair, one fewer char is
                // kept so no half character is inserted. If that leaves nothing, the insert is
                // dropped.
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }
                return source.subSequence(start, keep);
            }
        }

        public int getMax() {
            return mMax;
        }
    }


    /**
     * Receives the decoded bitmap from Glide and sizes the ImageView to it. The context is held
     * weakly, and a cleared reference skips the update. The view's layout params must be
     * RelativeLayout.LayoutParams, or the cast throws.
     */
    private static class ImageTarget extends SimpleTarget<Bitmap> {
        private ImageView imageView;
        private WeakReference<Context> mContext;

        ImageTarget(Context mContext, ImageView imageView) {
            super();
            this.imageView = imageView;
            this.mContext = new WeakReference<>(mContext);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
        }

        @Override
        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
            Context context = mContext.get();
            if (context == null) {
                return;
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            int[] widthHeight = new int[]{bitmap.getWidth(), bitmap.getHeight()};

            // calculateImageSize rewrites the width/height array in place from the 180dp and 135dp
            // bounds, and the resulting values become the view size.
            com.baijiayun.groupclassui.util.ChatImageUtil.calculateImageSize(widthHeight, DisplayUtils.dip2px(context, 180), DisplayUtils.dip2px(context, 135));
            layoutParams.width = widthHeight[0];
            layoutParams.height = widthHeight[1];
            imageView.setLayoutParams(layoutParams);
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Reads the count and the items straight from the presenter, so every presenter change must be
     * followed by one of the notify methods above. The seven view types map to four holder kinds:
     * text and emoji share the text layouts, images use the image layouts, and join/leave notices
     * have their own.
     */
    class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.BaseViewHolder> {
        private static final int MESSAGE_TYPE_TEXT_MINE = 0;
        private static final int MESSAGE_TYPE_TEXT_OTHERS = 1;
        private static final int MESSAGE_TYPE_EMOJI_MINE = 2;
        private static final int MESSAGE_TYPE_EMOJI_OTHERS = 3;
        private static final int MESSAGE_TYPE_IMAGE_MINE = 4;
        private static final int MESSAGE_TYPE_IMAGE_OTHERS = 5;
        private static final int MESSAGE_TYPE_USER_IN_USER_OUT = 6;

        @Override
        public int getItemCount() {
            return chatPresenter.getMessageCount();
        }

        @Override
        public int getItemViewType(int position) {
            // A message without a sender counts as someone else's. Join/leave ids win over the
            // message type, and any type not listed falls back to the own-text layout.
            IMessageModel message = chatPresenter.getMessage(position);
            boolean isMine = false;
            if (message.getFrom() != null) {
                isMine = message.getFrom().getNumber().equals(chatPresenter.getCurrentUser().getNumber());
            }

            if (MESSAGE_USER_IN.equals(message.getId()) || MESSAGE_USER_OUT.equals(message.getId())) {
                return MESSAGE_TYPE_USER_IN_USER_OUT;
            }
            switch (message.getMessageType()) {
                case Text:
                    return isMine ? MESSAGE_TYPE_TEXT_MINE : MESSAGE_TYPE_TEXT_OTHERS;
                case Emoji:
                case EmojiWithName:
                    return isMine ? MESSAGE_TYPE_EMOJI_MINE : MESSAGE_TYPE_EMOJI_OTHERS;
                case Image:
                    return isMine ? MESSAGE_TYPE_IMAGE_MINE : MESSAGE_TYPE_IMAGE_OTHERS;
            }
            return MESSAGE_TYPE_TEXT_MINE;
        }

        private SpannableStringBuilder getMixText(String content, TextView textView) {
            // Each [token] of letters, digits or CJK chars that names a known expression becomes a
            // centered image span over the token's range; unknown tokens stay as text. The span's
            // drawable loads from the expression's URL, sized to the TextView's text size.
            String regex = "\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+]";
            Pattern mPattern = Pattern.compile(regex);
            Matcher matcher = mPattern.matcher(content);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
            while (matcher.find()) {
                String group = matcher.group();
                if (chatPresenter.getExpressions().containsKey(group)) {
                    Drawable drawable = new URLImageParser(textView, textView.getTextSize()).getDrawable(chatPresenter.getExpressions().get(group));
                    spannableStringBuilder.setSpan(new CenterImageSpan(drawable, 1), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.removeSpan(group);
                }
            }
            return spannableStringBuilder;
        }

        private String getTranslateText(String content) {
            // Strips known expression tokens so that only words are translated. Example: if [x] is
            // a known key, ok[x] becomes ok, while an unknown [y] stays. replace removes every
            // copy of the token at once.
            String regex = "\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+]";
            Pattern mPattern = Pattern.compile(regex);
            Matcher matcher = mPattern.matcher(content);
            while (matcher.find()) {
                String group = matcher.group();
                if (chatPresenter.getExpressions().containsKey(group)) {
                    content = content.replace(group, "");
                }
            }
            return content;
        }

        private boolean isMyself(IMessageModel message) {
            // Unlike getItemViewType, this assumes getFrom() is non-null.
            return message.getFrom().getNumber().equals(chatPresenter.getCurrentUser().getNumber());
        }

        private void setMultiCheckedState(CheckImageView checkImageView, IMessageModel messageModel) {
            // Own messages are selected and checked. Teacher messages are always checked, and
            // selected only when the viewer is that teacher. All other messages are neither, which
            // picks the third drawable row.
            if (messageModel.getFrom().getType() == LPConstants.LPUserType.Teacher) {
                checkImageView.setSelected(messageModel.getFrom().getNumber().equals(chatPresenter.getCurrentUser().getNumber()));
                checkImageView.setStateChecked(true);
            } else {
                if (messageModel.getFrom().getNumber().equals(chatPresenter.getCurrentUser().getNumber())) {
                    checkImageView.setSelected(true);
                    checkImageView.setStateChecked(true);
                } else {
                    checkImageView.setSelected(false);
                    checkImageView.setStateChecked(false);
                }
            }
        }

        private void setMultiState(ChatMessageView chatMessageView, IMessageModel messageModel) {
            // Same rules as setMultiCheckedState, applied to text bubbles.
            if (messageModel.getFrom().getType() == LPConstants.LPUserType.Teacher) {
                chatMessageView.setSelected(messageModel.getFrom().getNumber().equals(chatPresenter.getCurrentUser().getNumber()));
                chatMessageView.setStateChecked(true);
            } else {
                if (messageModel.getFrom().getNumber().equals(chatPresenter.getCurrentUser().getNumber())) {
                    chatMessageView.setSelected(true);
                    chatMessageView.setStateChecked(true);
                } else {
                    chatMessageView.setSelected(false);
                    chatMessageView.setStateChecked(false);
                }
            }
        }


        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            IMessageModel message = chatPresenter.getMessage(position);
            // Returns early once onDestroy has cleared the context, or when the presenter has no
            // message at this position.
            if (context == null || message == null) {
                return;
            }
            // Times render as 24-hour HH:mm in the device locale.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());

            // Join/leave rows show only their content and an optional timestamp. They skip the
            // sender name and time lookups below, which need a sender.
            if (holder instanceof UserInUserOutViewHolder) {
                UserInUserOutViewHolder userInUserOutViewHolder = (UserInUserOutViewHolder) holder;
                userInUserOutViewHolder.nameTv.setText(message.getContent());
                if (message.getTimestamp() != null) {
                    userInUserOutViewHolder.timeTv.setVisibility(View.VISIBLE);
                    userInUserOutViewHolder.timeTv.setText(sdf.format(message.getTimestamp()));
                } else {
                    userInUserOutViewHolder.timeTv.setVisibility(View.GONE);
                }
                return;
            }

            // The sender name passes through getEncodePhoneNumber before display.
            holder.chatNameTv.setText(CommonUtils.getEncodePhoneNumber(message.getFrom().getName()));
            holder.chatTimeTv.setText(sdf.format(message.getTime()));

            if (holder instanceof TextViewHolder) {
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                textViewHolder.chatMessageView.setMessage(message.getContent());
                textViewHolder.chatMessageView.setMessageModel(message);
                // Translation is offered only for messages that are not emoji, and only when the
                // room's partner config enables it.
                boolean isEnableTranslation = message.getMessageType() != LPConstants.MessageType.EmojiWithName && message.getMessageType() != LPConstants.MessageType.Emoji && iRouter.getLiveRoom().getPartnerConfig().isEnableChatTranslation();
                textViewHolder.chatMessageView.enableTranslation(isEnableTranslation);

                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                String content = message.getContent();
                // Everything from the -@translate@- marker onward is cut from the shown content.
                if (content.contains("-@translate@-")) {
                    content = content.substring(0, content.indexOf("-@translate@-"));
                }
                spannableStringBuilder.append(getMixText(content, textViewHolder.chatMessageView.getTextView()));
                // The span stops one char short of the end, and is skipped for empty content.
                if (spannableStringBuilder.length() > 0) {
                    spannableStringBuilder.setSpan(textViewHolder.chatMessageView.getLineHeightSpan(), 0, spannableStringBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                textViewHolder.chatMessageView.getTextView().setText(spannableStringBuilder);
                textViewHolder.chatMessageView.setRecallStatus(chatPresenter.getRecallStatus(message));
                // Clearing the quote block first means a rebound holder shows a quote only when
                // this message has a reference.
                textViewHolder.chatMessageView.removeReferenceMessage();
                if (message.getReference() != null) {
                    textViewHolder.chatMessageView.addReferenceMessage();
                    String referenceText = message.getReference().content;
                    SpannableStringBuilder mixText = new SpannableStringBuilder();
                    mixText.append(getMixText(referenceText, textViewHolder.chatMessageView.getReferenceTextView()));
                    // The span end is based on the raw referenceText length, which equals the
                    // builder length only because it starts empty; empty text gets no span.
                    if (referenceText.length() > 0) {
                        mixText.setSpan(textViewHolder.chatMessageView.getLineHeightSpan(), 0, referenceText.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    textViewHolder.chatMessageView.getReferenceTextView().setText(mixText);
                }

                // The direction is picked by script: any CJK char in the stripped text means
                // Chinese to English, otherwise English to Chinese. The request id combines the
                // sender's user id with the message time in milliseconds.
                textViewHolder.chatMessageView.setOnTranslateListener(messageModel -> {
                    String translateContent = getTranslateText(messageModel.getContent());
                    String fromType, toType;
                    Pattern pattern = Pattern.compile("[\\u4E00-\\u9FBF]+");
                    if (pattern.matcher(translateContent).find()) {
                        fromType = "zh";
                        toType = "en";
                    } else {
                        fromType = "en";
                        toType = "zh";
                    }
                    chatPresenter.sendTranslateMessage(translateContent, messageModel.getFrom().getUserId() + messageModel.getTime().getTime(), String.valueOf(iRouter.getLiveRoom().getRoomId()), iRouter.getLiveRoom().getCurrentUser().getUserId(), fromType, toType);
                });

                textViewHolder.chatMessageView.setOnReCallListener(messageModel -> chatPresenter.reCallMessage(messageModel));
                // Web links and email addresses become clickable only in teacher and assistant
                // messages; other rows get an auto-link mask of 0.
                if (message.getFrom().getType() == LPConstants.LPUserType.Teacher || message.getFrom().getType() == LPConstants.LPUserType.Assistant) {
                    Linkify.addLinks(textViewHolder.chatMessageView.getTextView(), Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
                } else {
                    textViewHolder.chatMessageView.getTextView().setAutoLinkMask(0);
                }

                //设置字体, 发送消息人的颜色
                if (isMyself(message)) {
                    textViewHolder.chatMessageView.setMessageColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_positive_text_color));
                    textViewHolder.chatMessageView.setDividerLineColor(ContextCompat.getColor(context, R.color.bjysc_divider_line_white));
                } else {
                    textViewHolder.chatMessageView.setMessageColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_text_color));
                    textViewHolder.chatMessageView.setDividerLineColor(ContextCompat.getColor(context, R.color.bjysc_divider_line_black));
                }
                if (isHideBubbleBg) {
                    textViewHolder.chatMessageView.setBackgroundResource(0);
                } else {
                    setMultiState(textViewHolder.chatMessageView, message);
                }
            } else if (holder instanceof ImageViewHolder) {
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                if (isHideBubbleBg) {
                    imageViewHolder.chatImageView.setBackgroundResource(0);
                } else {
                    setMultiCheckedState(imageViewHolder.chatImageView, message);
                }

                // For a locally uploading image, bounds-only decoding reads the file's pixel size
                // without loading its pixels. calculateImageSize fits that size into 100dp by
                // 50dp, and Glide loads the local file at that size with 10dp rounded corners.
                if (message instanceof UploadingImageModel) {
                    //获取Options对象
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    //解析一次图片
                    options.inJustDecodeBounds = true;
                    //解析文件
                    BitmapFactory.decodeFile(message.getUrl(), options);
                    int[] widthHeight = new int[]{options.outWidth, options.outHeight};
                    ChatImageUtil.calculateImageSize(widthHeight, DisplayUtils.dip2px(context, 100), DisplayUtils.dip2px(context, 50));
                    Glide.with(context).load(message.getUrl()).apply(new RequestOptions()
                            .override(widthHeight[0], widthHeight[1])
                            .transform(new RoundedCorners(DisplayUtils.dip2px(context, 10)))).into(imageViewHolder.chatImageView);
                    UploadingImageModel uploadingImageModel = (UploadingImageModel) message;

                    // Status 0 hides the warning mark. Status 1 shows it and makes a tap on the
                    // image ask the presenter to retry the upload.
                    if (uploadingImageModel.getStatus() == 0) {
                        imageViewHolder.exclamationTv.setVisibility(View.GONE);
                    } else if (uploadingImageModel.getStatus() == 1) {
                        imageViewHolder.exclamationTv.setVisibility(View.VISIBLE);
                        imageViewHolder.chatImageView.setOnClickListener(view -> chatPresenter.reUploadImage());
                    }
                } else {
                    // Sent images load a 300x300 fit-scaled version of the URL into ImageTarget,
                    // which sizes the view to the bitmap. The touch listener feeds every event to
                    // a gesture detector and consumes it: a long press opens the menu, and a
                    // single tap opens the preview.
                    ImageTarget target = new ImageTarget(context, imageViewHolder.chatImageView);
                    Glide.with(context).asBitmap().apply(new RequestOptions().transform(new RoundedCorners(DisplayUtils.dip2px(context, 10))))
                            .load(AliCloudImageUtil.getScaledUrl(message.getUrl(), "m_mfit", 300, 300)).into(target);
                    GestureDetectorCompat gestureDetectorCompat = new GestureDetectorCompat(context, new PressListener(message, holder, true));
                    imageViewHolder.chatImageView.setOnTouchListener((view, event) -> {
                        gestureDetectorCompat.onTouchEvent(event);
                        return true;
                    });
                }
            }
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Emoji types reuse the text layouts. Any other view type returns null, though
            // getItemViewType only produces the seven listed values.
            if (viewType == MESSAGE_TYPE_TEXT_MINE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_text_msg_myself, parent, false);
                return new TextViewHolder(view);
            } else if (viewType == MESSAGE_TYPE_TEXT_OTHERS) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_text_msg_others, parent, false);
                return new TextViewHolder(view);
            } else if (viewType == MESSAGE_TYPE_IMAGE_MINE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_img_msg_myself, parent, false);
                return new ImageViewHolder(view);
            } else if (viewType == MESSAGE_TYPE_IMAGE_OTHERS) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_img_msg_others, parent, false);
                return new ImageViewHolder(view);
            } else if (viewType == MESSAGE_TYPE_EMOJI_MINE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_text_msg_myself, parent, false);
                return new TextViewHolder(view);
            } else if (viewType == MESSAGE_TYPE_EMOJI_OTHERS) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_text_msg_others, parent, false);
                return new TextViewHolder(view);
            } else if (viewType == MESSAGE_TYPE_USER_IN_USER_OUT) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_user_in_user_out, parent, false);
                return new UserInUserOutViewHolder(view);
            }
            return null;
        }

        /**
         * Holds the time and name views used by text and image rows. Join/leave rows bind their
         * own nameTv and timeTv instead.
         */
        class BaseViewHolder extends RecyclerView.ViewHolder {
            TextView chatTimeTv;
            TextView chatNameTv;

            BaseViewHolder(@NonNull View itemView) {
                super(itemView);
                chatTimeTv = itemView.findViewById(R.id.chat_time_tv);
                chatNameTv = itemView.findViewById(R.id.chat_user_tv);
            }
        }

        class ImageViewHolder extends BaseViewHolder {

            CheckImageView chatImageView;
            TextView exclamationTv;

            ImageViewHolder(@NonNull View itemView) {
                super(itemView);
                chatImageView = itemView.findViewById(R.id.img_msg_iv);
                exclamationTv = itemView.findViewById(R.id.item_chat_image_exclamation);
                // Each holder gets its own state drawable, so one message's selected/checked state
                // changes only that bubble.
                chatImageView.setBackground(getMultiImgStateDrawable());
            }
        }

        class TextViewHolder extends BaseViewHolder {

            ChatMessageView chatMessageView;

            TextViewHolder(@NonNull View itemView) {
                super(itemView);
                chatMessageView = itemView.findViewById(R.id.chat_message_view);
                chatMessageView.setBackground(getMultiTextStateDrawable());
            }
        }

        class UserInUserOutViewHolder extends BaseViewHolder {

            TextView nameTv;
            TextView timeTv;

            UserInUserOutViewHolder(@NonNull View itemView) {
                super(itemView);
                nameTv = itemView.findViewById(R.id.tv_user_name);
                timeTv = itemView.findViewById(R.id.user_in_time);
            }
        }
    }

    /**
     * showBigPic marks an image row. A long press then offers copy as an [img:url] token, and a
     * single tap opens the image preview at this image's index among all chat image URLs. The
     * two-argument constructor leaves it false, which gives text behavior, and a tap then does
     * nothing.
     */
    class PressListener extends GestureDetector.SimpleOnGestureListener {
        private IMessageModel iMessageModel;
        private View parent;
        private boolean showBigPic;

        public PressListener(IMessageModel iMessageModel, RecyclerView.ViewHolder holder) {
            this.iMessageModel = iMessageModel;
            this.parent = holder.itemView;
        }

        public PressListener(IMessageModel iMessageModel, RecyclerView.ViewHolder holder, boolean showBigPic) {
            this.iMessageModel = iMessageModel;
            this.parent = holder.itemView;
            this.showBigPic = showBigPic;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);

            // Raw coordinates are screen-based, which matches what showAtLocation expects.
            showMenu((int) e.getRawX(), (int) e.getRawY(), parent, iMessageModel, !showBigPic);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!showBigPic) {
                return true;
            }
            callback.displayImage(chatPresenter.getChatImageUrls(), chatPresenter.getIndexOfChatImage(iMessageModel.getUrl()));
            return true;
        }
    }
}
