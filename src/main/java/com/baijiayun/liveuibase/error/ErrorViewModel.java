package com.baijiayun.liveuibase.error;

import androidx.lifecycle.ViewModel;

/**
 * What the error page shows: the kind of error (which decides what its buttons do), the reason
 * and the button texts. A null text hides its view.
 */
public class ErrorViewModel extends ViewModel {
    private ErrorFragment.ErrorType type;
    private String content;
    private String positiveText;
    private String negativeText;

    public void init(ErrorFragment.ErrorType type) {
        init(type, null, null);
    }

    /**
     * Clears the negative text every time, so a text from an earlier error never shows. Null
     * content or positive text hides those views.
     */
    public void init(ErrorFragment.ErrorType type, String content, String positiveText) {
        this.type = type;
        this.content = content;
        this.positiveText = positiveText;
        this.negativeText = null;
    }

    public ErrorFragment.ErrorType getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getNegativeText() {
        return negativeText;
    }

    /**
     * Replaces all three texts but keeps the type, so the buttons keep their actions.
     */
    void setTexts(String content, String positiveText, String negativeText) {
        this.content = content;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }
}
