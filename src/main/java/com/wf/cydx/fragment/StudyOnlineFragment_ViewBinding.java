/*
 * Connects a StudyOnlineFragment to its inflated layout by looking up eight views by id, casting
 * each to its field type and storing it in the fragment; unbind sets them back to null and can run
 * only once.
 */
package com.wf.cydx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wf.cydx.R;
import com.wf.cydx.view.ObliqueProgressbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudyOnlineFragment_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, marking the binding as released.
   */
  private StudyOnlineFragment target;

  @UiThread
  public StudyOnlineFragment_ViewBinding(StudyOnlineFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from source
    // or the view has another class; no click listeners are set here.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tvCourseType'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.recyclerViewMyStudy = Utils.findRequiredViewAsType(source, R.id.recyclerView_myStudy, "field 'recyclerViewMyStudy'", RecyclerView.class);
    target.obliqueProgressbar = Utils.findRequiredViewAsType(source, R.id.obliqueProgressbar, "field 'obliqueProgressbar'", ObliqueProgressbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyOnlineFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvCourseType = null;
    target.tvScore = null;
    target.tvProgress = null;
    target.progressbar = null;
    target.recyclerViewMyStudy = null;
    target.obliqueProgressbar = null;
  }
}
