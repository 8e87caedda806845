/*
 * Shows the students of one course session with their sign-in state and lets the user withdraw a
 * student's sign-in. The intent supplies "id" and "planSubId", which are used to load the student
 * list. The inner adapter reads the activity's students field directly, so loading only has to
 * replace that field and notify. Withdrawing goes through a confirmation dialog, then a request
 * keyed by planSubId and the student's ID, and on success reloads the whole list from the server.
 */
package com.wf.cydx.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wf.cydx.R;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.bean.Student;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.dialog.WithdrawalDialog;
import com.wf.cydx.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 代签：本课次的学员及签到情况，可撤回学员的签到
 */
public class StudyNumActivity extends BaseActivity {

    private String id;
    private String planSubId;
    /**
     * Null until the first load succeeds; the adapter reports zero items while it is null.
     */
    private List<Student> students;
    /**
     * Created with the activity, because it is an inner class that reads students and calls
     * withdrawal on this instance.
     */
    private StudentAdapter adapter = new StudentAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_list);
        id = getIntent().getStringExtra("id");
        planSubId = getIntent().getStringExtra("planSubId");
        ((TextView) findViewById(R.id.tv_title)).setText("学员签到");
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Also called after each successful withdrawal, so the list is refreshed from the server
        // rather than edited locally.
        initData();
    }

    private void initData() {
        GetData.getInstance().getCourseStudentList(id, planSubId, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    // Replaces the list wholesale. A JSONException from a missing "data" key is
                    // only printed and leaves the old list on screen.
                    students = new Gson().fromJson(json.getString("data"), new TypeToken<List<Student>>() {
                    }.getType());
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(StudyNumActivity.this, msg);
            }
        });
    }

    /**
     * 撤回签到
     */
    private void withdrawal(final Student student) {
        final WithdrawalDialog dialog = new WithdrawalDialog(this);
        dialog.setListener(new WithdrawalDialog.ConsultationListener() {
            @Override
            public void confirm() {
                // The dialog is dismissed before the request starts, so a failing request leaves
                // only the toast.
                dialog.dismiss();
                GetData.getInstance().Withdrawal(planSubId, student.getDXSSTUDENT_ID(), new DataCallBack() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        ToastUtil.showToast(StudyNumActivity.this, "已撤回签到");
                        initData();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(StudyNumActivity.this, msg);
                    }
                });
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(StudyNumActivity.this).inflate(R.layout.item_study_num, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final Student student = students.get(position);
            holder.tvName.setText(student.getXYXX_XM());
            holder.tvPhone.setText(student.getXYXX_SJ());
            // An empty or null SIGNTIME means not signed in; only signed-in rows show the withdraw
            // control.
            if (TextUtils.isEmpty(student.getSIGNTIME())) {
                holder.tvState.setText("未签到");
                holder.tvWithdraw.setVisibility(View.GONE);
            } else {
                holder.tvState.setText("已签到 " + student.getSIGNTIME());
                holder.tvWithdraw.setVisibility(View.VISIBLE);
            }
            // The listener is rebound on every bind because holders are recycled. It captures this
            // row's student, so a reused holder does not act on an earlier student.
            holder.tvWithdraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    withdrawal(student);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returning zero while students is null stops the RecyclerView from binding rows
            // before data arrives.
            return students == null ? 0 : students.size();
        }

        /**
         * Caches the four text views of one row so binding does not look them up again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvName;
            TextView tvPhone;
            TextView tvState;
            TextView tvWithdraw;

            ViewHolder(View view) {
                super(view);
                tvName = view.findViewById(R.id.tv_name);
                tvPhone = view.findViewById(R.id.tv_phone);
                tvState = view.findViewById(R.id.tv_state);
                tvWithdraw = view.findViewById(R.id.tv_withdraw);
            }
        }
    }
}
