/*
 * Hosts MessageFragment in the container under a titled bar, with a back arrow that finishes the
 * activity.
 */
package com.wf.cydx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wf.cydx.R;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.fragment.MessageFragment;

/**
 * 我的消息
 */
public class MessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ((TextView) findViewById(R.id.tv_title)).setText("我的消息");
        View ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On recreation the fragment manager restores the existing fragment, so adding only when
        // savedInstanceState is null avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new MessageFragment()).commit();
        }
    }
}
