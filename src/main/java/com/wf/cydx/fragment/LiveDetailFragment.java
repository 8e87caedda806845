/*
 * Inflates the live-detail layout and returns it as this fragment's view, with no other behaviour
 * of its own.
 */
package com.wf.cydx.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wf.cydx.R;
import com.wf.cydx.base.BaseFragment;

public class LiveDetailFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false lets the fragment manager attach the view to container.
        return inflater.inflate(R.layout.fragment_live_detail, container, false);
    }
}
