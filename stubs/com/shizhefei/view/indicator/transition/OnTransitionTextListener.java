/* Stand-in for the tab indicator library (see ScrollIndicatorView): colours a tab's text by whether it is selected. */
package com.shizhefei.view.indicator.transition;

import android.view.View;
import android.widget.TextView;

public class OnTransitionTextListener {
    private int selectColor;
    private int unSelectColor;
    private boolean colored;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        this.colored = true;
        return this;
    }

    /** The text view inside a tab; the tab itself when it is one. */
    public TextView getTextView(View tabItemView, int position) {
        return tabItemView instanceof TextView ? (TextView) tabItemView : null;
    }

    public void apply(View tabItemView, int position, boolean selected) {
        TextView text = getTextView(tabItemView, position);
        if (text != null && colored) {
            text.setTextColor(selected ? selectColor : unSelectColor);
        }
    }
}
