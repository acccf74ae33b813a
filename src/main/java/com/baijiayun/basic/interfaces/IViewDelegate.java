/*
 * Returns Views and BaseFragments looked up by name; @Keep preserves it through code shrinking.
 */
package com.baijiayun.basic.interfaces;

import android.view.View;

import androidx.annotation.Keep;

import com.baijiayun.basic.fragment.BaseFragment;

@Keep
public interface IViewDelegate {

  View getView(String variableName);

  BaseFragment getFragment(String name);
}
