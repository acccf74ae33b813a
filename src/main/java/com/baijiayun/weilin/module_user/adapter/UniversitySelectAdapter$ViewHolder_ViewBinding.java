/*
 * Wires the single view field of UniversitySelectAdapter.ViewHolder in the ButterKnife style. The
 * constructor binds the field, and unbind clears it once.
 */
package com.baijiayun.weilin.module_user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.weilin.module_user.R;

public class UniversitySelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UniversitySelectAdapter.ViewHolder target;

  @UiThread
  public UniversitySelectAdapter$ViewHolder_ViewBinding(UniversitySelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife throws here if the layout lacks this id or the view is not a TextView.
    target.universityNameTv = Utils.findRequiredViewAsType(source, R.id.tv_university_name, "field 'universityNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UniversitySelectAdapter.ViewHolder target = this.target;
    // A second unbind call fails, because the target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.universityNameTv = null;
  }
}
