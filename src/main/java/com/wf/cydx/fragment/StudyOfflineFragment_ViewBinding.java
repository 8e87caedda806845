/*
 * Connects a StudyOfflineFragment to its inflated layout: the constructor looks up each view by id
 * in source, casts it to the field's type, stores it in the fragment and routes clicks on
 * tv_lingyong to onClickView. unbind undoes all of this and can run only once per binding.
 */
package com.wf.cydx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wf.cydx.R;
import com.wf.cydx.view.ObliqueProgressbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudyOfflineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a null here marks a binding that has already been released.
   */
  private StudyOfflineFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View view7f090378;

  /**
   * Must run on the main thread with the inflated view; a missing id or a view of the wrong class
   * makes Utils throw an IllegalStateException whose message names the field given in the string
   * argument.
   */
  @UiThread
  public StudyOfflineFragment_ViewBinding(final StudyOfflineFragment target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tvCourseType'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.recyclerViewMyStudy = Utils.findRequiredViewAsType(source, R.id.recyclerView_myStudy, "field 'recyclerViewMyStudy'", RecyclerView.class);
    // tv_lingyong is looked up once and used both for the field and for the click, hence
    // findRequiredView followed by a separate castView.
    view = Utils.findRequiredView(source, R.id.tv_lingyong, "field 'tvLingyong' and method 'onClickView'");
    target.tvLingyong = Utils.castView(view, R.id.tv_lingyong, "field 'tvLingyong'", TextView.class);
    view7f090378 = view;
    // The listener passes the tapped view to onClickView, so the id check there sees tv_lingyong.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    target.obliqueProgressbar = Utils.findRequiredViewAsType(source, R.id.obliqueProgressbar, "field 'obliqueProgressbar'", ObliqueProgressbar.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radiojxz = Utils.findRequiredViewAsType(source, R.id.radio_jxz, "field 'radiojxz'", RadioButton.class);
    target.radiowks = Utils.findRequiredViewAsType(source, R.id.radio_wks, "field 'radiowks'", RadioButton.class);
    target.radioyjs = Utils.findRequiredViewAsType(source, R.id.radio_yjs, "field 'radioyjs'", RadioButton.class);
    // The tab underlines are stored as plain Views, so no cast is needed.
    target.radioLine1 = Utils.findRequiredView(source, R.id.radio_line_1, "field 'radioLine1'");
    target.radioLine2 = Utils.findRequiredView(source, R.id.radio_line_2, "field 'radioLine2'");
    target.radioLine3 = Utils.findRequiredView(source, R.id.radio_line_3, "field 'radioLine3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyOfflineFragment target = this.target;
    // Throws on a second call, such as onDestroyView running twice for the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvCourseType = null;
    target.tvScore = null;
    target.tvProgress = null;
    target.progressbar = null;
    target.recyclerViewMyStudy = null;
    target.tvLingyong = null;
    target.llScore = null;
    target.obliqueProgressbar = null;
    target.radioGroup = null;
    target.radiojxz = null;
    target.radiowks = null;
    target.radioyjs = null;
    target.radioLine1 = null;
    target.radioLine2 = null;
    target.radioLine3 = null;

    // Removing the listener drops the view's reference back to the fragment through the anonymous
    // listener.
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
  }
}
