/*
 * Connects the AR scene to the Android keyboard. On first use, showSoftInput builds a 1x1 pixel
 * edit field in the activity's content view, configures it and opens the keyboard on it. A text
 * watcher then copies every edit into inputText, which getInputText returns, and setSoftInputText
 * pushes the scene's text into the field. Changes to the field are posted to the UI thread, so
 * these methods can be called from any thread. getTextImageBuffer does not use the field and
 * renders text through BitmapTextView.
 */
package com.netease.insightar.core.dispatch;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.netease.insightar.core.algo.wrapper.FrameCallback;
import com.netease.insightar.view.BitmapTextView;

/**
 * Text input for the AR scene: shows the soft keyboard over a hidden edit field when the scene
 * asks for text, keeps what is typed, and renders the scene's text into images. While disabled
 * the keyboard is not shown.
 */
class InputController {
    private final Context context;
    /**
     * Created lazily by field and reused for every later input request.
     */
    private EditText editText;
    /**
     * Never null: it starts empty, and a null passed to setSoftInputText becomes an empty string.
     */
    private String inputText = "";
    private boolean showing;
    private boolean enabled = true;

    InputController(Context context, RenderController host, FrameCallback renderer) {
        this.context = context;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    boolean isSoftInputShowing() {
        return showing;
    }

    String getInputText() {
        return inputText;
    }

    void setSoftInputText(final String text) {
        // Stored before posting so getInputText returns the new value at once; setting the field
        // later fires the watcher, which writes the same text back.
        inputText = text == null ? "" : text;
        if (editText != null) {
            editText.post(new Runnable() {
                @Override
                public void run() {
                    editText.setText(inputText);
                }
            });
        }
    }

    void reportChangeText(String text, int selectionStart, int selectionEnd, String tag) {
        setSoftInputText(text);
    }

    void showSoftInput(final String text, final int maxLength, final boolean multiLine, final int inputType,
                       final boolean password, final String hint, int inputId) {
        // Without an activity there is no content view to host the edit field.
        if (!enabled || !(context instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EditText field = field(activity);
                field.setText(text);
                field.setHint(hint);
                // 0 falls back to plain text; with multiLine and password both set the type
                // becomes TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE |
                // TYPE_TEXT_VARIATION_PASSWORD.
                int type = inputType == 0 ? InputType.TYPE_CLASS_TEXT : inputType;
                if (multiLine) {
                    type |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                }
                if (password) {
                    type |= InputType.TYPE_TEXT_VARIATION_PASSWORD;
                }
                field.setInputType(type);
                // The field is reused, so the filters are replaced on every call: a maxLength of 0
                // or less installs none, which removes a limit left by an earlier request.
                field.setFilters(maxLength > 0 ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)}
                        : new InputFilter[0]);
                // The keyboard attaches to the focused view, so focus is requested before
                // showSoftInput.
                field.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
                }
                showing = true;
            }
        });
    }

    void hideSoftInput() {
        if (editText == null) {
            showing = false;
            return;
        }
        // Posted to the field's UI thread, because hiding the keyboard needs the field's window
        // token.
        editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                showing = false;
            }
        });
    }

    /** The text laid out in a width x height image, as RGBA bytes. */
    byte[] getTextImageBuffer(String text, int width, int height, int paddingLeft, int paddingBottom,
                              int paddingRight, int paddingTop, String fontName, float textSize, float strokeWidth,
                              int textStyle, float letterSpacing, float lineSpacing, int textColor, int gravity) {
        return new BitmapTextView(context, text, width, height, null, paddingLeft, paddingBottom, paddingRight,
                paddingTop, fontName, textSize, strokeWidth, textStyle, letterSpacing, lineSpacing, textColor,
                gravity).renderToByteArray();
    }

    private EditText field(Activity activity) {
        if (editText == null) {
            editText = new EditText(activity);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after each user or programmatic change, keeping inputText equal to the
                    // field's contents.
                    inputText = s.toString();
                }
            });
            ViewGroup content = activity.findViewById(android.R.id.content);
            // At 1x1 pixels the field is practically invisible but still lives in the window,
            // where it can take focus.
            content.addView(editText, new FrameLayout.LayoutParams(1, 1));
        }
        return editText;
    }
}
