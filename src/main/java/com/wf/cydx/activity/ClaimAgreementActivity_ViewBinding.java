/*
 * Binds the agreement screen's views into the activity's fields by id. It also routes clicks from
 * the back icon, the disagree row and the agree button to the activity's OnClickView. The
 * agree-row layout and the content text are stored as fields only and get no listener. unbind()
 * may be called once. It nulls every field it filled and detaches the three listeners it set.
 */
package com.wf.cydx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wf.cydx.R;

public class ClaimAgreementActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value means the bindings are already released.
   */
  private ClaimAgreementActivity target;

  /**
   * These three views are kept so their listeners can be removed in unbind().
   */
  private View ivBackView;
  private View rlNotagreeView;
  private View btAgreeView;

  @UiThread
  public ClaimAgreementActivity_ViewBinding(ClaimAgreementActivity target) {
    // Uses the window's decor view as the root when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClaimAgreementActivity_ViewBinding(final ClaimAgreementActivity target, View source) {
    this.target = target;

    View view;
    // Looking the view up by id and then casting it to ImageView fails with a message naming
    // ivBack if the id is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClickView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks are debounced, so a fast double tap on any of these views reaches OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_notagree, "field 'rlnotagree' and method 'OnClickView'");
    target.rlnotagree = Utils.castView(view, R.id.rl_notagree, "field 'rlnotagree'", RelativeLayout.class);
    rlNotagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // The agree row is assigned to a field without a listener, so tapping it does nothing by
    // itself.
    target.rlagree = Utils.findRequiredViewAsType(source, R.id.rl_agree, "field 'rlagree'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_agree, "field 'btagree' and method 'OnClickView'");
    target.btagree = Utils.castView(view, R.id.bt_agree, "field 'btagree'", Button.class);
    btAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimAgreementActivity target = this.target;
    // Prevents a second unbind() from running on views that were already released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields so the guard above catches any later call.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlnotagree = null;
    target.rlagree = null;
    target.btagree = null;
    target.tv_content = null;

    // Removing the listeners stops the views from keeping the anonymous classes that reference the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlNotagreeView.setOnClickListener(null);
    rlNotagreeView = null;
    btAgreeView.setOnClickListener(null);
    btAgreeView = null;
  }
}
