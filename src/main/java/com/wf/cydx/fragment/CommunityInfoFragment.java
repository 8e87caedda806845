/*
 * A fragment that stacks three RecyclerViews: a four-column category grid, a vertical project list
 * and a two-column shop store grid. onCreateView inflates a fresh layout, binds the fields with
 * ButterKnife and configures each list through initView. No data is fetched here, so each adapter
 * shows whatever it holds after construction.
 */
package com.wf.cydx.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wf.cydx.R;
import com.wf.cydx.adapter.CommunityCategoryAdapter;
import com.wf.cydx.adapter.ProjectAdapter;
import com.wf.cydx.adapter.ShopStoreAdapter;
import com.wf.cydx.base.BaseFragment;

public class CommunityInfoFragment extends BaseFragment {
    @BindView(R.id.recyclerView_category)
    RecyclerView recyclerViewCategory;
    private CommunityCategoryAdapter communityCategoryAdapter;
    @BindView(R.id.recyclerView_project)
    RecyclerView recyclerViewProject;

    private ProjectAdapter projectAdapter;
    @BindView(R.id.recyclerView_shopStore)
    RecyclerView recyclerViewShopStore;
    private ShopStoreAdapter shopStoreAdapter;
    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_info,container,false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    /**
     * The views must be bound before this runs, which onCreateView ensures by calling
     * ButterKnife.bind first. Nested scrolling is turned off on each list, so none of them takes
     * part in nested scrolling with a scrolling parent.
     */
    private void initView(View view) {
        recyclerViewCategory.setLayoutManager(new GridLayoutManager(getContext(),4));
        recyclerViewCategory.setNestedScrollingEnabled(false);
        communityCategoryAdapter = new CommunityCategoryAdapter(getContext());
        recyclerViewCategory.setAdapter(communityCategoryAdapter);

        recyclerViewProject.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewProject.setNestedScrollingEnabled(false);
        projectAdapter = new ProjectAdapter(getContext());
        recyclerViewProject.setAdapter(projectAdapter);

        recyclerViewShopStore.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerViewShopStore.setNestedScrollingEnabled(false);
        shopStoreAdapter = new ShopStoreAdapter(getContext());
        recyclerViewShopStore.setAdapter(shopStoreAdapter);
    }

    /**
     * Each onCreateView binds a new view, so the bindings are released every time the view is
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
