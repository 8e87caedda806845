/*
 * Connects SupervisorActivity's view fields and click handling to its layout and later releases
 * them. The constructor looks up each required view by ID and assigns it to the matching field on
 * the activity. For the back icon, the four image slots, the video icon and the submit button, it
 * also installs a debouncing listener that forwards the click to onViewClick, and keeps those
 * views so unbind can detach them. unbind clears the activity's fields and these listeners and may
 * run only once per binding.
 */
package com.wf.cydx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wf.cydx.R;

/**
 * Binds the views and click handlers of SupervisorActivity and clears them again in unbind; one
 * instance serves exactly one bind/unbind cycle.
 */
public class SupervisorActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings were already released.
   */
  private SupervisorActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the other View fields below serve the
   * same purpose for their views.
   */
  private View ivBackView;

  private View imagePicView;

  private View imagePic2View;

  private View imagePic3View;

  private View imagePic4View;

  private View ivvideoView;

  private View btn_submitView;

  @UiThread
  public SupervisorActivity_ViewBinding(SupervisorActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupervisorActivity_ViewBinding(final SupervisorActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type; the string names the field in that
    // error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.etjyijian = Utils.findRequiredViewAsType(source, R.id.et_jyijian, "field 'etjyijian'", EditText.class);
    // Each clickable view is found once, cast to its field type and reused for the listener, so
    // the field and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap
    // does not reach onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClick, which must tell the views apart by the one
        // passed in.
        target.onViewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imagePic, "field 'imagePic' and method 'onViewClick'");
    target.imagePic = Utils.castView(view, R.id.imagePic, "field 'imagePic'", ImageView.class);
    imagePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imagePic2, "field 'imagePic2' and method 'onViewClick'");
    target.imagePic2 = Utils.castView(view, R.id.imagePic2, "field 'imagePic2'", ImageView.class);
    imagePic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imagePic3, "field 'imagePic3' and method 'onViewClick'");
    target.imagePic3 = Utils.castView(view, R.id.imagePic3, "field 'imagePic3'", ImageView.class);
    imagePic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imagePic4, "field 'imagePic4' and method 'onViewClick'");
    target.imagePic4 = Utils.castView(view, R.id.imagePic4, "field 'imagePic4'", ImageView.class);
    imagePic4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivvideo' and method 'onViewClick'");
    target.ivvideo = Utils.castView(view, R.id.iv_video, "field 'ivvideo'", ImageView.class);
    ivvideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btn_submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupervisorActivity target = this.target;
    // A second call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees the bindings as released.
    this.target = null;

    target.etSearch = null;
    target.etjyijian = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.imagePic = null;
    target.imagePic2 = null;
    target.imagePic3 = null;
    target.imagePic4 = null;
    target.ivvideo = null;
    target.btn_submit = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    imagePicView.setOnClickListener(null);
    imagePicView = null;
    imagePic2View.setOnClickListener(null);
    imagePic2View = null;
    imagePic3View.setOnClickListener(null);
    imagePic3View = null;
    imagePic4View.setOnClickListener(null);
    imagePic4View = null;
    ivvideoView.setOnClickListener(null);
    ivvideoView = null;
    btn_submitView.setOnClickListener(null);
    btn_submitView = null;
  }
}
