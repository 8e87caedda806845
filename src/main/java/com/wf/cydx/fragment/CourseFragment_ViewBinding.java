/*
 * Binds CourseFragment's view fields to the views in a given layout and sends taps on the search
 * bar to the fragment's onClickView, then undoes both in unbind. The constructor looks up each
 * required view by id and fails, naming the field, if one is missing or of the wrong type. unbind
 * clears the fields, removes the click listener and marks the binding as used up.
 */
package com.wf.cydx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;
import com.wf.cydx.R;

public class CourseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private CourseFragment target;

  /**
   * Kept so unbind can remove the listener it installs on this view.
   */
  private View etSearchBarView;

  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    target.categoryViewPager = Utils.findRequiredViewAsType(source, R.id.categoryViewPager, "field 'categoryViewPager'", ViewPager.class);
    target.categoryIndicatorView = Utils.findRequiredViewAsType(source, R.id.categoryIndicatorView, "field 'categoryIndicatorView'", PageIndicatorView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.bannerViewPager, "field 'bannerViewPager'", ViewPager.class);
    target.bannerPageIndicatorView = Utils.findRequiredViewAsType(source, R.id.bannerPageIndicatorView, "field 'bannerPageIndicatorView'", PageIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.et_search_bar, "method 'onClickView'");
    etSearchBarView = view;
    // The debouncing listener drops taps that come too quickly after the previous one, then passes
    // the tapped view on.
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
    CourseFragment target = this.target;
    // Each binding can be released once; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryViewPager = null;
    target.categoryIndicatorView = null;
    target.recyclerView = null;
    target.bannerViewPager = null;
    target.bannerPageIndicatorView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    etSearchBarView.setOnClickListener(null);
    etSearchBarView = null;
  }
}
