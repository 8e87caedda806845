/*
 * Shows courses fetched from the server in a vertical list. The title comes from the launching
 * intent's "title" extra, and a back arrow closes the screen. onCreate sets up the list with an
 * empty adapter and then starts the request. On success, the response's "data" string is parsed by
 * Gson into Course objects and handed to the adapter. On failure, the error text is shown as a
 * toast.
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
import com.wf.cydx.adapter.CourseListAdapter;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.bean.Course;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 课程列表
 */
public class CourseListActivity extends BaseActivity {

    /**
     * The adapter is created in onCreate and used later by the request callback, so it must exist
     * before initData runs.
     */
    private CourseListAdapter adapter;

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
        adapter = new CourseListAdapter(this, false);
        // The adapter is attached while still empty, so the list draws nothing until the request
        // succeeds.
        recyclerView.setAdapter(adapter);
        initData();
    }

    private void initData() {
        // The request runs once per onCreate with fixed arguments 1, -1 and null; nothing here
        // asks for more results.
        GetData.getInstance().getCourseOnlineList(1, -1, null, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // The TypeToken subclass keeps the generic List<Course> type at runtime, so
                    // Gson builds Course objects instead of generic maps.
                    List<Course> courses = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<List<Course>>() {
                    }.getType());
                    adapter.setCourses(courses);
                    // After the course list is replaced, the adapter is told to redraw all rows.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // If "data" is missing, the exception is only logged and the list stays as it
                    // was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                // A failed request leaves the list empty and shows the error text.
                ToastUtil.showToast(CourseListActivity.this, errorMsg);
            }
        });
    }
}
