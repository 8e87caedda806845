/*
 * Lists a class's students with name, employer, phone and grade, plus a signature image and a
 * status label whose meaning depends on the type string given at construction. With type "1" the
 * label shows whether the teaching material has been collected, and the image is the collection
 * signature. With any other type the image is the SXQM signature. With type "4", tapping a label
 * that reads 清除签名 asks the server to delete that signature, then blanks it locally and redraws the
 * list.
 */
package com.wf.cydx.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wf.cydx.R;
import com.wf.cydx.bean.Student;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.util.ToastUtil;

import org.json.JSONObject;

import java.util.List;

/**
 * 班级学员适配器：type 1 教材领取状态及领取签名，type 4 学员签名，点击“清除签名”删除
 */
public class ClassStudentAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Mode selector compared as a string: "1" selects material collection, "4" also enables
     * signature clearing, and other values only display the SXQM signature.
     */
    private String type;
    private List<Student> students;

    public ClassStudentAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Replaces the list without notifying the RecyclerView; a caller changing data on an attached
     * adapter must call notifyDataSetChanged itself.
     */
    public void setStudents(List<Student> students) {
        this.students = students;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_get_study_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Student student = students.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(student.getXYXX_XM());
        viewHolder.tvCom.setText(student.getXYXX_MQGZDW());
        viewHolder.tvPhone.setText(student.getXYXX_SJ() + "  年级：" + student.getXYXX_NJ());
        // The signature file name comes from a different field per mode, and both the image below
        // and the label colour are keyed off this one value.
        String sign = "1".equals(type) ? student.getXYXX_LY_SIGN() : student.getSXQM();
        // An empty name loads null instead of the bare image base path.
        Glide.with(context).load(TextUtils.isEmpty(sign) ? null : "http://img.example:8070/app/images/" + sign)
                .into(viewHolder.ivSignature);
        if ("1".equals(type)) {
            // 未领取 when no collection time is recorded, otherwise 已领取 followed by a space and that
            // time string.
            viewHolder.tvState.setText(TextUtils.isEmpty(student.getXYXX_LY_TIME()) ? "未领取" : "已领取 " + student.getXYXX_LY_TIME());
        } else {
            // In signature mode the label doubles as the clear button, so it reads 清除签名 only when
            // a signature exists.
            viewHolder.tvState.setText(TextUtils.isEmpty(sign) ? "未签名" : "清除签名");
        }
        // Blue marks a row that has a signature and gray one that has none, in both modes.
        viewHolder.tvState.setTextColor(ContextCompat.getColor(context, TextUtils.isEmpty(sign) ? R.color.text_gray : R.color.text_blue));
    }

    @Override
    public int getItemCount() {
        // A list never set counts as zero rows.
        return students == null ? 0 : students.size();
    }

    /**
     * Sends the delete request keyed by the student's id; the student object is changed only after
     * the server reports success, so a failed call leaves the row as it was and just shows the
     * error text.
     */
    private void clearSignature(final Student student) {
        GetData.getInstance().deleteQianming(student.getDXSSTUDENT_ID(), new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                ToastUtil.showToast(context, "签名已清除");
                // Clearing the field and rebinding all rows turns this row into 未签名 in gray, and
                // the click check reads the same field, so a second tap does nothing.
                student.setSXQM(null);
                notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.showToast(context, errorMsg);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvCom;
        TextView tvPhone;
        TextView tvState;
        ImageView ivSignature;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvCom = view.findViewById(R.id.tv_com);
            tvPhone = view.findViewById(R.id.tv_phone);
            tvState = view.findViewById(R.id.tv_state);
            ivSignature = view.findViewById(R.id.iv_signature);
            // Set once per holder; the student is looked up by adapter position at click time
            // because the holder is reused for different rows.
            tvState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Student student = students.get(getAdapterPosition());
                    // Only mode "4" with an existing signature triggers deletion; every other tap
                    // is ignored.
                    if ("4".equals(type) && !TextUtils.isEmpty(student.getSXQM())) {
                        clearSignature(student);
                    }
                }
            });
        }
    }
}
