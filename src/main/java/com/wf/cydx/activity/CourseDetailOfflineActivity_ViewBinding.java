/*
 * Copies CourseDetailOfflineActivity's views into its fields. The constructor finds each view by
 * id, checks its type and stores it on the activity. It also attaches debounced click listeners
 * that all forward to the activity's onClickView. The four clickable views are kept in this object
 * as well, so that unbind can detach their listeners. unbind is valid once, after construction: it
 * nulls every activity field the constructor set and then drops the listeners.
 */
package com.wf.cydx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.wf.cydx.R;
import com.wf.cydx.view.NoScrollListview;

/**
 * Binds the views and click handlers of CourseDetailOfflineActivity and clears them again in
 * unbind; one instance serves exactly one bind/unbind cycle.
 */
public class CourseDetailOfflineActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private CourseDetailOfflineActivity target;

  /**
   * Each view that gets a listener is remembered here, so unbind can still reach it after the
   * matching activity field has been cleared.
   */
  private View ivBackView;

  private View tvRightView;

  private View tvddjlView;

  /**
   * This is the only reference to the btn_dudao_update view, since the activity has no field for
   * it.
   */
  private View btnDudaoUpdateView;

  @UiThread
  public CourseDetailOfflineActivity_ViewBinding(CourseDetailOfflineActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set. Otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailOfflineActivity_ViewBinding(final CourseDetailOfflineActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error ButterKnife raises when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickView'");
    // castView checks that the found view really is an ImageView before it is stored on the
    // activity.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every listener forwards to the same onClickView, which has to tell the views apart by the
    // View it receives. Debouncing keeps a burst of taps from producing several handler calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Views that need a field but no listener go through findRequiredViewAsType, which performs
    // the lookup and the type check in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClickView'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvClassDate = Utils.findRequiredViewAsType(source, R.id.tv_class_date, "field 'tvClassDate'", TextView.class);
    target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'tvStudentNum'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.recyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.recyclerView_video, "field 'recyclerViewVideo'", RecyclerView.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerView_comment, "field 'recyclerViewComment'", RecyclerView.class);
    target.radioXiangqing = Utils.findRequiredViewAsType(source, R.id.radio_xiangqing, "field 'radioXiangqing'", RadioButton.class);
    target.radioZouye = Utils.findRequiredViewAsType(source, R.id.radio_zouye, "field 'radioZouye'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.tvChildPlan = Utils.findRequiredViewAsType(source, R.id.tv_child_plan, "field 'tvChildPlan'", TextView.class);
    target.tvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'tvClassAddress'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llDudao = Utils.findRequiredViewAsType(source, R.id.ll_dudao, "field 'llDudao'", LinearLayout.class);
    // The radio lines are stored as plain Views, so no type check beyond presence is made.
    target.radioLine1 = Utils.findRequiredView(source, R.id.radio_line_1, "field 'radioLine1'");
    target.radioLine2 = Utils.findRequiredView(source, R.id.radio_line_2, "field 'radioLine2'");
    target.mylist_child_plan = Utils.findRequiredViewAsType(source, R.id.mylist_child_plan, "field 'mylist_child_plan'", NoScrollListview.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ddjl, "field 'tvddjl' and method 'onClickView'");
    target.tvddjl = Utils.castView(view, R.id.tv_ddjl, "field 'tvddjl'", TextView.class);
    tvddjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // This view gets a listener but no activity field; its description string names only the
    // method for that reason.
    view = Utils.findRequiredView(source, R.id.btn_dudao_update, "method 'onClickView'");
    btnDudaoUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first, so that the null check and all the clearing below
    // work on one value even though the field is nulled straight away.
    CourseDetailOfflineActivity target = this.target;
    // A second unbind arrives here with target already null and throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views of the layout it is unbinding
    // from.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.mapView = null;
    target.tvClassDate = null;
    target.tvClassTime = null;
    target.tvCourseName = null;
    target.tvStudentNum = null;
    target.tvScore = null;
    target.tvCommentNum = null;
    target.recyclerViewVideo = null;
    target.recyclerViewComment = null;
    target.radioXiangqing = null;
    target.radioZouye = null;
    target.radioGroup = null;
    target.container = null;
    target.tvChildPlan = null;
    target.tvClassAddress = null;
    target.tvTeacher = null;
    target.tvMore = null;
    target.llDudao = null;
    target.radioLine1 = null;
    target.radioLine2 = null;
    target.mylist_child_plan = null;
    target.tvType = null;
    target.tvddjl = null;

    // Each anonymous listener captured target, so removing the listeners also releases the
    // activity from these views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvddjlView.setOnClickListener(null);
    tvddjlView = null;
    btnDudaoUpdateView.setOnClickListener(null);
    btnDudaoUpdateView = null;
  }
}
