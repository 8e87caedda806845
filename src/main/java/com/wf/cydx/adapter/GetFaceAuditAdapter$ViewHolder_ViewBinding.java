/*
 * Binds the five row views of a GetFaceAuditAdapter.ViewHolder by id from an item view and
 * releases them again. Each lookup throws if the id is absent or the view has another type, and
 * the error message names the field. unbind may run only once. It nulls the holder's fields and
 * drops the binding's reference to the holder.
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

public class GetFaceAuditAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetFaceAuditAdapter.ViewHolder target;

  @UiThread
  public GetFaceAuditAdapter$ViewHolder_ViewBinding(GetFaceAuditAdapter.ViewHolder target,
      View source) {
    // The target is kept only so that unbind can clear its fields later.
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
    GetFaceAuditAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCom = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ivSignature = null;
    target.tvState = null;
  }
}
