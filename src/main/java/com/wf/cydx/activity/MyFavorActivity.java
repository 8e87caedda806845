/*
 * Lists the user's favorite courses and reloads them in every onResume, so the list is current on
 * return and after a deletion. Tapping a course of TYPE "1" or "3" opens
 * CourseDetailCommonPlayActivity with its ID; taps on other types are ignored. A long press asks
 * for confirmation, calls delFavorites and, on success, calls onResume to fetch the list again.
 */
package com.wf.cydx.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wf.cydx.base.TitleListActivity;
import com.wf.cydx.bean.Course;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：点击打开课程，长按取消收藏
 */
public class MyFavorActivity extends TitleListActivity {

    private List<Course> courses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的收藏");
    }

    @Override
    protected void onResume() {
        super.onResume();
        GetData.getInstance().favoritesList(new Callback() {
            @Override
            protected void onData(String data) {
                // courses must stay aligned with the rows, since both click handlers use row
                // positions to index it.
                courses = new Gson().fromJson(data, new TypeToken<List<Course>>() {}.getType());
                List<String[]> rows = new ArrayList<>();
                for (Course course : courses) {
                    rows.add(new String[]{course.getNAME(), course.getTYPEMSG(), ""});
                }
                adapter.setRows(rows);
            }
        });
    }

    @Override
    public void onRowClick(int position) {
        Course course = courses.get(position);
        // Only these two course types have a detail screen to open.
        if ("1".equals(course.getTYPE()) || "3".equals(course.getTYPE())) {
            Intent intent = new Intent(this, CourseDetailCommonPlayActivity.class);
            intent.putExtra("id", course.getCOURSE_ID());
            startActivity(intent);
        }
    }

    @Override
    public void onRowLongClick(int position) {
        final Course course = courses.get(position);
        new AlertDialog.Builder(this)
                .setMessage("取消收藏《" + course.getNAME() + "》？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GetData.getInstance().delFavorites(course.getCOURSE_ID(), new DataCallBack() {
                            @Override
                            public void onSuccess(JSONObject jsonObject) {
                                // Calling onResume reuses its reload, so the removed course
                                // disappears from the list.
                                onResume();
                            }

                            @Override
                            public void onError(String errorMsg) {
                                showError(errorMsg);
                            }
                        });
                    }
                })
                .show();
    }
}
