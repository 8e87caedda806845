/*
 * Binds the fragment's list field to the layout's recyclerView and releases it on unbind. The
 * lookup fails when the id is absent or the view has another type.
 */
package com.wf.cydx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wf.cydx.R;

public class CommunityRecommendFragment_ViewBinding implements Unbinder {
  private CommunityRecommendFragment target;

  @UiThread
  public CommunityRecommendFragment_ViewBinding(CommunityRecommendFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityRecommendFragment target = this.target;
    // The target is read into a local and nulled first, so repeated unbinding throws
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
