/*
 * Fills an answer card: one cell per question showing its 1-based number, with a background for
 * right, wrong or unanswered. It is a BaseAdapter that recycles cells through a ViewHolder kept in
 * each view's tag. The question list is fixed at construction, and a null list gives zero cells.
 */
package com.wf.cydx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wf.cydx.R;
import com.wf.cydx.bean.ExamDetail;

import java.util.List;

public class ExamReportAdapter extends BaseAdapter {
    private List<ExamDetail.Question> datas;
    private Context context;
    private int TOPCIE_SURE = 1;
    private int TOPCIE_DONE = 1;
    public ExamReportAdapter(Context context, List<ExamDetail.Question> datas) {
        this.context = context;
        this.datas = datas;

    }
    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_answer_card, null);
            holder.tvIndex = convertView.findViewById(R.id.tv_answer_index);
            // The holder is stored as the tag, so a recycled convertView reuses its TextView
            // without another lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Cells are numbered from 1, so position 0 shows "1".
        holder.tvIndex.setText("" + (position + 1));
        //改变背景
        ExamDetail.Question question = datas.get(position);
        // A my-answer id of "0" means unanswered and gives the not-done background. Otherwise, an
        // id equal to the right answer gives green and any other id gives red. Both getters must
        // return non-null values.
        if (!question.getMyAnswerID().equals("0")) {
            if (question.getRightAnswer().equals(question.getMyAnswerID())) {
                //正确
                holder.tvIndex.setBackgroundResource(R.drawable.answer_card_green);
            } else {
                holder.tvIndex.setBackgroundResource(R.drawable.answer_card_red);
            }
        } else {
            holder.tvIndex.setBackgroundResource(R.drawable.answer_card_no_done);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tvIndex;
    }
}
