/*
 * Connects LingYongSuccessActivity's fields to views in its layout and routes back-arrow clicks to
 * OnClickView; unbind undoes both. The constructor looks each view up under a source root view.
 * unbind may run only once, since a second call throws IllegalStateException.
 */
package com.wf.cydx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wf.cydx.R;

public class LingYongSuccessActivity_ViewBinding implements Unbinder {
  private LingYongSuccessActivity target;

  /**
   * Keeps the back-arrow view so unbind can remove its click listener after the target's field has
   * been nulled.
   */
  private View view2131296508;

  @UiThread
  public LingYongSuccessActivity_ViewBinding(LingYongSuccessActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LingYongSuccessActivity_ViewBinding(final LingYongSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this id, and the same view serves both
    // the field and the click method.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    LingYongSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;

    view2131296508.setOnClickListener(null);
    view2131296508 = null;
  }
}
