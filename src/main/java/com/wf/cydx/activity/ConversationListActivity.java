/*
 * Shows the conversation-list layout with a visible back arrow and a fixed title, and closes the
 * screen when that arrow is tapped.
 */
package com.wf.cydx.activity;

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
 * 会话列表
 */
public class ConversationListActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        // Binding has to come after setContentView, because the annotated fields are looked up in
        // the inflated layout; touching ivBack before this line would find it still null.
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("会话列表");
    }

    @OnClick(R.id.iv_back)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
