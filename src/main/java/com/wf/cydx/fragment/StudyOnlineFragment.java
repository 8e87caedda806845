/*
 * Shows the signed-in user's online study page: name and avatar, a total credit score and a course
 * list. onCreateView binds the views, prepares the adapter in initView and then requests the
 * course data once; unlike the offline page it does not refetch on resume. The response's data
 * field is parsed into myOnlineCourse, and setDataToView copies it into the adapter and the score
 * view.
 */
package com.wf.cydx.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.wf.cydx.R;
import com.wf.cydx.adapter.MyOnlineStudyAdapter;
import com.wf.cydx.base.BaseFragment;
import com.wf.cydx.bean.MyOnlineCourse;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.global.AppConfig;
import com.wf.cydx.util.LoginStateCheck;
import com.wf.cydx.view.ObliqueProgressbar;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyOnlineFragment extends BaseFragment {
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_course_type)
    TextView tvCourseType;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.recyclerView_myStudy)
    RecyclerView recyclerViewMyStudy;
    @BindView(R.id.obliqueProgressbar)
    ObliqueProgressbar obliqueProgressbar;
    private MyOnlineStudyAdapter myOnlineStudyAdapter;
    Unbinder unbinder;
    /**
     * Holds the last parsed response; setDataToView reads it and does nothing while it is null.
     */
    private MyOnlineCourse myOnlineCourse;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_online, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        // initData comes after initView because setDataToView uses the adapter that initView
        // creates.
        initData();
        return view;
    }

    private void initData() {
        // A logged-out user gets no request, so the list stays empty and the score keeps the
        // layout's text.
        if (LoginStateCheck.isLogin()){
            GetData.getInstance().MyCourse(AppConfig.getInstance().getUser().getUser_ID(), new DataCallBack() {
                @Override
                public void onSuccess(JSONObject json) {
                    try {
                        // A missing data key throws JSONException into the catch and leaves the
                        // page as it was.
                        String data = json.getString("data");
                        Gson gson = new Gson();
                        myOnlineCourse = gson.fromJson(data,MyOnlineCourse.class);
                        setDataToView();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onError(String msg) {

                }
            });
        }
    }

    private void setDataToView(){
        // Gson gives null for a JSON null body, and the view is left as it was, as it is once
        // onDestroyView has unbound it.
        if (myOnlineCourse!=null && tvScore!=null){
            myOnlineStudyAdapter.setMyOnlineCourses(myOnlineCourse.getList());
            myOnlineStudyAdapter.notifyDataSetChanged();
            // Example: a total credit of 8 shows as "8分"; the list is handed to the adapter before
            // the score is set.
            tvScore.setText(myOnlineCourse.getTotalCredit()+"分");
        }
    }

    private void initView(View view) {
        // Name and avatar are set only when logged in; otherwise the layout's own content stays.
        if(LoginStateCheck.isLogin()){
            tvName.setText(AppConfig.getInstance().getUser().getName());
            if (!TextUtils.isEmpty(AppConfig.getInstance().getUser().getHeadUrl())){
                Glide.with(getContext()).load(AppConfig.getInstance().getUser().getHeadUrl()).into(ivHeader);
            }else {
                ivHeader.setImageResource(R.drawable.touxiang2);
            }
        }
        // The course type text is set, but the view is hidden right after, so this text is not
        // shown by this code.
        tvCourseType.setText("所学类别："+"职业技能培训");
        tvCourseType.setVisibility(View.GONE);
        recyclerViewMyStudy.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewMyStudy.setNestedScrollingEnabled(false);
        myOnlineStudyAdapter = new MyOnlineStudyAdapter(getContext());
        recyclerViewMyStudy.setAdapter(myOnlineStudyAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the tvScore check in setDataToView relies on that when a
        // response arrives after the view is gone.
        unbinder.unbind();

    }
}
