/*
 * Shows courses in a RecyclerView, one row each with thumbnail, name and price, and opens a course
 * screen when a row is tapped. setCourses only stores the list reference, and nothing here
 * notifies the RecyclerView of the change. Binding and click handling both read that same list. A
 * user who is not logged in is sent to the login screen instead. isNeedPage decides whether a
 * tap's adapter position is shifted by one before it indexes the list.
 */
package com.wf.cydx.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.wf.cydx.R;
import com.wf.cydx.activity.CourseDetailCommonPlayActivity;
import com.wf.cydx.activity.LoginActivity;
import com.wf.cydx.bean.Course;
import com.wf.cydx.util.LoginStateCheck;

import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Course> courses;

    /**
     * When true (the default), a tap reads courses.get(position - 1), so adapter position 3 opens
     * courses.get(2). The two-argument constructor can set it false, and then the position is used
     * as is.
     */
    private boolean isNeedPage = true;

    public CourseListAdapter(Context context) {
        this.context = context;
    }

    public CourseListAdapter(Context context, boolean isNeedPage) {
        this.context = context;
        this.isNeedPage = isNeedPage;
    }


    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // courses must be non-null here; while it is null getItemCount returns 0, so no row gets
        // bound.
        Course course = courses.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // With no picture URL a recycled row's previous thumbnail is cleared.
        if (!TextUtils.isEmpty(course.getHEADPIC())) {
            Glide.with(context).load(course.getHEADPIC()).into(viewHolder.ivThumb);
        } else {
            Glide.with(context).clear(viewHolder.ivThumb);
        }
        viewHolder.tvName.setText(course.getNAME());
        // Only the exact strings "0" and "0.00" count as free. Any other value, e.g. "12.5", is
        // shown as "¥12.5".
        if (!"0".equals(course.getPRICE()) && !"0.00".equals(course.getPRICE())) {
            viewHolder.tvPrice.setText("¥" + course.getPRICE());
        } else {
            viewHolder.tvPrice.setText("免费");
        }
    }

    @Override
    public int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    /**
     * An inner, non-static class, so the click listener can read the adapter's courses, context
     * and isNeedPage.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the three @BindView fields; it must run before
            // onBindViewHolder touches them.
            ButterKnife.bind(this, view);
            // The listener is attached once per holder and looks up the course at click time
            // through getAdapterPosition, so it follows the holder as it is rebound to other
            // positions.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击课程
                    if (LoginStateCheck.isLogin()) {
                        Course course;
                        if (isNeedPage) {
                            course = courses.get(getAdapterPosition() - 1);
                        } else {
                            course = courses.get(getAdapterPosition());
                        }
                        if (course != null) {
                            // TYPE "1" and "3" both open CourseDetailCommonPlayActivity with the
                            // course id under the "id" extra. Any other TYPE does nothing on tap.
                            if ("1".equals(course.getTYPE())) {
                                //通用课程详情界面
                                Intent intent = new Intent(context, CourseDetailCommonPlayActivity.class);
                                intent.putExtra("id", course.getCOURSE_ID());
                                context.startActivity(intent);
                            } else if ("3".equals(course.getTYPE())) {
                                Intent intent = new Intent(context, CourseDetailCommonPlayActivity.class);
                                intent.putExtra("id", course.getCOURSE_ID());
                                context.startActivity(intent);
                            }
                        }
                    } else {
                        // When the user is not logged in, no course is looked up and the login
                        // screen opens instead.
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
