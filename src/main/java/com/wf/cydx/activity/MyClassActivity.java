/*
 * Serves two levels with one activity: without a classId extra it lists the teacher's classes, and
 * clicking a class restarts this activity with the same type plus that class's ID and name. At the
 * student level, types "2" and "3" use GetFaceAuditAdapter and other types use
 * ClassStudentAdapter. Students are reloaded in every onResume, so statuses update after a review
 * screen returns. title() and classAction() are the hooks a subclass overrides to reuse the class
 * list for another action.
 */
package com.wf.cydx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wf.cydx.R;
import com.wf.cydx.adapter.ClassAdapter;
import com.wf.cydx.adapter.ClassStudentAdapter;
import com.wf.cydx.adapter.GetFaceAuditAdapter;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.bean.ClassBean;
import com.wf.cydx.bean.Student;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.global.AppConfig;
import com.wf.cydx.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 我的班级：先列出老师的班级，点击班级列出学员
 * type 1 教材入库（领取状态），2 人员审核，3 人脸验证，4 签名验证
 */
public class MyClassActivity extends BaseActivity implements View.OnClickListener, ClassAdapter.OnClassClickListener {

    /**
     * Indexed by the numeric type string, so types "1" to "4" pick a title; index 0 is an empty
     * placeholder.
     */
    private static final String[] TITLES = {"", "教材入库", "人员审核", "人脸验证", "签名验证"};

    /**
     * Kept as a string because it travels as a string extra and is compared with "1" to "4".
     */
    private String type;
    private String classId;
    private RecyclerView recyclerView;
    private GetFaceAuditAdapter faceAuditAdapter;
    private ClassStudentAdapter studentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_class);
        type = getIntent().getStringExtra("type");
        classId = getIntent().getStringExtra("classId");
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(classId == null ? title() : getIntent().getStringExtra("className"));
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // classId picks the level. At the student level exactly one of faceAuditAdapter and
        // studentAdapter is set, and at the class level neither is.
        if (classId == null) {
            loadClasses();
        } else if ("2".equals(type) || "3".equals(type)) {
            faceAuditAdapter = new GetFaceAuditAdapter(this);
            recyclerView.setAdapter(faceAuditAdapter);
        } else {
            studentAdapter = new ClassStudentAdapter(this, type);
            recyclerView.setAdapter(studentAdapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //审核返回后刷新学员状态
        if (classId != null) {
            // This also does the first load, since onResume follows onCreate; the class list is
            // loaded only once, in onCreate.
            loadStudents();
        }
    }

    protected String title() {
        // Integer.parseInt requires type to be a digit string; for example "3" gives "人脸验证".
        return TITLES[Integer.parseInt(type)];
    }

    protected String classAction() {
        return "查看学员";
    }

    private void loadClasses() {
        // The adapter is attached empty before the request, with classAction()'s text passed to
        // it, and is filled when the response arrives.
        final ClassAdapter adapter = new ClassAdapter(this, classAction(), this);
        recyclerView.setAdapter(adapter);
        // Uses the logged-in user's ID, so AppConfig must already hold a user.
        GetData.getInstance().getClassByTeacher(AppConfig.getInstance().getUser().getUser_ID(), new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // The "data" field is a JSON array string parsed into ClassBeans; if the field
                    // is missing the exception is only logged and the list stays empty.
                    List<ClassBean> classBeans = new Gson().fromJson(jsonObject.getString("data"),
                            new TypeToken<List<ClassBean>>() {}.getType());
                    adapter.setClassBeans(classBeans);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.showToast(MyClassActivity.this, errorMsg);
            }
        });
    }

    @Override
    public void onClassClick(ClassBean classBean) {
        // Opens a new instance of this same activity at the student level;
        // MyClassSubstitutecollarActivity overrides this to push an agreement instead.
        Intent intent = new Intent(this, MyClassActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("classId", classBean.getXWQYCLASS_ID());
        intent.putExtra("className", classBean.getBJ_BJMC());
        startActivity(intent);
    }

    private void loadStudents() {
        DataCallBack callBack = new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    List<Student> students = new Gson().fromJson(jsonObject.getString("data"),
                            new TypeToken<List<Student>>() {}.getType());
                    // Whichever adapter onCreate created receives the list.
                    if (faceAuditAdapter != null) {
                        faceAuditAdapter.setStudents(students);
                        faceAuditAdapter.notifyDataSetChanged();
                    } else {
                        studentAdapter.setStudents(students);
                        studentAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.showToast(MyClassActivity.this, errorMsg);
            }
        };
        //教材领取查班级学员，审核与签名查学员信息
        if ("1".equals(type)) {
            GetData.getInstance().getStudentByClass(classId, callBack);
        } else {
            GetData.getInstance().getStudent(classId, callBack);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
