/*
 * Copies CourseDetailOnlineActivity's views into its fields and wires its click handlers. The
 * constructor finds each required view by id, checks its type and stores it on the activity. Ten
 * of those views also get a debounced listener that forwards to the activity's single onClickView.
 * This object keeps its own reference to each of the ten, so that unbind can remove their
 * listeners. unbind may run once, after construction: it nulls all forty activity fields the
 * constructor set, in the same order, and then detaches the ten listeners.
 */
package com.wf.cydx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wf.cydx.R;
import com.wf.cydx.ccplay.HotspotSeekBar;

/**
 * Binds the views and click handlers of CourseDetailOnlineActivity and clears them again in
 * unbind; one instance serves exactly one bind/unbind cycle.
 */
public class CourseDetailOnlineActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. unbind sets it to null, which doubles as the marker that the
   * bindings are already cleared.
   */
  private CourseDetailOnlineActivity target;

  /**
   * This field and the nine below hold the ten clickable views, one per listener. They exist only
   * so unbind can call setOnClickListener(null) on each of them.
   */
  private View tvsetdefinitionView;

  private View ivPlayView;

  private View ivFullscreenView;

  private View tvYinpinView;

  private View tvZixunView;

  private View ivZanView;

  private View ivFavorView;

  private View ivShareView;

  private View tvAddCourseView;

  private View backPlayListView;

  /**
   * This is the form used when binding an activity directly. It searches the window's decor view,
   * so setContentView must already have run, or every required lookup throws.
   */
  @UiThread
  public CourseDetailOnlineActivity_ViewBinding(CourseDetailOnlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailOnlineActivity_ViewBinding(final CourseDetailOnlineActivity target, View source) {
    // target is recorded before any lookup, so a failed lookup further down leaves earlier fields
    // set on the activity while this object still points to it.
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and checks its class in one call. The quoted
    // description appears only in the exception raised when the id is absent or the type does not
    // match.
    target.tvPalyVideo = Utils.findRequiredViewAsType(source, R.id.tv_paly_video, "field 'tvPalyVideo'", TextureView.class);
    target.ivCenterPlay = Utils.findRequiredViewAsType(source, R.id.iv_center_play, "field 'ivCenterPlay'", ImageView.class);
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    // The id is definition but the field is tvsetdefinition. The lookup goes by id and the
    // description by field name, so either one can be renamed on its own in the layout or the
    // activity.
    view = Utils.findRequiredView(source, R.id.definition, "field 'tvsetdefinition' and method 'onClickView'");
    // The view is looked up once as a plain View and then cast, so the same object serves both as
    // the field and as the listener holder kept below.
    target.tvsetdefinition = Utils.castView(view, R.id.definition, "field 'tvsetdefinition'", TextView.class);
    tvsetdefinitionView = view;
    // The anonymous listener captures the final target parameter, not this.target. It keeps
    // calling the activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners end in the same onClickView, which has to branch on the View's id. A
        // new clickable view needs a case there as well as a binding here.
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClickView'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.playDuration = Utils.findRequiredViewAsType(source, R.id.playDuration, "field 'playDuration'", TextView.class);
    // The seek bar field uses the app's own HotspotSeekBar class, so the view with this id in the
    // layout must be that class or a subclass, or the type check throws.
    target.skbProgress = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'skbProgress'", HotspotSeekBar.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.videoDuration, "field 'videoDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fullscreen, "field 'ivFullscreen' and method 'onClickView'");
    target.ivFullscreen = Utils.castView(view, R.id.iv_fullscreen, "field 'ivFullscreen'", ImageView.class);
    ivFullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.playerProgressbar = Utils.findRequiredViewAsType(source, R.id.player_progressbar, "field 'playerProgressbar'", ProgressBar.class);
    // Plain lookups like this one cover views that need a field but no click handling.
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yinpin, "field 'tvYinpin' and method 'onClickView'");
    target.tvYinpin = Utils.castView(view, R.id.tv_yinpin, "field 'tvYinpin'", TextView.class);
    tvYinpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zixun, "field 'tvZixun' and method 'onClickView'");
    target.tvZixun = Utils.castView(view, R.id.tv_zixun, "field 'tvZixun'", TextView.class);
    tvZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvStudyLevel = Utils.findRequiredViewAsType(source, R.id.tv_study_level, "field 'tvStudyLevel'", TextView.class);
    target.tvStudyNum = Utils.findRequiredViewAsType(source, R.id.tv_study_num, "field 'tvStudyNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onClickView'");
    target.ivZan = Utils.castView(view, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    ivZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_favor, "field 'ivFavor' and method 'onClickView'");
    target.ivFavor = Utils.castView(view, R.id.iv_favor, "field 'ivFavor'", ImageView.class);
    ivFavorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClickView'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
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
    target.radioXiangqing = Utils.findRequiredViewAsType(source, R.id.radio_xiangqing, "field 'radioXiangqing'", RadioButton.class);
    // The radio line views are stored as plain View, so only their presence is checked, not their
    // class.
    target.radioLine1 = Utils.findRequiredView(source, R.id.radio_line_1, "field 'radioLine1'");
    target.radioMulu = Utils.findRequiredViewAsType(source, R.id.radio_mulu, "field 'radioMulu'", RadioButton.class);
    target.radioLine2 = Utils.findRequiredView(source, R.id.radio_line_2, "field 'radioLine2'");
    target.radioComment = Utils.findRequiredViewAsType(source, R.id.radio_comment, "field 'radioComment'", RadioButton.class);
    target.radioLine3 = Utils.findRequiredView(source, R.id.radio_line_3, "field 'radioLine3'");
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.tvHaopin = Utils.findRequiredViewAsType(source, R.id.tv_haopin, "field 'tvHaopin'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.teacherRecyclerView = Utils.findRequiredViewAsType(source, R.id.teacher_recyclerView, "field 'teacherRecyclerView'", RecyclerView.class);
    // backPlayList is the last of the ten clickable views. Its listener is removed last in unbind.
    view = Utils.findRequiredView(source, R.id.backPlayList, "field 'backPlayList' and method 'onClickView'");
    target.backPlayList = Utils.castView(view, R.id.backPlayList, "field 'backPlayList'", ImageView.class);
    backPlayListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The remaining six views are plain field lookups. After them the constructor has set all
    // forty activity fields.
    target.videoIdText = Utils.findRequiredViewAsType(source, R.id.videoIdText, "field 'videoIdText'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llNoBuy = Utils.findRequiredViewAsType(source, R.id.ll_no_buy, "field 'llNoBuy'", LinearLayout.class);
    target.playerBottomLayout = Utils.findRequiredViewAsType(source, R.id.playerBottomLayout, "field 'playerBottomLayout'", LinearLayout.class);
    target.playerTopLayout = Utils.findRequiredViewAsType(source, R.id.playerTopLayout, "field 'playerTopLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so the null check and the clearing below act on one snapshot,
    // even though this.target is nulled straight away.
    CourseDetailOnlineActivity target = this.target;
    // A second unbind call finds target already null and throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity no longer references views of
    // the layout it is unbinding from.
    target.tvPalyVideo = null;
    target.ivCenterPlay = null;
    target.rlPlay = null;
    target.tvsetdefinition = null;
    target.ivPlay = null;
    target.playDuration = null;
    target.skbProgress = null;
    target.videoDuration = null;
    target.ivFullscreen = null;
    target.playerProgressbar = null;
    target.tvCourseName = null;
    target.tvYinpin = null;
    target.tvZixun = null;
    target.ivThumb = null;
    target.tvStudyLevel = null;
    target.tvStudyNum = null;
    target.tvPrice = null;
    target.tvZan = null;
    target.ivZan = null;
    target.ivFavor = null;
    target.ivShare = null;
    target.tvAddCourse = null;
    target.radioXiangqing = null;
    target.radioLine1 = null;
    target.radioMulu = null;
    target.radioLine2 = null;
    target.radioComment = null;
    target.radioLine3 = null;
    target.radioGroup = null;
    target.container = null;
    target.tvHaopin = null;
    target.ratingBar = null;
    target.teacherRecyclerView = null;
    target.backPlayList = null;
    target.videoIdText = null;
    target.llContent = null;
    target.llBottom = null;
    target.llNoBuy = null;
    target.playerBottomLayout = null;
    target.playerTopLayout = null;

    // The listeners are removed after the fields are cleared. This uses this object's own view
    // references, which do not depend on the activity's fields.
    tvsetdefinitionView.setOnClickListener(null);
    tvsetdefinitionView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivFullscreenView.setOnClickListener(null);
    ivFullscreenView = null;
    tvYinpinView.setOnClickListener(null);
    tvYinpinView = null;
    tvZixunView.setOnClickListener(null);
    tvZixunView = null;
    ivZanView.setOnClickListener(null);
    ivZanView = null;
    ivFavorView.setOnClickListener(null);
    ivFavorView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvAddCourseView.setOnClickListener(null);
    tvAddCourseView = null;
    backPlayListView.setOnClickListener(null);
    backPlayListView = null;
  }
}
