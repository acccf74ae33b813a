/* Stand-in for the tab indicator library (see ScrollIndicatorView): a coloured bar as wide as the selected tab's text. */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.ScrollIndicatorView;

public class TextWidthColorBar extends ColorBar {
    private final ScrollIndicatorView indicatorView;

    public TextWidthColorBar(Context context, ScrollIndicatorView indicatorView, int color, int height) {
        super(context, color, height);
        this.indicatorView = indicatorView;
    }

    @Override
    public int getWidth(int tabWidth) {
        View tab = indicatorView.getItemView(indicatorView.getCurrentItem());
        TextView text = tab instanceof TextView ? (TextView) tab : null;
        if (text == null || text.getText() == null) {
            return tabWidth;
        }
        return Math.min(tabWidth, (int) text.getPaint().measureText(text.getText().toString()));
    }
}
