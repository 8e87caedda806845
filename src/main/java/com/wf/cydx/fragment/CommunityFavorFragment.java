/*
 * A fragment that shows one vertical RecyclerView backed by CommunityFavorAdapter. onCreateView
 * inflates the layout, binds the view fields with ButterKnife and then calls initView. No data is
 * requested here, so the list shows whatever the adapter holds after construction.
 */
package com.wf.cydx.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wf.cydx.R;
import com.wf.cydx.adapter.CommunityFavorAdapter;
import com.wf.cydx.base.BaseFragment;

public class CommunityFavorFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private CommunityFavorAdapter communityFavorAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_favor,container,false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    private void initView(View view) {
        communityFavorAdapter = new CommunityFavorAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(communityFavorAdapter);
    }

    /**
     * The view is rebuilt and rebound on every onCreateView, so the bindings are released here
     * each time the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
