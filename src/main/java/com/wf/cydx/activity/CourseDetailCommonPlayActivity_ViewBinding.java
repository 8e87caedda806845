/*
 * Connects a CourseDetailCommonPlayActivity to the views of its layout and later breaks that link
 * again. The constructor looks up each view by resource id inside a source view and stores it in
 * the matching field of the target. Four of them (tv_yinpin, tv_zixun, tv_add_course, iv_zan) also
 * get a click listener that forwards to target.onClickView, and are kept in fields of this object
 * as well. unbind is meant to be called once, after construction: it nulls every target field,
 * removes the four listeners and drops its own references.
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wf.cydx.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class CourseDetailCommonPlayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and a second unbind call detects
   * that.
   */
  private CourseDetailCommonPlayActivity target;

  /**
   * Raw view of the tv_yinpin entry. It and the three fields below are kept here so unbind can
   * still reach the views to remove their listeners after the target's own fields have been
   * nulled.
   */
  private View tvYinpinView;

  private View tvZixunView;

  private View tvAddCourseView;

  private View ivZanView;

  @UiThread
  public CourseDetailCommonPlayActivity_ViewBinding(CourseDetailCommonPlayActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found; the content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailCommonPlayActivity_ViewBinding(final CourseDetailCommonPlayActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field if the id is absent under source
    // or the view has another type, so the layout must contain every id bound here.
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvStudyNum = Utils.findRequiredViewAsType(source, R.id.tv_study_num, "field 'tvStudyNum'", TextView.class);
    target.tvStudyLevel = Utils.findRequiredViewAsType(source, R.id.tv_study_level, "field 'tvStudyLevel'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.teacherRecyclerView = Utils.findRequiredViewAsType(source, R.id.teacher_recyclerView, "field 'teacherRecyclerView'", RecyclerView.class);
    // A clickable view is first found as a plain View so that the same object can be cast into the
    // field and also receive the listener; the description names both the field and the method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_yinpin, "field 'tvYinpin' and method 'onClickView'");
    target.tvYinpin = Utils.castView(view, R.id.tv_yinpin, "field 'tvYinpin'", TextView.class);
    tvYinpinView = view;
    // The debouncing listener suppresses rapid repeat clicks; the handler passes the clicked view
    // on, so onClickView tells the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvHaopin = Utils.findRequiredViewAsType(source, R.id.tv_haopin, "field 'tvHaopin'", TextView.class);
    target.radioXiangqing = Utils.findRequiredViewAsType(source, R.id.radio_xiangqing, "field 'radioXiangqing'", RadioButton.class);
    target.radioMulu = Utils.findRequiredViewAsType(source, R.id.radio_mulu, "field 'radioMulu'", RadioButton.class);
    target.radioComment = Utils.findRequiredViewAsType(source, R.id.radio_comment, "field 'radioComment'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // These three are bound as plain View with no cast, so any view type at these ids is accepted.
    target.radioLine1 = Utils.findRequiredView(source, R.id.radio_line_1, "field 'radioLine1'");
    target.radioLine2 = Utils.findRequiredView(source, R.id.radio_line_2, "field 'radioLine2'");
    target.radioLine3 = Utils.findRequiredView(source, R.id.radio_line_3, "field 'radioLine3'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_zixun, "field 'tvZixun' and method 'onClickView'");
    target.tvZixun = Utils.castView(view, R.id.tv_zixun, "field 'tvZixun'", TextView.class);
    tvZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_course, "field 'tvAddCourse' and method 'onClickView'");
    target.tvAddCourse = Utils.castView(view, R.id.tv_add_course, "field 'tvAddCourse'", TextView.class);
    tvAddCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onClickView'");
    target.ivZan = Utils.castView(view, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    ivZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.llNoBuy = Utils.findRequiredViewAsType(source, R.id.ll_no_buy, "field 'llNoBuy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailCommonPlayActivity target = this.target;
    // A second call finds target already null and throws, so teardown can only happen once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, and the local copy is then used to null the activity's fields
    // while this object no longer holds the activity.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // outlives its layout.
    target.niceVideoPlayer = null;
    target.rlPlay = null;
    target.ivThumb = null;
    target.tvCourseName = null;
    target.tvStudyNum = null;
    target.tvStudyLevel = null;
    target.tvPrice = null;
    target.teacherRecyclerView = null;
    target.tvYinpin = null;
    target.tvZan = null;
    target.ratingBar = null;
    target.tvHaopin = null;
    target.radioXiangqing = null;
    target.radioMulu = null;
    target.radioComment = null;
    target.radioGroup = null;
    target.radioLine1 = null;
    target.radioLine2 = null;
    target.radioLine3 = null;
    target.container = null;
    target.llContent = null;
    target.tvZixun = null;
    target.tvAddCourse = null;
    target.ivZan = null;
    target.llNoBuy = null;

    // Listeners are removed through the kept views because the target's fields were nulled above;
    // otherwise the views would keep listeners that capture the activity.
    tvYinpinView.setOnClickListener(null);
    tvYinpinView = null;
    tvZixunView.setOnClickListener(null);
    tvZixunView = null;
    tvAddCourseView.setOnClickListener(null);
    tvAddCourseView = null;
    ivZanView.setOnClickListener(null);
    ivZanView = null;
  }
}
