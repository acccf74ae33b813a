/*
 * Wraps an inflated text entry layout, an EditText plus a send button, and reports edits to a
 * listener as string maps. Each user edit sends the text before and after the change; send reports
 * the same two keys plus "end" set to "true", then clears the field and hides the keyboard.
 * beforeText and currentText keep the last text while the view is detached, and the attach
 * listener writes it back into the field, focuses it and opens the input method. Text set through
 * setEditText or restored on attach is written with the watcher removed, so it is not reported.
 */
package com.baijiayun.liveuibase.widgets.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.DisplayUtils;

import java.util.HashMap;

public class TextEditFrameLayout {
    /**
     * Text before the latest edit, set by the watcher's beforeTextChanged and by setEditText.
     */
    private String beforeText = "";
    /**
     * Last known text of the field, written back into it on each attach.
     */
    private String currentText = "";
    private final EditText editText;
    private final View view;
    private final TextWatcher textWatcher;

    @SuppressLint("InflateParams")
    public TextEditFrameLayout(Context context, IOnTextChangeListener onTextChangeListener) {
        view = LayoutInflater.from(context).inflate(R.layout.uibase_text_edit_layout, null);
        editText = view.findViewById(R.id.base_message_send_et);
        LinearLayout send = view.findViewById(R.id.base_message_send_btn);
        send.setOnClickListener(v -> {
            HashMap<String, String> config = new HashMap<>();
            config.put("beforeText", beforeText);
            // afterText is read from the field at click time.
            config.put("afterText", editText.getEditableText().toString());
            config.put("end", "true");
            if (onTextChangeListener != null) {
                onTextChangeListener.OnTextChange(config);
            }
            // Clearing goes through setEditText, so both stored texts become empty and, while
            // attached, no extra change is reported.
            setEditText("");
            DisplayUtils.hideKeyboard(v);
        });
        // On attach, the last known text is written back into the field with the watcher removed, so
        // restoring it is not reported as an edit.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                // The textWatcher field is read when attach happens, so it refers to the watcher
                // assigned later in this constructor.
                editText.removeTextChangedListener(TextEditFrameLayout.this.textWatcher);
                editText.setText(currentText);
                editText.setSelection(editText.getText().length());
                editText.addTextChangedListener(TextEditFrameLayout.this.textWatcher);
                editText.setSelection(editText.getText().length());
                DisplayUtils.showInputMethod(context);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (context == null) {
                    return;
                }
                DisplayUtils.hideKeyboard(v);
            }
        });
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captures the whole text before the change so afterTextChanged can report both
                // versions.
                beforeText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                currentText = s.toString();
                HashMap<String, String> config = new HashMap<>();
                config.put("beforeText", beforeText);
                // Example: typing "b" after "a" reports beforeText "a" and afterText "ab", with no
                // "end" key.
                config.put("afterText", editText.getEditableText().toString());
                if (onTextChangeListener != null) {
                    onTextChangeListener.OnTextChange(config);
                }
            }
        };
        // Added last, after the send handler and attach listener are set up.
        editText.addTextChangedListener(textWatcher);
    }

    public View getView() {
        return view;
    }

    /**
     * When the view is not attached, only the stored text changes. The attach listener later copies it
     * into the field.
     */
    public void setEditText(String text) {
        // Only an attached field is updated; otherwise the stored text is all that changes until
        // the next attach.
        if (editText.isAttachedToWindow()) {
            editText.removeTextChangedListener(textWatcher);
            editText.setText(text);
            editText.setSelection(editText.getText().length());
            editText.addTextChangedListener(textWatcher);
        }
        beforeText = text;
        currentText = text;
    }


    public interface IOnTextChangeListener {
        void OnTextChange(HashMap<String, String> hashMap);
    }
}
