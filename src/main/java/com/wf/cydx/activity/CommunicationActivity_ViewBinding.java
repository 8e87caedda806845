/*
 * Wires CommunicationActivity's @BindView fields and its @OnClick handler. The constructor looks
 * up each view by ID under the given source, casts it to the field's type and assigns it. It also
 * attaches debouncing click listeners to the back button and both tabs, and these forward to
 * onClickView. unbind reverses this by nulling the activity's fields and detaching the listeners.
 * It can run only once, since a second call finds target null and throws.
 */
package com.wf.cydx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wf.cydx.R;

public class CommunicationActivity_ViewBinding implements Unbinder {
  private CommunicationActivity target;

  /**
   * The three clickable views are kept only so unbind can remove the listeners they hold.
   */
  private View ivBackView;
  private View tab1LayoutView;
  private View tab2LayoutView;

  @UiThread
  public CommunicationActivity_ViewBinding(CommunicationActivity target) {
    // The window's decor view is the lookup root, so every ID must exist in the layout set by
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunicationActivity_ViewBinding(final CommunicationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the ID is missing, so a layout lacking
    // any of these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Views without click handlers are found and cast in one step, and no separate reference is
    // kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ll_tab1, "field 'lltx' and method 'onClickView'");
    target.lltx = Utils.castView(view, R.id.ll_tab1, "field 'lltx'", LinearLayout.class);
    tab1LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2, "field 'llls' and method 'onClickView'");
    target.llls = Utils.castView(view, R.id.ll_tab2, "field 'llls'", LinearLayout.class);
    tab2LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tv_tx = Utils.findRequiredViewAsType(source, R.id.tv_tab1_, "field 'tv_tx'", TextView.class);
    target.tv_ls = Utils.findRequiredViewAsType(source, R.id.tv_tab2_, "field 'tv_ls'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicationActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.ivNoData = null;
    target.progressbar = null;
    target.lltx = null;
    target.llls = null;
    target.tv_tx = null;
    target.tv_ls = null;

    // Each listener captures target, so removing the listeners lets the activity be released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tab1LayoutView.setOnClickListener(null);
    tab1LayoutView = null;
    tab2LayoutView.setOnClickListener(null);
    tab2LayoutView = null;
  }
}
