/*
 * Shows a back button and a title read from the "title" query parameter of the launching intent's
 * data URI. The back button closes the screen through onViewClick. It extends AppCompatActivity
 * directly, while the other screens here extend BaseActivity.
 */
package com.wf.cydx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wf.cydx.R;

/**
 * 会话界面
 */
public class ConversationActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // Requires the intent to carry a data URI. A query string of title=Hello shows "Hello",
        // and a URI without a title parameter yields null.
        String title = intent.getData().getQueryParameter("title");
        tvTitle.setText(title);
    }

    @OnClick(R.id.iv_back)
    public void onViewClick(View v){
        // Only the back button is routed to this handler.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
