/*
 * Connects ExamListActivity's annotated fields and its OnClickView handler to the views in its
 * layout, and undoes that in unbind. The constructor finds each view by id under the source view
 * and assigns it to the activity. For the back button and llkaoshi it also keeps the view in a
 * field and installs a debouncing click listener that forwards to OnClickView. unbind clears the
 * activity's fields and those listeners, and it may be called only once.
 */
package com.wf.cydx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wf.cydx.R;

public class ExamListActivity_ViewBinding implements Unbinder {
  private ExamListActivity target;

  private View view2131296508;

  private View view2131296639;

  @UiThread
  public ExamListActivity_ViewBinding(ExamListActivity target) {
    // With no source given, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamListActivity_ViewBinding(final ExamListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClickView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llkaoshi, "field 'llkaoshi' and method 'OnClickView'");
    target.llkaoshi = Utils.castView(view, R.id.llkaoshi, "field 'llkaoshi'", LinearLayout.class);
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamListActivity target = this.target;
    // A second call throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.llkaoshi = null;

    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
  }
}
