/*
 * Runs the ExamChoiceTypeActivity answer screen as a chapter test. It reports exam type 2 when
 * submitting, and it fetches the questions as a bare JSON list keyed by the intent's
 * COURSEDETAILID extra rather than as an ExamDetail.
 */
package com.wf.cydx.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wf.cydx.bean.ExamDetail;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 章节测试：与认证考试同一答题页，题目按 COURSEDETAILID 获取
 */
public class ExamChapterActivity extends ExamChoiceTypeActivity {

    @Override
    protected int examType() {
        return 2;
    }

    @Override
    protected void loadQuestions() {
        // This overwrites the id the base class read from the "id" extra, so answer submission and
        // score lookup also use COURSEDETAILID.
        id = getIntent().getStringExtra("COURSEDETAILID");
        GetData.getInstance().getQuestionListByCourseDetailID(id, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    List<ExamDetail.Question> list = new Gson().fromJson(jsonObject.getString("data"),
                            new TypeToken<List<ExamDetail.Question>>() {}.getType());
                    // The parsed list goes through showQuestions, which fills in each right answer
                    // before display.
                    showQuestions(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.showToast(ExamChapterActivity.this, errorMsg);
            }
        });
    }
}
