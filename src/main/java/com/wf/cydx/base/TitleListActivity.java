/*
 * Base screen for a titled text list. onCreate inflates the shared layout, shows the back icon and
 * wires it to onBackPressed, then attaches a RowAdapter to a vertical RecyclerView with this
 * activity as its row listener. Subclasses set the title, fill the adapter and override the empty
 * click hooks they need. The inner Callback takes the "data" string from a response and hands it
 * to the subclass, and it sends error messages to a toast.
 */
package com.wf.cydx.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.wf.cydx.R;
import com.wf.cydx.adapter.RowAdapter;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 带标题栏的文字列表页
 */
public abstract class TitleListActivity extends BaseActivity implements RowAdapter.OnRowClickListener {

    protected RowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_list);
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here, so subclasses can use it only after super.onCreate has
        // returned.
        adapter = new RowAdapter(this);
        adapter.setOnRowClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    protected void setTitleText(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    /**
     * Both click hooks are empty by default, so a subclass overrides only the ones it handles.
     */
    @Override
    public void onRowClick(int position) {
    }

    @Override
    public void onRowLongClick(int position) {
    }

    protected void showError(String errorMsg) {
        ToastUtil.showToast(this, errorMsg);
    }

    /**
     * 列表数据在 data 字段
     */
    protected abstract class Callback implements DataCallBack {
        protected abstract void onData(String data);

        @Override
        public void onSuccess(JSONObject jsonObject) {
            try {
                // If "data" is missing, getString throws JSONException. The exception is only
                // printed, so onData is not called and no error is shown.
                onData(jsonObject.getString("data"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String errorMsg) {
            showError(errorMsg);
        }
    }
}
