/*
 * Lists the logged-in user's credits by choosing one of three request types from the user's role
 * ID and decoding the response with the bean that matches that type. The type is fixed before the
 * request and captured as final, so the callback parses the same shape it asked for. Each branch
 * maps its records into three-column rows for the inherited adapter.
 */
package com.wf.cydx.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wf.cydx.base.TitleListActivity;
import com.wf.cydx.bean.MyLiveScore;
import com.wf.cydx.bean.MyScore;
import com.wf.cydx.bean.MyScoreOfNetStu;
import com.wf.cydx.bean.User;
import com.wf.cydx.data.GetData;
import com.wf.cydx.global.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的学分：线下学员按班级课程，网络学员按课时，其他身份按直播课时
 */
public class MyScoreActivity extends TitleListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的学分");
        User user = AppConfig.getInstance().getUser();
        // Two fixed role IDs map to types 1 and 2. Every other role, including a null role ID,
        // falls through to type 3.
        final int type = "1535472956619".equals(user.getRole_ID()) ? 1
                : "1535472922934".equals(user.getRole_ID()) ? 2 : 3;
        GetData.getInstance().getMyXF(user.getUser_ID(), type, new Callback() {
            @Override
            protected void onData(String data) {
                List<String[]> rows = new ArrayList<>();
                if (type == 1) {
                    List<MyScore> scores = new Gson().fromJson(data, new TypeToken<List<MyScore>>() {}.getType());
                    for (MyScore score : scores) {
                        rows.add(new String[]{score.getKC_MC(), score.getSIGNTIME(), score.getXF() + "学分"});
                    }
                } else if (type == 2) {
                    List<MyScoreOfNetStu> scores = new Gson().fromJson(data, new TypeToken<List<MyScoreOfNetStu>>() {}.getType());
                    for (MyScoreOfNetStu score : scores) {
                        // The middle column joins the course detail name and the last time,
                        // separated by two spaces.
                        rows.add(new String[]{score.getCOURSENAME(), score.getCOURSEDETAILNAME() + "  " + score.getLASTTIME(), score.getCREDIT() + "学分"});
                    }
                } else {
                    List<MyLiveScore> scores = new Gson().fromJson(data, new TypeToken<List<MyLiveScore>>() {}.getType());
                    for (MyLiveScore score : scores) {
                        // Type 3 rows count hours rather than credits, so the suffix is 课时 instead
                        // of 学分.
                        rows.add(new String[]{score.getNAME(), score.getCREATETIME(), score.getHOUR() + "课时"});
                    }
                }
                adapter.setRows(rows);
            }
        });
    }
}
