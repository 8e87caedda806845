/*
 * Lists classes with their name, leader and grade, and start and end times, with the same
 * caller-given action text in the right column of every row. The caller supplies the list through
 * setClassBeans and must then notify the adapter, because the setter only stores the list. A tap
 * anywhere on a row hands that row's ClassBean to the listener.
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
import com.wf.cydx.bean.ClassBean;

import java.util.List;

/**
 * 班级列表适配器：班级名称、负责人、起止时间，右侧为操作（查看学员 / 推送协议）
 */
public class ClassAdapter extends RecyclerView.Adapter {

    public interface OnClassClickListener {
        void onClassClick(ClassBean classBean);
    }

    private Context context;
    /**
     * One label shown on every row, chosen by the caller.
     */
    private String action;
    private OnClassClickListener listener;
    private List<ClassBean> classBeans;

    public ClassAdapter(Context context, String action, OnClassClickListener listener) {
        this.context = context;
        this.action = action;
        this.listener = listener;
    }

    /**
     * Stores the reference only; the RecyclerView does not refresh until the caller notifies the
     * adapter.
     */
    public void setClassBeans(List<ClassBean> classBeans) {
        this.classBeans = classBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_get_study_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClassBean classBean = classBeans.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(classBean.getBJ_BJMC());
        viewHolder.tvCom.setText("负责人：" + classBean.getBJ_FZR_XM() + "  年级：" + classBean.getBJ_NJ());
        viewHolder.tvPhone.setText(classBean.getBJ_KSSJ() + " 至 " + classBean.getBJ_JSSJ());
        viewHolder.tvState.setText(action);
    }

    @Override
    public int getItemCount() {
        // Returning zero while no list has been set keeps binding from running on a null list.
        return classBeans == null ? 0 : classBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvCom;
        TextView tvPhone;
        TextView tvState;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvCom = view.findViewById(R.id.tv_com);
            tvPhone = view.findViewById(R.id.tv_phone);
            tvState = view.findViewById(R.id.tv_state);
            // The listener is set once per holder and reads getAdapterPosition at click time, so
            // it stays correct after the holder is recycled for another row.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClassClick(classBeans.get(getAdapterPosition()));
                }
            });
        }
    }
}
