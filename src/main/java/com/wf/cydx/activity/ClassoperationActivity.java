/*
 * Serves as the "my class" menu screen and opens a sub-screen for each menu row. Four rows open
 * MyClassActivity, and each passes a different "type" extra. The proxy-collection row opens
 * MyClassSubstitutecollarActivity. That row and the divider under it are shown only when the
 * stored user's role ID equals one fixed value. For all other users both are hidden.
 */
package com.wf.cydx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wf.cydx.R;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.global.AppConfig;

/**
 * 我的班级主页
 */
public class ClassoperationActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_textbookaccess)
    RelativeLayout rltextbookaccess;
    @BindView(R.id.rl_substitutecollar)
    RelativeLayout rlsubstitutecollar;
    @BindView(R.id.rl_personnelaudit)
    RelativeLayout rlpersonnelaudit;
    @BindView(R.id.rl_faceverification)
    RelativeLayout rlfaceverification;
    @BindView(R.id.rl_signatureverification)
    RelativeLayout rlsignatureverification;
    @BindView(R.id.view_linn)
    View viewlinn; //横线

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classoperation);
        ButterKnife.bind(this);
        initView();
        // The constant is the receiver of equals(), so a null role ID is treated as a mismatch
        // rather than raising an exception.
        if ("1535472987753".equals(AppConfig.getInstance().getUser().getRole_ID())) {
            rlsubstitutecollar.setVisibility(View.VISIBLE);
            viewlinn.setVisibility(View.VISIBLE);

        } else {
            // GONE removes the row and its divider from the layout entirely, so the remaining rows
            // close up.
            rlsubstitutecollar.setVisibility(View.GONE);
            viewlinn.setVisibility(View.GONE);
        }
    }

    private void initView() {
        tvTitle.setText("我的班级");
        ivBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.rl_textbookaccess, R.id.rl_substitutecollar, R.id.rl_personnelaudit,
            R.id.rl_faceverification, R.id.rl_signatureverification})
    public void OnClickView(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_textbookaccess:   //教材入库
                // MyClassActivity is reused for four tasks; "type" picks one: 1 textbook storage,
                // 2 staff review, 3 face check, 4 signature check.
                intent = new Intent(this, MyClassActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.rl_substitutecollar: //班级代领
                // This screen is opened without any extra.
                intent = new Intent(this, MyClassSubstitutecollarActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_personnelaudit: //人员审核
                intent = new Intent(this, MyClassActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.rl_faceverification:    //人脸验证
                intent = new Intent(this, MyClassActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.rl_signatureverification:  //签名验证
                intent = new Intent(this, MyClassActivity.class);
                intent.putExtra("type", "4");
                startActivity(intent);
                break;
            // Only the six ids listed in @OnClick reach this method, so other ids are ignored.
            default:
                break;
        }

    }

}
