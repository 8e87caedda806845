/*
 * Binds five views found by id in a source view onto the same-named fields declared directly on
 * GetFaceAuditAdapter, and clears them on unbind. Each lookup throws if the id is missing or the
 * view has another type, and the error names the field. After unbind the binding holds no
 * reference to the adapter, and calling unbind again throws.
 */
package com.wf.cydx.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wf.cydx.R;

public class GetFaceAuditAdapter_ViewBinding implements Unbinder {
  private GetFaceAuditAdapter target;

  @UiThread
  public GetFaceAuditAdapter_ViewBinding(GetFaceAuditAdapter target, View source) {
    // The adapter is held only until unbind, which needs it to null the five fields.
    this.target = target;

    target.tvCom = Utils.findRequiredViewAsType(source, R.id.tv_com, "field 'tvCom'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivSignature = Utils.findRequiredViewAsType(source, R.id.iv_signature, "field 'ivSignature'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetFaceAuditAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as released, so a later unbind hits the null
    // check and throws.
    this.target = null;

    target.tvCom = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ivSignature = null;
    target.tvState = null;
  }
}
