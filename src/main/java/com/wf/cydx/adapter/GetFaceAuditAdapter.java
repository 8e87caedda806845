/*
 * Lists students in a RecyclerView, with three text fields from the Student getters and an
 * audit-state label derived from SFSH. Tapping a row opens PersonnelAuditActivity with that
 * Student. setStudents only stores the list, and nothing here notifies the RecyclerView. Row views
 * live in the inner ViewHolder, bound with ButterKnife. The same-named @BindView fields on the
 * adapter itself are separate from the holder's and are not read by any method of this adapter.
 */
package com.wf.cydx.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wf.cydx.R;
import com.wf.cydx.activity.PersonnelAuditActivity;
import com.wf.cydx.bean.Student;

import java.util.List;

public class GetFaceAuditAdapter extends RecyclerView.Adapter {
    @BindView(R.id.iv_signature)
    ImageView ivSignature;
    private List<Student> students;
    @BindView(R.id.tv_com)
    TextView tvCom;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_state)
    TextView tvState;
    private Context context;

    public GetFaceAuditAdapter(Context context) {
        this.context = context;
    }

    public void setStudents(List<Student> students) {
        this.students = students;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_get_study_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Student student = students.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(student.getXYXX_XM());
        viewHolder.tvCom.setText(student.getXYXX_MQGZDW());
        // The grade is appended to the third field: an SJ value "123" with an NJ value "2018"
        // produces "123  年级：2018".
        viewHolder.tvPhone.setText(student.getXYXX_SJ() + "  年级：" + student.getXYXX_NJ());
        //根据年级设置背景，2018级使用可点击的白色背景，其他使用窗口背景色
        if ("2018".equals(student.getXYXX_NJ())) {
            viewHolder.itemView.setBackgroundResource(R.drawable.white_bg_click_selector);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.windowBackground);
        }

        //清空
        viewHolder.ivSignature.setImageResource(0);

        // SFSH mapping: empty or null, "0" and "-2" show 未审核 in gray; "-1" shows 审核未通过 in red; "1"
        // shows 已审核 in green; "-3" shows 人脸未审核 in red. Any other value leaves the text and color
        // from the holder's previous bind.
        if (TextUtils.isEmpty(student.getSFSH())) {
            viewHolder.tvState.setText("未审核");
            viewHolder.tvState.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        } else if (student.getSFSH().equals("0")) {
            viewHolder.tvState.setText("未审核");
            viewHolder.tvState.setTextColor(ContextCompat.getColor(context, R.color.text_gray));

        } else if (student.getSFSH().equals("-2")) {
            viewHolder.tvState.setText("未审核");
            viewHolder.tvState.setTextColor(ContextCompat.getColor(context, R.color.text_gray));

        } else if (student.getSFSH().equals("-1")) {
            viewHolder.tvState.setText("审核未通过");
            viewHolder.tvState.setTextColor(ContextCompat.getColor(context, R.color.text_red));

        } else if (student.getSFSH().equals("1")) {
            viewHolder.tvState.setText("已审核");
            viewHolder.tvState.setTextColor(ContextCompat.getColor(context, R.color.text_green));

        }else if (student.getSFSH().equals("-3")) {
            viewHolder.tvState.setText("人脸未审核");
            viewHolder.tvState.setTextColor(ContextCompat.getColor(context, R.color.text_red));

        }
    }

    @Override
    public int getItemCount() {
        return students == null ? 0 : students.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_com)
        TextView tvCom;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.iv_signature)
        ImageView ivSignature;
        @BindView(R.id.tv_state)
        TextView tvState;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击学生
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The list is read at click time, so the tap opens whatever student is
                    // currently at the holder's position.
                    Student student = students.get(getAdapterPosition());
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The Student travels as a Parcelable inside a Bundle that is stored under the
                    // "bundle" extra. The receiver must unpack both keys, "bundle" and then
                    // "student".
                    bundle.putParcelable("student", student);
                    intent.setClass(context, PersonnelAuditActivity.class);
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                }
            });
        }

    }

}
