/*
 * Connects ExamReportActivity's annotated views and its onClickView handler to the layout, and
 * releases them in unbind. The constructor looks up ten views by id. The back button,
 * tvErrorAnswer and tvAllAnalysis are also kept in the view fields and get a debouncing click
 * listener that forwards to onClickView, where the clicked id decides the action. unbind nulls
 * every bound field on the activity, removes the three listeners and clears target, so afterwards
 * the activity's view fields hold null.
 */
package com.wf.cydx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.wf.cydx.R;
import com.wf.cydx.view.NoScrollGridView;

public class ExamReportActivity_ViewBinding implements Unbinder {
  private ExamReportActivity target;

  /**
   * view2131296508, view2131297095 and view2131297093 hold the three clickable views so unbind can
   * still remove their listeners after the activity's own fields are cleared.
   */
  private View view2131296508;

  private View view2131297095;

  private View view2131297093;

  @UiThread
  public ExamReportActivity_ViewBinding(ExamReportActivity target) {
    // Uses the decor view as the root for lookups, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamReportActivity_ViewBinding(final ExamReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296508 = view;
    // The debouncing listener ignores further taps until the main thread has handled the first
    // one, so a quick double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPracticeTitle = Utils.findRequiredViewAsType(source, R.id.tvPracticeTitle, "field 'tvPracticeTitle'", TextView.class);
    target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tvMyScore, "field 'tvMyScore'", TextView.class);
    target.rlScore = Utils.findRequiredViewAsType(source, R.id.rlScore, "field 'rlScore'", RelativeLayout.class);
    // findRequiredViewAsType finds and casts in one step; a missing view or one of another class
    // fails with the quoted field name.
    target.circleChart = Utils.findRequiredViewAsType(source, R.id.circleChart, "field 'circleChart'", PieChart.class);
    target.noScroolGridView = Utils.findRequiredViewAsType(source, R.id.noScroolGridView, "field 'noScroolGridView'", NoScrollGridView.class);
    target.svPractice = Utils.findRequiredViewAsType(source, R.id.svPractice, "field 'svPractice'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvErrorAnswer, "field 'tvErrorAnswer' and method 'onClickView'");
    target.tvErrorAnswer = Utils.castView(view, R.id.tvErrorAnswer, "field 'tvErrorAnswer'", TextView.class);
    view2131297095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAllAnalysis, "field 'tvAllAnalysis' and method 'onClickView'");
    target.tvAllAnalysis = Utils.castView(view, R.id.tvAllAnalysis, "field 'tvAllAnalysis'", TextView.class);
    view2131297093 = view;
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
    ExamReportActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvPracticeTitle = null;
    target.tvMyScore = null;
    target.rlScore = null;
    target.circleChart = null;
    target.noScroolGridView = null;
    target.svPractice = null;
    target.tvErrorAnswer = null;
    target.tvAllAnalysis = null;

    // Each stored view loses its listener first, and then the reference to it is dropped on the
    // next line.
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
  }
}
