/*
 * Assigns CommunityInfoFragment's three RecyclerView fields from the views with the matching ids
 * in source. findRequiredViewAsType fails if one of them is missing or is not a RecyclerView.
 * unbind clears the target reference first and then nulls the three fields.
 */
package com.wf.cydx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wf.cydx.R;

public class CommunityInfoFragment_ViewBinding implements Unbinder {
  private CommunityInfoFragment target;

  @UiThread
  public CommunityInfoFragment_ViewBinding(CommunityInfoFragment target, View source) {
    this.target = target;

    target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerView_category, "field 'recyclerViewCategory'", RecyclerView.class);
    target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerViewProject'", RecyclerView.class);
    target.recyclerViewShopStore = Utils.findRequiredViewAsType(source, R.id.recyclerView_shopStore, "field 'recyclerViewShopStore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityInfoFragment target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call already cleared
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCategory = null;
    target.recyclerViewProject = null;
    target.recyclerViewShopStore = null;
  }
}
