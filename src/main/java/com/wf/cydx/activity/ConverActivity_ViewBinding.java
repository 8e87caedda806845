/*
 * Binds ConverActivity's five view fields from a source view. It hooks the back button and the
 * three menu rows to OnClickView through debouncing listeners, and tvTitle gets no listener.
 * unbind clears the fields and the four listeners. It can be called only once, since a second call
 * throws IllegalStateException.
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

public class ConverActivity_ViewBinding implements Unbinder {
  private ConverActivity target;

  /**
   * One reference per clickable view, held so unbind can detach its listener.
   */
  private View ivBackView;
  private View textbookAccessView;
  private View substituteCollarView;
  private View personnelAuditView;

  @UiThread
  public ConverActivity_ViewBinding(ConverActivity target) {
    // Binding against the decor view requires setContentView to have run first, as
    // ConverActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConverActivity_ViewBinding(final ConverActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears only in the exception thrown
    // when the ID is not found.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClickView'");
    // castView throws if the view found is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    // tvTitle has no click handler, so it is looked up and cast without keeping a separate view
    // reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_textbookaccess, "field 'rltextbookaccess' and method 'OnClickView'");
    target.rltextbookaccess = Utils.castView(view, R.id.rl_textbookaccess, "field 'rltextbookaccess'", RelativeLayout.class);
    textbookAccessView = view;
    // Each row's listener forwards to the same OnClickView, which tells the rows apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_substitutecollar, "field 'rlsubstitutecollar' and method 'OnClickView'");
    target.rlsubstitutecollar = Utils.castView(view, R.id.rl_substitutecollar, "field 'rlsubstitutecollar'", RelativeLayout.class);
    substituteCollarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personnelaudit, "field 'rlpersonnelaudit' and method 'OnClickView'");
    target.rlpersonnelaudit = Utils.castView(view, R.id.rl_personnelaudit, "field 'rlpersonnelaudit'", RelativeLayout.class);
    personnelAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConverActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rltextbookaccess = null;
    target.rlsubstitutecollar = null;
    target.rlpersonnelaudit = null;

    // Removing the listeners drops the target reference they captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    textbookAccessView.setOnClickListener(null);
    textbookAccessView = null;
    substituteCollarView.setOnClickListener(null);
    substituteCollarView = null;
    personnelAuditView.setOnClickListener(null);
    personnelAuditView = null;
  }
}
