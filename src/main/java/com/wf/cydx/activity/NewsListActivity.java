/*
 * Shows a list of articles under the title passed in the intent's "title" extra. onCreate wires
 * the back icon and a vertical RecyclerView, then requests the news list. On success the
 * response's "data" string is parsed by Gson into News objects and handed to the adapter. On error
 * the message is shown as a toast.
 */
package com.wf.cydx.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wf.cydx.R;
import com.wf.cydx.adapter.CommunityRecommendAdapter;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.bean.News;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 文章列表
 */
public class NewsListActivity extends BaseActivity {

    private CommunityRecommendAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_list);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommunityRecommendAdapter(this);
        recyclerView.setAdapter(adapter);
        // The list stays empty until this callback succeeds, so nothing is shown while loading or
        // after an error.
        GetData.getInstance().getNewsList(2, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // A missing "data" key throws JSONException, which is only printed, so the
                    // adapter keeps whatever list it had.
                    List<News> newsList = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<List<News>>() {
                    }.getType());
                    adapter.setNewsList(newsList);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.showToast(NewsListActivity.this, errorMsg);
            }
        });
    }
}
