/*
 * Shows a titled screen whose back arrow closes it, and loads the image at the "imageUrl" intent
 * extra into the code ImageView with Glide.
 */
package com.wf.cydx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wf.cydx.R;
import com.wf.cydx.base.BaseActivity;

/**
 * 领取教材二维码
 */
public class LingYongCodeImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ling_yong_code_image);
        ((TextView) findViewById(R.id.tv_title)).setText("领取教材");
        View ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The URL comes only from the launching intent; this screen makes no request of its own.
        Glide.with(this).load(getIntent().getStringExtra("imageUrl")).into((ImageView) findViewById(R.id.iv_code));
    }
}
