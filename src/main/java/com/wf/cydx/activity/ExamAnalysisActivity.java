/*
 * Reuses the answer-screen layout in read-only form to show the questions passed in the intent's
 * "list" extra. The analysis display is turned on, answer taps are turned off, and the submit
 * button is hidden.
 */
package com.wf.cydx.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.wf.cydx.R;
import com.wf.cydx.adapter.ExamChoiceTypeListAdapter;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.bean.ExamDetail;

import java.util.List;

/**
 * 答题解析：题目、选项、正确答案、我的答案和解析
 */
public class ExamAnalysisActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_choice);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        // The layout is shared with the answering screen, so its submit button is hidden here.
        findViewById(R.id.btn_submit).setVisibility(View.GONE);
        View ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ExamChoiceTypeListAdapter adapter = new ExamChoiceTypeListAdapter(this);
        adapter.setShowAnalysis(true);
        // With choice taps off, the list cannot change the answers it displays.
        adapter.setChoiceClick(false);
        // This is an unchecked cast, so the caller must put a serializable List of
        // ExamDetail.Question under "list". If the extra is absent, null is passed to the adapter.
        adapter.setData((List<ExamDetail.Question>) getIntent().getSerializableExtra("list"));
        recyclerView.setAdapter(adapter);
    }
}
