/*
 * Searches courses by keyword. The user types into a text field and taps the search label; the
 * trimmed text is checked for emptiness and then sent as a course query. The returned "data" array
 * replaces the list shown by the course adapter. The activity itself is the click listener for
 * both the back icon and the search label, dispatching on view ID.
 */
package com.wf.cydx.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
 * 课程搜索：按关键字检索课程
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private EditText etSearch;
    private CourseListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ((TextView) findViewById(R.id.tv_title)).setText("搜索");
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        etSearch = findViewById(R.id.et_search);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no courses, so nothing is shown until the first successful
        // search.
        adapter = new CourseListAdapter(this, false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Trimming means input made only of spaces counts as empty and shows the prompt
                // instead of sending a request.
                String keywords = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keywords)) {
                    ToastUtil.showToast(this, "请输入搜索关键字");
                    return;
                }
                search(keywords);
                break;
        }
    }

    private void search(String keywords) {
        // The first two arguments are fixed at 1 and null, so only the keywords vary between
        // searches. Each success replaces the whole list rather than appending to it.
        GetData.getInstance().getCourseOnlineList(1, null, keywords, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    List<Course> courses = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<List<Course>>() {
                    }.getType());
                    adapter.setCourses(courses);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // If "data" is missing, the exception is only printed and the previous results
                    // stay on screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.showToast(SearchActivity.this, errorMsg);
            }
        });
    }
}
