/*
 * Assigns the five view fields of UniversitySelectActivity by id and clears them again on unbind.
 * The one-argument constructor looks views up under the window's decor view, the two-argument one
 * under any given root. A missing id or a view of the wrong type fails at bind time through
 * findRequiredViewAsType.
 */
package com.baijiayun.weilin.module_user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_user.R;
import com.nj.baijiayun.refresh.SmartRefreshLayout;

public class UniversitySelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  private UniversitySelectActivity target;

  @UiThread
  public UniversitySelectActivity_ViewBinding(UniversitySelectActivity target) {
    // The decor view is the window's root, so lookups only succeed after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UniversitySelectActivity_ViewBinding(UniversitySelectActivity target, View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topbarview, "field 'topBarView'", TopBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'resultLayout'", LinearLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UniversitySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding also drops its own reference to the activity.
    this.target = null;

    target.topBarView = null;
    target.recyclerView = null;
    target.resultLayout = null;
    target.searchEt = null;
    target.refreshLayout = null;
  }
}
