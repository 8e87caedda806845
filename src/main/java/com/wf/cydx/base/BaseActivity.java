/*
 * Gives every subclass one reusable progress dialog that the user cannot cancel. The show methods
 * create it on first use and then set its message, and hideProgressDialog dismisses it only while
 * it is showing.
 */
package com.wf.cydx.base;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * 基础Activity，提供加载框
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    public void showProgressDialog(String message) {
        // The dialog is created once and reused, so later calls only change the message and show
        // it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
