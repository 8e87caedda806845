/*
 * Shows a list of news items fetched through GetData. A progress bar stays visible until the
 * request ends, and an empty-state image appears when the list is null or empty. onCreateView
 * binds the views, sets up the adapter and then starts the request. The callbacks return early
 * once onDestroyView has unbound the views.
 */
package com.wf.cydx.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wf.cydx.R;
import com.wf.cydx.adapter.MessageListAdapter;
import com.wf.cydx.base.BaseFragment;
import com.wf.cydx.bean.News;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    Unbinder unbinder;
    private MessageListAdapter messageListAdapter;
    private List<News> news;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // Binding must come before initView, which uses recyclerView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // initView runs first so messageListAdapter exists before any callback can call setNews.
        initData();
        return view;
    }

    private void initData() {
        GetData.getInstance().getNewsList(3, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                // The callback touches bound views, which are gone once onDestroyView unbinds them.
                if (progressbar == null) {
                    return;
                }
                progressbar.setVisibility(View.GONE);
                try {
                    // The "data" entry is read as a string and parsed by Gson into a List of News.
                    // The TypeToken keeps the generic element type that a plain class literal
                    // would lose.
                    String data = response.getString("data");
                    Gson gson = new Gson();
                    news = gson.fromJson(data, new TypeToken<List<News>>() {
                    }.getType());
                    // A null result (for example a JSON null) or an empty list leaves the adapter
                    // unchanged and shows ivNoData.
                    if (news != null && news.size() > 0) {
                        ivNoData.setVisibility(View.GONE);
                        messageListAdapter.setNews(news);
                        messageListAdapter.notifyDataSetChanged();
                    } else {
                        ivNoData.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                // On error only the progress bar is hidden, so the list and ivNoData stay as they
                // were.
                if (progressbar == null) {
                    return;
                }
                progressbar.setVisibility(View.GONE);
            }
        });
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        messageListAdapter = new MessageListAdapter(getContext());
        recyclerView.setAdapter(messageListAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which is what the progressbar null checks in both
        // callbacks rely on.
        unbinder.unbind();
    }
}
