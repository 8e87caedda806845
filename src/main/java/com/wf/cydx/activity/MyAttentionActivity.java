/*
 * Displays the "我的关注" screen with the shared title-only layout. It sets the title, makes the back
 * arrow visible and wires it to finish(). It keeps no list, request or state, so the screen is
 * static.
 */
package com.wf.cydx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wf.cydx.R;
import com.wf.cydx.base.BaseActivity;

/**
 * 我的关注
 */
public class MyAttentionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_only);
        ((TextView) findViewById(R.id.tv_title)).setText("我的关注");
        View ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
