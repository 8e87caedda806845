/*
 * Presents a set of choice questions, collects the user's answers through the adapter, and submits
 * them for scoring. onCreate reads the intent's id and title, sets up an empty adapter and calls
 * loadQuestions, which subclasses may replace. Both loaders shown end in showQuestions, which
 * computes each question's right-answer string and stores the list. Submitting sends a JSON map
 * from question id to chosen answer id, then requests the score. On success it opens the report
 * with the percentages and the question list and closes itself. examType() picks the type sent
 * with both requests.
 */
package com.wf.cydx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.wf.cydx.R;
import com.wf.cydx.adapter.ExamChoiceTypeListAdapter;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.bean.ExamDetail;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 答题页：认证考试（TYPE 1），章节测试见 ExamChapterActivity
 */
public class ExamChoiceTypeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This is protected so a subclass loader can replace it. The value is the key for both answer
     * submission and score lookup.
     */
    protected String id;
    private String title;
    /**
     * This stays null until questions arrive, and the submit button is ignored meanwhile.
     */
    private List<ExamDetail.Question> questions;
    private ExamChoiceTypeListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_choice);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExamChoiceTypeListAdapter(this);
        // Taps on choices record the user's answer; the analysis screen turns this off.
        adapter.setChoiceClick(true);
        recyclerView.setAdapter(adapter);
        // This is called last, so the adapter exists by the time a response arrives.
        loadQuestions();
    }

    /**
     * 答题类型：1 认证考试，2 章节测试
     */
    protected int examType() {
        return 1;
    }

    protected void loadQuestions() {
        GetData.getInstance().getExaminationDetail(id, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    ExamDetail examDetail = new Gson().fromJson(jsonObject.getString("data"), ExamDetail.class);
                    showQuestions(examDetail.getQuestions());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.showToast(ExamChoiceTypeActivity.this, errorMsg);
            }
        });
    }

    /**
     * 按选项的 RIGHTANSWER 设置正确答案，格式与 getMyAnswerID 相同
     */
    protected void showQuestions(List<ExamDetail.Question> list) {
        for (ExamDetail.Question question : list) {
            // "0" marks that no right answer has been found yet. For example, answers 11, 12 and
            // 13 with RIGHTANSWER "1" on 11 and 13 give "11|13", and a question with none marked
            // keeps "0".
            String right = "0";
            for (ExamDetail.Question.Answer answer : question.getAnswers()) {
                if ("1".equals(answer.getRIGHTANSWER())) {
                    right = right.equals("0") ? answer.getANSWERS_ID() : right + "|" + answer.getANSWERS_ID();
                }
            }
            question.setRightAnswer(right);
        }
        // submit reads each question's chosen answer from this list.
        questions = list;
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                // The tap does nothing until questions have loaded.
                if (questions != null) {
                    submit();
                }
                break;
        }
    }

    private void submit() {
        Map<String, String> answer = new HashMap<>();
        // Question ids are the map keys, so a repeated id keeps only the last question's answer.
        for (ExamDetail.Question question : questions) {
            answer.put(question.getQUESTION_ID(), question.getMyAnswerID());
        }
        showProgressDialog("提交中...");
        // The map is sent as a JSON object string, for example {"q1":"11|13"}, together with
        // examType() and id.
        GetData.getInstance().addMyAnswer(examType(), id, new Gson().toJson(answer), new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Scoring is requested only after the answers are accepted, with the same id and
                // type.
                GetData.getInstance().getExaminationScore(id, examType(), new DataCallBack() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // Each path out of the two requests hides the dialog shown before
                        // submitting, including this one before parsing.
                        hideProgressDialog();
                        try {
                            Intent intent = new Intent(ExamChoiceTypeActivity.this, ExamReportActivity.class);
                            intent.putExtra("title", title);
                            intent.putExtra("wrongpercent", jsonObject.getInt("wrongpercent"));
                            intent.putExtra("nodopercent", jsonObject.getInt("nodopercent"));
                            intent.putExtra("correntpercent", jsonObject.getInt("correntpercent"));
                            // The cast requires the list object to be Serializable, and the
                            // questions now carry both right and chosen answers.
                            intent.putExtra("list", (Serializable) questions);
                            startActivity(intent);
                            // The answer screen closes, so going back from the report does not
                            // return to it.
                            finish();
                        } catch (JSONException e) {
                            // If a percentage is missing, the error is only logged and the user
                            // stays on this screen with the dialog already hidden.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        hideProgressDialog();
                        ToastUtil.showToast(ExamChoiceTypeActivity.this, errorMsg);
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                hideProgressDialog();
                ToastUtil.showToast(ExamChoiceTypeActivity.this, errorMsg);
            }
        });
    }
}
