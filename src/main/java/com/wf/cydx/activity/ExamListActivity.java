/*
 * Shows the user's exam list and an entry to a certification exam, and decides on tap whether to
 * start that exam or open its report. onCreate binds the views, sets up the list in initView, then
 * starts two requests in initData. One request stores the exam id in examId and shows llkaoshi;
 * the other fills the adapter with the user's exams. Tapping llkaoshi asks for earlier scores of
 * examId. It opens ExamChoiceTypeActivity when there are none, or ExamReportActivity with the
 * three percentages otherwise.
 */
package com.wf.cydx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wf.cydx.R;
import com.wf.cydx.adapter.ExamListAdapter;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.bean.Exam;
import com.wf.cydx.bean.ExamCheck;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.global.AppConfig;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ExamListAdapter examListAdapter;
    /**
     * Latest list parsed from the list request; each successful reply replaces it whole.
     */
    private List<Exam> exams;
    /**
     * Exam id read from the data field of the getExamination reply; it is sent to the score
     * request and passed as the id extra to both next screens.
     */
    private String examId;
    @BindView(R.id.llkaoshi)
    LinearLayout llkaoshi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);
        // Binding has to come before initView, which sets text, visibility and the adapter on the
        // bound views.
        ButterKnife.bind(this);
        // initView runs first so examListAdapter exists before the list request's callback calls
        // setExams on it.
        initView();
        initData();
    }

    private void initData() {
        GetData.getInstance().getExamination(new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    examId=jsonObject.getString("data");
                    // The exam entry is set visible only after examId is stored; if data is
                    // missing, getString throws and the entry keeps the visibility from its
                    // layout.
                    llkaoshi.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
        // Lists exams by the logged-in user's User_ID, so AppConfig must already hold a user when
        // this screen opens.
        GetData.getInstance().getExaminationList(AppConfig.getInstance().getUser().getUser_ID() ,new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    String list=jsonObject.getString("list");
                    Gson gson=new Gson();
                    // The TypeToken keeps the List<Exam> element type so Gson builds Exam objects
                    // rather than generic maps.
                    exams=gson.fromJson(list,new TypeToken<List<Exam>>(){}.getType());
                    // The adapter gets the new list and a full refresh; a JSONException from a
                    // missing list key leaves the rows already shown.
                    examListAdapter.setExams(exams);
                    examListAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void initView() {
        tvTitle.setText("认证考试");
        ivBack.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        examListAdapter=new ExamListAdapter(this);
        recyclerView.setAdapter(examListAdapter);
    }

    @OnClick({R.id.iv_back,R.id.llkaoshi})
    public void OnClickView(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.llkaoshi:
                // Looks up earlier results for examId; whether any exist decides between starting
                // the exam and viewing its report.
                GetData.getInstance().getExaminationScore(examId, 1, new DataCallBack() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        try {
                            String list=jsonObject.getString("list");
                            Gson gson=new Gson();
                            List<ExamCheck> examChecks=gson.fromJson(list,new TypeToken<List<ExamCheck>>(){}.getType());
                            // A null or empty result, such as a JSON null or [], counts as never
                            // having taken the exam, so the exam choice screen opens.
                            if(examChecks==null||examChecks.size()==0){
                                Intent intent = new Intent(ExamListActivity.this, ExamChoiceTypeActivity.class);
                                intent.putExtra("id", examId);
                                intent.putExtra("title", "认证考试");
                                startActivity(intent);
                            }else {
                                Intent intent1 = new Intent(ExamListActivity.this, ExamReportActivity.class);
                                intent1.putExtra("title", "认证考试");
                                intent1.putExtra("id", examId);
                                // The three percentages are read with getInt from the top level of
                                // the reply, not from the list; a missing key throws
                                // JSONException, which is caught below, so no screen opens.
                                intent1.putExtra("wrongpercent", jsonObject.getInt("wrongpercent"));
                                intent1.putExtra("nodopercent", jsonObject.getInt("nodopercent"));
                                intent1.putExtra("correntpercent", jsonObject.getInt("correntpercent"));
                                startActivity(intent1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
                break;
        }
    }
}
