/*
 * Chooses the study page by login state: logged-out users see a login prompt, logged-in users get
 * an online or offline study child fragment picked by role. onResume compares the current user id
 * with shownUserId and rebuilds only when they differ. Returning from LoginActivity, or resuming
 * after a logout, therefore swaps the content, while ordinary resumes leave the existing child in
 * place.
 */
package com.wf.cydx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wf.cydx.R;
import com.wf.cydx.activity.LoginActivity;
import com.wf.cydx.base.BaseFragment;
import com.wf.cydx.global.AppConfig;
import com.wf.cydx.util.LoginStateCheck;

/**
 * 学习：网络学员显示在线学习，其他角色显示线下学习，未登录时提示登录
 */
public class StudyFragment extends BaseFragment {

    /**
     * Login prompt container; visible only while logged out.
     */
    private View llLogin;
    /**
     * 当前显示的是哪个用户的学习，换了用户（登录、退出）时重新选择
     */
    private String shownUserId;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study, container, false);
        llLogin = view.findViewById(R.id.ll_login);
        view.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        });
        // Resetting to null forces the first onResume on a new view to rebuild, because userId is
        // never null and so can never equal null.
        shownUserId = null;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged out maps to an empty string, so two resumes while logged out match and return
        // early.
        String userId = LoginStateCheck.isLogin() ? AppConfig.getInstance().getUser().getUser_ID() : "";
        if (userId.equals(shownUserId)) {
            return;
        }
        shownUserId = userId;
        Fragment current = getChildFragmentManager().findFragmentById(R.id.fl_study);
        if (!LoginStateCheck.isLogin()) {
            llLogin.setVisibility(View.VISIBLE);
            if (current != null) {
                // Removes the previous user's study page so it does not stay behind the prompt.
                getChildFragmentManager().beginTransaction().remove(current).commit();
            }
            return;
        }
        llLogin.setVisibility(View.GONE);
        //网络学员
        if ("1535472922934".equals(AppConfig.getInstance().getUser().getRole_ID())) {
            // replace() puts a fresh child into fl_study each time the user changes, so a change
            // of role also switches between the two pages.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_study, new StudyOnlineFragment()).commit();
        } else {
            getChildFragmentManager().beginTransaction().replace(R.id.fl_study, new StudyOfflineFragment()).commit();
        }
    }
}
