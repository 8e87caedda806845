/*
 * Drills down from a department's classes to class courses, then supervision records, then one
 * record's detail, all in one TitleListActivity list. Each loader parses the response into beans
 * kept in a field, maps each bean to a three-string row and calls show(). show() sets the current
 * level, drops cached deeper levels and saves the rows. onRowClick uses the level to pick the bean
 * whose ID starts the next request. onBackPressed redisplays the cached rows of the level above
 * without a new request, and leaves only at level 0.
 */
package com.wf.cydx.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wf.cydx.base.TitleListActivity;
import com.wf.cydx.bean.ClassBean;
import com.wf.cydx.bean.ClasscourseBean;
import com.wf.cydx.bean.SupervisionrecordBean;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 督导记录：班级 → 班级课程 → 督导记录 → 记录详情，返回逐级向上
 */
public class MyClassddActivity extends TitleListActivity {

    private static final String[] TITLES = {"督导记录", "班级课程", "督导项目", "督导详情"};
    /**
     * 0 classes, 1 courses, 2 records, 3 detail; also the index into TITLES and levels.
     */
    private int level;
    /** 已显示各级的行，返回时恢复 */
    private final List<List<String[]>> levels = new ArrayList<>();
    private List<ClassBean> classes;
    private List<ClasscourseBean> plans;
    private List<SupervisionrecordBean> records;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showClasses();
    }

    private void show(int level, List<String[]> rows) {
        this.level = level;
        // Truncating to level before adding keeps levels.size() equal to level + 1; for example,
        // going back from 3 to 2 removes entries 2 and 3, then re-adds the level 2 rows.
        levels.subList(level, levels.size()).clear();
        levels.add(rows);
        setTitleText(TITLES[level]);
        adapter.setRows(rows);
    }

    private void showClasses() {
        // The department code comes from the "worker" extra.
        GetData.getInstance().getClassByDepCode(getIntent().getStringExtra("worker"), new Callback() {
            @Override
            protected void onData(String data) {
                classes = new Gson().fromJson(data, new TypeToken<List<ClassBean>>() {}.getType());
                List<String[]> rows = new ArrayList<>();
                for (ClassBean bean : classes) {
                    // Columns are the class name, a date range built from BJ_KSSJ and BJ_JSSJ, and
                    // BJ_FZR_XM.
                    rows.add(new String[]{bean.getBJ_BJMC(), bean.getBJ_KSSJ() + " 至 " + bean.getBJ_JSSJ(), bean.getBJ_FZR_XM()});
                }
                show(0, rows);
            }
        });
    }

    private void showPlans(String classId) {
        GetData.getInstance().getCourseByClassId(classId, new Callback() {
            @Override
            protected void onData(String data) {
                plans = new Gson().fromJson(data, new TypeToken<List<ClasscourseBean>>() {}.getType());
                List<String[]> rows = new ArrayList<>();
                for (ClasscourseBean bean : plans) {
                    rows.add(new String[]{bean.getKC_MC(), bean.getPLAN_STARTTIME(), ""});
                }
                show(1, rows);
            }
        });
    }

    private void showRecords(String planId) {
        GetData.getInstance().getHisByCourseId(planId, new Callback() {
            @Override
            protected void onData(String data) {
                records = new Gson().fromJson(data, new TypeToken<List<SupervisionrecordBean>>() {}.getType());
                List<String[]> rows = new ArrayList<>();
                for (SupervisionrecordBean bean : records) {
                    rows.add(new String[]{bean.getSUPERVISOR_NAME(), bean.getCTEATETIME(), ""});
                }
                show(2, rows);
            }
        });
    }

    private void showDetail(String supervisorId) {
        GetData.getInstance().getHisDetail(supervisorId, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject detail = jsonObject.optJSONObject("data");
                List<String[]> rows = new ArrayList<>();
                // The detail is shown as three fixed label/value rows; the last one also carries
                // the creation time in its third column.
                rows.add(new String[]{"巡查督导情况", detail.optString("SUPERVISOR_CONTENT"), ""});
                rows.add(new String[]{"培训主管单位意见", detail.optString("ADVISE"), ""});
                rows.add(new String[]{"督导人", detail.optString("USER_NAME"), detail.optString("CTEATETIME")});
                show(3, rows);
            }

            @Override
            public void onError(String errorMsg) {
                showError(errorMsg);
            }
        });
    }

    @Override
    public void onRowClick(int position) {
        // Positions index the bean list of the current level, which is the list these rows were
        // built from; at level 3 a click does nothing.
        switch (level) {
            case 0:
                showPlans(classes.get(position).getXWQYCLASS_ID());
                break;
            case 1:
                showRecords(plans.get(position).getXWQYPLAN_ID());
                break;
            case 2:
                showDetail(records.get(position).getSUPERVISOR_ID());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (level == 0) {
            super.onBackPressed();
        } else {
            // Cached rows are shown without reloading; the classes, plans and records fields keep
            // their values, so a click after going back indexes the matching list.
            show(level - 1, levels.get(level - 1));
        }
    }
}
