/*
 * Binds the class menu screen's views into the activity's fields by id. It attaches debounced
 * click listeners to the back icon and the five menu rows. Each listener forwards to the same
 * OnClickView, and that method decides what to do based on the view id. The divider is looked up
 * as a plain View and gets no listener. unbind() may run once. It nulls the activity's fields and
 * the listeners held here, in that order, after clearing target so that a repeated call fails.
 */
package com.wf.cydx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wf.cydx.R;

public class ClassoperationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; null after unbind(), which is how a second unbind() is detected.
   */
  private ClassoperationActivity target;

  /**
   * One reference is kept for each view that gets a listener, so that unbind() can remove it.
   * tvTitle and viewlinn have none.
   */
  private View ivBackView;
  private View rltextbookaccessView;
  private View rlsubstitutecollarView;
  private View rlpersonnelauditView;
  private View rlfaceverificationView;
  private View rlsignatureverificationView;

  @UiThread
  public ClassoperationActivity_ViewBinding(ClassoperationActivity target) {
    // Delegates to the two-argument constructor, using the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassoperationActivity_ViewBinding(final ClassoperationActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming the field and method if the layout lacks this id;
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClickView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every listener in this constructor calls the same OnClickView, which tells the six views
    // apart by view id. The debouncing drops a click that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The rows are cast to RelativeLayout; if the layout uses another type for any of them,
    // binding fails here and not later when it is clicked.
    view = Utils.findRequiredView(source, R.id.rl_textbookaccess, "field 'rltextbookaccess' and method 'OnClickView'");
    target.rltextbookaccess = Utils.castView(view, R.id.rl_textbookaccess, "field 'rltextbookaccess'", RelativeLayout.class);
    rltextbookaccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // This row is bound and given a listener even when the activity later hides it, so it must
    // exist in the layout for every user.
    view = Utils.findRequiredView(source, R.id.rl_substitutecollar, "field 'rlsubstitutecollar' and method 'OnClickView'");
    target.rlsubstitutecollar = Utils.castView(view, R.id.rl_substitutecollar, "field 'rlsubstitutecollar'", RelativeLayout.class);
    rlsubstitutecollarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personnelaudit, "field 'rlpersonnelaudit' and method 'OnClickView'");
    target.rlpersonnelaudit = Utils.castView(view, R.id.rl_personnelaudit, "field 'rlpersonnelaudit'", RelativeLayout.class);
    rlpersonnelauditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_faceverification, "field 'rlfaceverification' and method 'OnClickView'");
    target.rlfaceverification = Utils.castView(view, R.id.rl_faceverification, "field 'rlfaceverification'", RelativeLayout.class);
    rlfaceverificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_signatureverification, "field 'rlsignatureverification' and method 'OnClickView'");
    target.rlsignatureverification = Utils.castView(view, R.id.rl_signatureverification, "field 'rlsignatureverification'", RelativeLayout.class);
    rlsignatureverificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // The divider is bound without a cast or a listener because the activity only changes its
    // visibility.
    target.viewlinn = Utils.findRequiredView(source, R.id.view_linn, "field 'viewlinn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassoperationActivity target = this.target;
    // Calling unbind() twice throws instead of acting on views already released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the activity's fields lets the views be freed even if the activity object itself is
    // kept.
    target.ivBack = null;
    target.tvTitle = null;
    target.rltextbookaccess = null;
    target.rlsubstitutecollar = null;
    target.rlpersonnelaudit = null;
    target.rlfaceverification = null;
    target.rlsignatureverification = null;
    target.viewlinn = null;

    // Each listener here holds a reference to the activity, so detaching all six ends that link
    // before the local references are dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rltextbookaccessView.setOnClickListener(null);
    rltextbookaccessView = null;
    rlsubstitutecollarView.setOnClickListener(null);
    rlsubstitutecollarView = null;
    rlpersonnelauditView.setOnClickListener(null);
    rlpersonnelauditView = null;
    rlfaceverificationView.setOnClickListener(null);
    rlfaceverificationView = null;
    rlsignatureverificationView.setOnClickListener(null);
    rlsignatureverificationView = null;
  }
}
