/*
 * Binds the seven view fields of a CourseDatumAdapter.ViewHolder to the views of its row layout
 * and clears them again. The constructor finds each view by id under the given source view and
 * stores it in the holder, and unbind sets the same fields back to null. A binding can be cleared
 * only once, because unbind drops its target and a second call then throws.
 */
package com.baijiayun.weilin.module_course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.basic.widget.CircleProgressView;
import com.baijiayun.weilin.module_course.R;

public class CourseDatumAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is null once unbind has run.
   */
  private CourseDatumAdapter.ViewHolder target;

  @UiThread
  public CourseDatumAdapter$ViewHolder_ViewBinding(CourseDatumAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view is not
    // the expected class, so the row layout must contain all seven ids with matching view types.
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'typeIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.sizeTv = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'sizeTv'", TextView.class);
    target.downloadIv = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'downloadIv'", ImageView.class);
    target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'circleProgressView'", CircleProgressView.class);
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'shareIv'", ImageView.class);
    target.readTv = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'readTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDatumAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled is what makes a repeated unbind fail at the
    // check above.
    this.target = null;

    target.typeIv = null;
    target.nameTv = null;
    target.sizeTv = null;
    target.downloadIv = null;
    target.circleProgressView = null;
    target.shareIv = null;
    target.readTv = null;
  }
}
