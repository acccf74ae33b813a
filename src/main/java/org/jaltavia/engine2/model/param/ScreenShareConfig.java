package org.jaltavia.engine2.model.param;

import android.view.View;

/**
 * Screen sharing settings: the view floated over other apps while the screen is shared.
 */
public class ScreenShareConfig {
    /**
     * Stays null unless set.
     */
    public View floatingView;
}
