/*
 * Reuses MyClassActivity's class list with its own title and action text, and replaces the row
 * click. Instead of opening the students, it sends the class ID to Pushagreement and shows success
 * or the error in a toast.
 */
package com.wf.cydx.activity;

import com.wf.cydx.bean.ClassBean;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.util.ToastUtil;

import org.json.JSONObject;

/**
 * 班级代领：列出老师的班级，向班级学员推送代领协议
 */
public class MyClassSubstitutecollarActivity extends MyClassActivity {

    @Override
    protected String title() {
        return "班级代领";
    }

    @Override
    protected String classAction() {
        return "推送协议";
    }

    @Override
    public void onClassClick(ClassBean classBean) {
        // Both callbacks hide the dialog, so it doesn't stay up after the request ends.
        showProgressDialog("推送中...");
        GetData.getInstance().Pushagreement(classBean.getXWQYCLASS_ID(), new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                hideProgressDialog();
                ToastUtil.showToast(MyClassSubstitutecollarActivity.this, "推送成功");
            }

            @Override
            public void onError(String errorMsg) {
                hideProgressDialog();
                ToastUtil.showToast(MyClassSubstitutecollarActivity.this, errorMsg);
            }
        });
    }
}
