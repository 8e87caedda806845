/*
 * Shows lecturers as avatar and name. Tapping one opens X5WebViewActivity with the lecturer's
 * detail URL. The list is fixed at construction and there is no setter, so showing a new list
 * means building a new adapter.
 */
package com.wf.cydx.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wf.cydx.R;
import com.wf.cydx.activity.X5WebViewActivity;
import com.wf.cydx.bean.Teacher;

import java.util.List;

/**
 * 讲师介绍：头像和姓名，点击打开讲师详情页
 */
public class TeacherIntroAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Teacher> teachers;

    /**
     * The list is stored as given; null is allowed and shows no rows.
     */
    public TeacherIntroAdapter(Context context, List<Teacher> teachers) {
        this.context = context;
        this.teachers = teachers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teacher_intro, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Teacher teacher = teachers.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // HEADPIC is loaded without the empty check used by the course and article cards.
        Glide.with(context).load(teacher.getHEADPIC()).into(viewHolder.ivHead);
        viewHolder.tvName.setText(teacher.getNAME());
        // Reattached on every bind so a recycled row opens the lecturer it currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, X5WebViewActivity.class);
                // The detail URL goes under the url key used by the other web links.
                intent.putExtra("url", teacher.getDetailUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return teachers == null ? 0 : teachers.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
