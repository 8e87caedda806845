/*
 * Connects PersonnelAuditActivity's annotated fields to the views in its layout and routes clicks
 * to its OnClickView method. The constructor looks up each id in the source view, casts the result
 * and assigns it to the matching target field. For iv_back, rl_yes and rl_no it also keeps the
 * view and attaches a debouncing listener that forwards the click. unbind reverses this: it clears
 * the target, nulls every field and detaches the three listeners. It may be called only once.
 */
package com.wf.cydx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wf.cydx.R;

public class PersonnelAuditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the marker that the bindings
   * have already been cleared.
   */
  private PersonnelAuditActivity target;

  /**
   * Holds the iv_back view so that unbind can remove the click listener attached to it.
   */
  private View view2131296508;

  /**
   * Holds the rl_yes view for the same listener cleanup in unbind.
   */
  private View view2131296995;

  /**
   * Holds the rl_no view for the same listener cleanup in unbind.
   */
  private View view2131296981;

  @UiThread
  public PersonnelAuditActivity_ViewBinding(PersonnelAuditActivity target) {
    // Searches the window's decor view, so this constructor is only useful after setContentView
    // has inflated the layout; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnelAuditActivity_ViewBinding(final PersonnelAuditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClickView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296508 = view;
    // The debouncing listener ignores a second click that arrives before the main thread
    // re-enables dispatch, so a fast double tap reaches OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step and fails if the id is missing
    // or the view is not an ImageView.
    target.iv_sfzzm = Utils.findRequiredViewAsType(source, R.id.iv_sfzzm, "field 'iv_sfzzm'", ImageView.class);
    target.iv_sfzfm = Utils.findRequiredViewAsType(source, R.id.iv_sfzfm, "field 'iv_sfzfm'", ImageView.class);
    target.iv_xszzm = Utils.findRequiredViewAsType(source, R.id.iv_xszzm, "field 'iv_xszzm'", ImageView.class);
    target.iv_xszfm = Utils.findRequiredViewAsType(source, R.id.iv_xszfm, "field 'iv_xszfm'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_xueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tv_xueli'", TextView.class);
    target.tv_bmdata = Utils.findRequiredViewAsType(source, R.id.tv_bmdata, "field 'tv_bmdata'", TextView.class);
    target.tv_bmtype = Utils.findRequiredViewAsType(source, R.id.tv_bmtype, "field 'tv_bmtype'", TextView.class);
    target.tv_bmphone = Utils.findRequiredViewAsType(source, R.id.tv_bmphone, "field 'tv_bmphone'", TextView.class);
    target.tv_bmxueli = Utils.findRequiredViewAsType(source, R.id.tv_bmxueli, "field 'tv_bmxueli'", TextView.class);
    // rl_yes and rl_no repeat the iv_back pattern: bound field, stored view and a listener that
    // forwards to OnClickView.
    view = Utils.findRequiredView(source, R.id.rl_yes, "field 'rl_yes' and method 'OnClickView'");
    target.rl_yes = Utils.castView(view, R.id.rl_yes, "field 'rl_yes'", RelativeLayout.class);
    view2131296995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_no, "field 'rl_no' and method 'OnClickView'");
    target.rl_no = Utils.castView(view, R.id.rl_no, "field 'rl_no'", RelativeLayout.class);
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tv_xszzm = Utils.findRequiredViewAsType(source, R.id.tv_xszzm, "field 'tv_xszzm'", TextView.class);
    target.tv_xszfm = Utils.findRequiredViewAsType(source, R.id.tv_xszfm, "field 'tv_xszfm'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnelAuditActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its references to the view hierarchy.
    target.ivBack = null;
    target.iv_sfzzm = null;
    target.iv_sfzfm = null;
    target.iv_xszzm = null;
    target.iv_xszfm = null;
    target.tvTitle = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_phone = null;
    target.tv_number = null;
    target.tv_type = null;
    target.tv_data = null;
    target.tv_address = null;
    target.tv_xueli = null;
    target.tv_bmdata = null;
    target.tv_bmtype = null;
    target.tv_bmphone = null;
    target.tv_bmxueli = null;
    target.rl_yes = null;
    target.rl_no = null;
    target.tv_xszzm = null;
    target.tv_xszfm = null;
    target.ll_bottom = null;

    // Detaching the listeners matters because each anonymous listener captures target, and the
    // views would otherwise keep the activity reachable.
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296995.setOnClickListener(null);
    view2131296995 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
  }
}
