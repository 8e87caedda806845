/*
 * Binds course cards with cover, name and price, and routes a tap by login state and course type.
 * The layout is chosen at construction, so subclasses can reuse the binding with another card
 * design. Tapping sends a logged-out user to LoginActivity. Otherwise TYPE 1 or 3 opens
 * CourseDetailCommonPlayActivity and TYPE 0 opens LiveDetailActivity, both with the course id.
 */
package com.wf.cydx.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wf.cydx.R;
import com.wf.cydx.activity.CourseDetailCommonPlayActivity;
import com.wf.cydx.activity.LiveDetailActivity;
import com.wf.cydx.activity.LoginActivity;
import com.wf.cydx.bean.Course;
import com.wf.cydx.util.LoginStateCheck;

import java.util.List;

/**
 * 首页课程卡片：封面、名称、价格，点击打开课程（未登录时去登录）
 */
public class HomeCourseAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate rows and to start the next screens.
     */
    private Activity activity;
    private List<Course> courses;
    private int layoutId;

    public HomeCourseAdapter(Activity activity) {
        this(activity, R.layout.item_home_course);
    }

    /**
     * The layout must provide iv_thumb, tv_name and tv_price, since ViewHolder looks them up by
     * those ids.
     */
    protected HomeCourseAdapter(Activity activity, int layoutId) {
        this.activity = activity;
        this.layoutId = layoutId;
    }

    /**
     * Does not notify the RecyclerView; call notifyDataSetChanged after replacing data on an
     * attached adapter.
     */
    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Course course = courses.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cover is requested only for a non-empty HEADPIC.
        if (!TextUtils.isEmpty(course.getHEADPIC())) {
            Glide.with(activity).load(course.getHEADPIC()).into(viewHolder.ivThumb);
        }
        viewHolder.tvName.setText(course.getNAME());
        // Only the exact strings 0 and 0.00 count as free. For example, 19.9 shows ¥19.9 while 0
        // shows 免费.
        if (!"0".equals(course.getPRICE()) && !"0.00".equals(course.getPRICE())) {
            viewHolder.tvPrice.setText("¥" + course.getPRICE());
        } else {
            viewHolder.tvPrice.setText("免费");
        }
        // The target is decided when tapped, so the login state at that moment is used rather than
        // the state at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击课程
                if (!LoginStateCheck.isLogin()) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else if ("1".equals(course.getTYPE()) || "3".equals(course.getTYPE())) {
                    // Types 1 and 3 share the playback detail screen. TYPE values other than 0, 1
                    // and 3 match no branch, and the tap does nothing.
                    Intent intent = new Intent(activity, CourseDetailCommonPlayActivity.class);
                    intent.putExtra("id", course.getCOURSE_ID());
                    activity.startActivity(intent);
                } else if ("0".equals(course.getTYPE())) {
                    //直播课程
                    Intent intent = new Intent(activity, LiveDetailActivity.class);
                    // Same id extra key as the playback screen.
                    intent.putExtra("id", course.getCOURSE_ID());
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list never set counts as zero rows.
        return courses == null ? 0 : courses.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        TextView tvName;
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            ivThumb = view.findViewById(R.id.iv_thumb);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
        }
    }
}
