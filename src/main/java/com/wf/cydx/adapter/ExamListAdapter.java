/*
 * Shows exams as rows of name, a summary line and the time each was added. The summary joins the
 * exam type with the counts of choice and true/false questions. Rows have no click handling, and
 * data comes from setExams.
 */
package com.wf.cydx.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wf.cydx.R;
import com.wf.cydx.bean.Exam;

import java.util.List;

/**
 * 考试列表适配器
 */
public class ExamListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Exam> exams;

    public ExamListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not notify the RecyclerView; call notifyDataSetChanged after replacing data on an
     * attached adapter.
     */
    public void setExams(List<Exam> exams) {
        this.exams = exams;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_exam_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Exam exam = exams.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(exam.getNAME());
        // Two spaces separate the parts. For example, type 期中 with 10 choice and 5 judgement
        // questions reads 期中  选择题：10  判断题：5.
        viewHolder.tvInfo.setText(exam.getTYPE() + "  选择题：" + exam.getQUESTIONCHOICE() + "  判断题：" + exam.getJUDGMENTQUESTION());
        viewHolder.tvTime.setText(exam.getADDTIME());
    }

    @Override
    public int getItemCount() {
        // A list never set counts as zero rows.
        return exams == null ? 0 : exams.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvInfo;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvInfo = view.findViewById(R.id.tv_info);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
