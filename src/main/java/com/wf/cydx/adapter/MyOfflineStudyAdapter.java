/*
 * Shows the user's offline training plans with course name, venue, date range and credit. Tapping
 * a row opens CourseDetailOfflineActivity with the plan id. Data comes from setMyStudies.
 */
package com.wf.cydx.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wf.cydx.R;
import com.wf.cydx.activity.CourseDetailOfflineActivity;
import com.wf.cydx.bean.MyStudy;

import java.util.List;

/**
 * 我的线下课程：计划名称、上课地点、时间、学分，点击进入线下课程详情
 */
public class MyOfflineStudyAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MyStudy> myStudies;

    public MyOfflineStudyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not notify the RecyclerView; call notifyDataSetChanged after replacing data on an
     * attached adapter.
     */
    public void setMyStudies(List<MyStudy> myStudies) {
        this.myStudies = myStudies;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_offline_study, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Declared final so the click listener below can capture this plan.
        final MyStudy myStudy = myStudies.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(myStudy.getKC_MC());
        viewHolder.tvPlace.setText("上课地点：" + myStudy.getPLAN_PLACE());
        // Start and end are joined by 至, so a start S and an end E display as S至E.
        viewHolder.tvTime.setText(myStudy.getPLAN_STARTTIME() + "至" + myStudy.getPLAN_ENDTIME());
        // The credit value is followed by 学分, so 2 shows as 2学分.
        viewHolder.tvScore.setText(myStudy.getKC_XF() + "学分");
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CourseDetailOfflineActivity.class);
                // The plan id XWQYPLAN_ID, not a course id, is what is passed as id.
                intent.putExtra("id", myStudy.getXWQYPLAN_ID());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list never set counts as zero rows.
        return myStudies == null ? 0 : myStudies.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPlace;
        TextView tvTime;
        TextView tvScore;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvPlace = view.findViewById(R.id.tv_place);
            tvTime = view.findViewById(R.id.tv_time);
            tvScore = view.findViewById(R.id.tv_score);
        }
    }
}
