package com.netease.insightar.commonbase.widgets.customview;

import android.widget.PopupWindow;

/** A selection popup over the AR view, which the event screen dismisses when it is destroyed. */
public class SelectWindow extends PopupWindow {
}
