/*
 * One chat bubble built in code as a vertical stack: an optional quoted message and divider on
 * top, the message text, its translation, and a single action line. The content holds the message
 * and its translation joined by a separator; setMessage splits the translation out and shows it
 * under the message. The action line serves either recall or translate: setRecallStatus and
 * enableTranslation both call updateAction, and the click handler uses the same precedence, so the
 * label always matches what a click does. A checked state is added to the drawable states so
 * backgrounds can react to it.
 */
package com.baijiayun.groupclassui.widget;

import android.content.Context;
import android.text.style.LineHeightSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baijiayun.groupclassui.R;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.liveuibase.utils.DisplayUtils;

/**
 * One text message in the chat bubble: the message (and the message it quotes, above a divider),
 * a translate action when translation is on, and a recall action for a message the user may
 * recall. Its background follows a checked state besides the usual ones.
 */
public class ChatMessageView extends LinearLayout {
    /**
     * A custom checked attribute, merged into the drawable state while stateChecked is true.
     */
    private static final int[] STATE_CHECKED = {R.attr.state_checked};
    /** Separates the message from its translation in a message's content. */
    private static final String TRANSLATE_SEPARATOR = "-@translate@-";

    private final TextView referenceTextView;
    private final View dividerLine;
    private final TextView textView;
    private final TextView translateTextView;
    private final TextView actionTextView;
    private IMessageModel messageModel;
    private boolean stateChecked;
    private boolean translationEnabled;
    private int recallStatus;
    private OnMessageListener onTranslateListener;
    private OnMessageListener onReCallListener;

    public ChatMessageView(Context context) {
        this(context, null);
    }

    public ChatMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = DisplayUtils.dip2px(context, 8);
        // 8 dp on the sides and half of that on top and bottom.
        setPadding(padding, padding / 2, padding, padding / 2);
        referenceTextView = new TextView(context);
        referenceTextView.setTextSize(12);
        dividerLine = new View(context);
        textView = new TextView(context);
        textView.setTextSize(14);
        translateTextView = new TextView(context);
        translateTextView.setTextSize(13);
        actionTextView = new TextView(context);
        actionTextView.setTextSize(11);
        actionTextView.setGravity(Gravity.END);
        // The quoted message and divider are not added here; addReferenceMessage inserts them
        // above the text only when a message quotes another.
        addView(textView);
        addView(translateTextView);
        addView(actionTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        translateTextView.setVisibility(GONE);
        actionTextView.setVisibility(GONE);
        actionTextView.setOnClickListener(v -> {
            if (messageModel == null) {
                return;
            }
            // Recall or delete takes priority over translate, matching the label set in
            // updateAction.
            if (recallStatus != 0 && onReCallListener != null) {
                onReCallListener.onMessage(messageModel);
            } else if (translationEnabled && onTranslateListener != null) {
                onTranslateListener.onMessage(messageModel);
            }
        });
    }

    /** The content; a translation after the separator shows under the message. */
    public void setMessage(String content) {
        String translation = null;
        if (content != null && content.contains(TRANSLATE_SEPARATOR)) {
            // Limit 2 splits only at the first separator, so anything after it, including a later
            // separator, stays in the translation. For example, "hello-@translate@-hola" shows
            // "hola"; content ending in the separator gives an empty translation that is still
            // made visible.
            String[] parts = content.split(TRANSLATE_SEPARATOR, 2);
            translation = parts.length > 1 ? parts[1] : null;
        }
        translateTextView.setText(translation);
        translateTextView.setVisibility(translation == null ? GONE : VISIBLE);
    }

    public void setMessageModel(IMessageModel messageModel) {
        this.messageModel = messageModel;
    }

    public void enableTranslation(boolean enable) {
        translationEnabled = enable;
        updateAction();
    }

    /** 0: nothing to do with the message, 1: it may be recalled, 2: it may be deleted. */
    public void setRecallStatus(int recallStatus) {
        this.recallStatus = recallStatus;
        updateAction();
    }

    private void updateAction() {
        if (recallStatus == 1) {
            actionTextView.setText(R.string.chat_recall);
        } else if (recallStatus == 2) {
            actionTextView.setText(R.string.chat_delete);
        } else {
            actionTextView.setText(R.string.chat_translate);
        }
        // The line is hidden only when the message can be neither recalled nor deleted and
        // translation is off.
        actionTextView.setVisibility(recallStatus != 0 || translationEnabled ? VISIBLE : GONE);
    }

    public TextView getTextView() {
        return textView;
    }

    public TextView getReferenceTextView() {
        return referenceTextView;
    }

    /** Lines of the message a little taller than the font. */
    public LineHeightSpan getLineHeightSpan() {
        // Computed once when the span is made, and added to each line's descent and bottom, so
        // every line is 2 dp taller.
        int extra = DisplayUtils.dip2px(getContext(), 2);
        return (text, start, end, spanstartv, lineHeight, fm) -> {
            fm.descent += extra;
            fm.bottom += extra;
        };
    }

    public void addReferenceMessage() {
        // Checking the parent keeps a second call from adding the views again, which would throw
        // because they already have a parent.
        if (referenceTextView.getParent() == null) {
            addView(referenceTextView, 0);
            addView(dividerLine, 1, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void removeReferenceMessage() {
        removeView(referenceTextView);
        removeView(dividerLine);
    }

    public void setMessageColor(int color) {
        textView.setTextColor(color);
        translateTextView.setTextColor(color);
        referenceTextView.setTextColor(color);
        actionTextView.setTextColor(color);
    }

    public void setDividerLineColor(int color) {
        dividerLine.setBackgroundColor(color);
    }

    public void setOnTranslateListener(OnMessageListener listener) {
        onTranslateListener = listener;
    }

    public void setOnReCallListener(OnMessageListener listener) {
        onReCallListener = listener;
    }

    public void setStateChecked(boolean stateChecked) {
        // Refreshes only on a real change, so repeated calls do not rebuild the drawable state.
        if (this.stateChecked != stateChecked) {
            this.stateChecked = stateChecked;
            refreshDrawableState();
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        if (stateChecked) {
            // Asks for one extra slot, because mergeDrawableStates writes into the returned array
            // and needs room for the added state.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(states, STATE_CHECKED);
            return states;
        }
        return super.onCreateDrawableState(extraSpace);
    }

    public interface OnMessageListener {
        void onMessage(IMessageModel messageModel);
    }
}
