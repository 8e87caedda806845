/*
 * A fragment that lists news items in a vertical RecyclerView. Every onCreateView inflates and
 * binds a new view, sets up the adapter in initView, then asks GetData for the news list. A
 * successful reply is parsed from its "data" field with Gson and handed to the adapter.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wf.cydx.R;
import com.wf.cydx.adapter.CommunityRecommendAdapter;
import com.wf.cydx.base.BaseFragment;
import com.wf.cydx.bean.News;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityRecommendFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private CommunityRecommendAdapter communityRecommendAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_recommand,container,false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        // This runs after initView so that the adapter exists when the reply arrives.
        initData();
        return view;
    }

    private void initData() {
        GetData.getInstance().getNewsList(2, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // If the reply has no "data" key, the exception is printed and the list keeps its
                // current contents.
                try {
                    String data = jsonObject.getString("data");
                    List<News> newsList = new Gson().fromJson(data, new TypeToken<List<News>>() {}.getType());
                    // notifyDataSetChanged redraws the whole list with the new items.
                    communityRecommendAdapter.setNewsList(newsList);
                    communityRecommendAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the list keeps whatever the adapter held.
            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    private void initView(View view) {
        communityRecommendAdapter = new CommunityRecommendAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(communityRecommendAdapter);
    }

    /**
     * The bindings belong to the view made in onCreateView, so they are released whenever that
     * view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
