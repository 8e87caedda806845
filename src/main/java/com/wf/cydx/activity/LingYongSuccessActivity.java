/*
 * Shows a verification-result screen: it sets the title text, reveals the back arrow and finishes
 * the activity when that arrow is tapped.
 */
package com.wf.cydx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wf.cydx.R;
import com.wf.cydx.base.BaseActivity;

public class LingYongSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ling_yong_success);
        // Must run before initView, because tvTitle and ivBack stay null until they are bound and
        // initView would throw on them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("验证结果");
        ivBack.setVisibility(View.VISIBLE);
    }

    @OnClick({ R.id.iv_back})
    public void OnClickView(View v){
        // Only the back arrow is routed to this method, so the switch has a single case.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
