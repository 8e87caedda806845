/*
 * Lists the user's online courses with name, percent watched, a progress bar and last study time.
 * Tapping a row opens CourseDetailCommonPlayActivity with the course id. The percentage is
 * computed once per bind from recorded and total length and drives both the bar and the label.
 * Data comes from setMyOnlineCourses.
 */
package com.wf.cydx.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wf.cydx.R;
import com.wf.cydx.activity.CourseDetailCommonPlayActivity;
import com.wf.cydx.bean.MyOnlineCourse;

import java.util.List;

/**
 * 我的在线课程：课程名称、学习进度（已学时长/总时长）、上次学习时间，点击进入课程详情
 */
public class MyOnlineStudyAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MyOnlineCourse.OnlineCourse> myOnlineCourses;

    public MyOnlineStudyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not notify the RecyclerView; call notifyDataSetChanged after replacing data on an
     * attached adapter.
     */
    public void setMyOnlineCourses(List<MyOnlineCourse.OnlineCourse> myOnlineCourses) {
        this.myOnlineCourses = myOnlineCourses;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_online_study, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyOnlineCourse.OnlineCourse course = myOnlineCourses.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Recorded length is multiplied by 100 before dividing by the total. For example, 30 of
        // 120 gives 3000 / 120 = 25. A total of 0 yields 0 instead of dividing by zero.
        int progress = course.getLENGTH() == 0 ? 0 : (int) (course.getRECORDLENGTH() * 100 / course.getLENGTH());
        viewHolder.tvName.setText(course.getNAME());
        // Bar and text use the same value, so they always agree.
        viewHolder.progressbar.setProgress(progress);
        viewHolder.tvProgress.setText(progress + "%");
        viewHolder.tvTime.setText("上次学习：" + course.getLASTTIME());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same playback detail screen the home course cards use for types 1 and
                // 3.
                Intent intent = new Intent(context, CourseDetailCommonPlayActivity.class);
                intent.putExtra("id", course.getCOURSE_ID());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list never set counts as zero rows.
        return myOnlineCourses == null ? 0 : myOnlineCourses.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ProgressBar progressbar;
        TextView tvProgress;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            progressbar = view.findViewById(R.id.progressbar);
            tvProgress = view.findViewById(R.id.tv_progress);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
