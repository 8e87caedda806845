/*
 * Shows a layout with a fixed toast notice whenever the page becomes visible to the user, checked
 * both when the visibility hint changes and when the fragment resumes.
 */
package com.wf.cydx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wf.cydx.R;
import com.wf.cydx.base.BaseFragment;
import com.wf.cydx.util.ToastUtil;

public class ImageFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.test, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint turns true when a pager selects this page.
        if (isVisibleToUser) {
            ToastUtil.showToast(getActivity(), "模块建设中");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This covers the case where the page is already visible when it resumes.
        if (getUserVisibleHint()) {
            ToastUtil.showToast(getActivity(), "模块建设中");
        }
    }
}
