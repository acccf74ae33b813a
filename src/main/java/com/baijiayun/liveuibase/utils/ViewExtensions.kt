package com.baijiayun.liveuibase.utils

import android.view.View
import android.view.ViewGroup

/**
 * The view's parent when it is a ViewGroup; null for a null view or one not added to a group.
 */
fun View?.getParentViewGroup(): ViewGroup? = this?.parent as? ViewGroup
