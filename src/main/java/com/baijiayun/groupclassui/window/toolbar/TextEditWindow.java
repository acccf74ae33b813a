/*
 * Bottom-docked text input used for drawing text. Each edit sends a map with the text before and
 * after the change on DrawTextSend. The send button sends the same map plus "end" = "true", clears
 * the field and hides the keyboard. Attaching the view focuses the field and opens the keyboard
 * shortly after; detaching hides it. Text changed from code through setEditText is not reported,
 * because the watcher is taken off around the change.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;

import java.util.HashMap;
import java.util.Map;

/**
 * 文字输入窗口
 */

public class TextEditWindow extends ToolbarBaseWindow {
    private TextWatcher textWatcher;
    /**
     * Filled by beforeTextChanged. It is not updated by setEditText, so after a clear it still
     * holds the text seen before the last user edit.
     */
    private String beforeText;
    private EditText editText;

    public TextEditWindow(Context context) {
        super(context);
        init();
    }

    private void init() {
        editText = $.id(R.id.window_message_send_et).view();
        // The keyboard follows the window: it is shown when the view is attached and hidden when
        // it is detached.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                $.id(R.id.window_message_send_et).view().setFocusable(true);
                $.id(R.id.window_message_send_et).view().setFocusableInTouchMode(true);
                $.id(R.id.window_message_send_et).view().requestFocus();
                // The keyboard request is deferred by 100 ms rather than made right away, so it
                // comes after the focus request above.
                view.postDelayed(() -> {
                    InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (im == null) {
                        return;
                    }
                    im.showSoftInput($.id(R.id.window_message_send_et).view(), 0);
                }, 100);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Returns early when there is no context or input service, leaving the keyboard as
                // it is.
                if (context == null) {
                    return;
                }
                InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (im == null) {
                    return;
                }
                if (im.isActive()) {
                    im.hideSoftInputFromWindow($.id(R.id.window_message_send_et).view().getWindowToken(), 0);
                }
            }
        });
        this.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: typing "c" after "ab" gives beforeText "ab" here and afterText "abc" in
                // afterTextChanged.
                beforeText = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Map<String, String> msg = new HashMap<>();
                msg.put("beforeText", beforeText);
                // Reads the field's full current text rather than the changed span, so every
                // message carries the whole string.
                msg.put("afterText", editText.getEditableText().toString());
                iRouter.getSubjectByKey(EventKey.DrawTextSend).onNext(msg);
            }
        };
        editText.addTextChangedListener(textWatcher);
        $.id(R.id.window_message_send_btn).clicked(v -> {
            Map<String, String> msg = new HashMap<>();
            msg.put("beforeText", beforeText);
            msg.put("afterText", editText.getEditableText().toString());
            // Marks the message as the final one for this text; plain edits never carry this key.
            msg.put("end", "true");
            iRouter.getSubjectByKey(EventKey.DrawTextSend).onNext(msg);
            // Cleared through setEditText so the clear itself does not trigger another
            // DrawTextSend.
            setEditText("");
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im == null) {
                return;
            }
            if (im.isActive()) {
                im.hideSoftInputFromWindow($.id(R.id.window_message_send_et).view().getWindowToken(), 0);
            }
        });
    }

    @Override
    protected View onCreateView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.bjy_group_window_text_edit, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT width with BOTTOM gravity pins the bar along the bottom edge of a
        // FrameLayout parent.
        params.gravity = Gravity.BOTTOM;
        view.setLayoutParams(params);
        return view;
    }

    public void setEditText(String text) {
        // The watcher is removed first so this programmatic change does not emit. The cursor is
        // then placed at the end of the new text.
        editText.removeTextChangedListener(textWatcher);
        editText.setText(text);
        editText.setSelection(editText.getText().length());
        editText.addTextChangedListener(textWatcher);
    }
}
