/*
 * Shows the proxy-collection agreement and sends the user's choice to the server. A 10-second
 * countdown keeps the agree button unclickable and shows the remaining seconds on it. When the
 * countdown ends, the button can be clicked again. Tapping agree or disagree records the choice in
 * atype and then calls GetData.updateLeadInfo. A successful reply shows a toast that depends on
 * atype and closes the screen. A failure only shows the error message.
 */
package com.wf.cydx.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wf.cydx.R;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.util.ToastUtil;

import org.json.JSONObject;

/**
 * 代领协议
 */
public class ClaimAgreementActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_notagree)
    RelativeLayout rlnotagree;
    @BindView(R.id.rl_agree)
    RelativeLayout rlagree;
    @BindView(R.id.bt_agree)
    Button btagree;
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Set to "1" for agree or "0" for disagree just before upData; the callback reads it to pick
     * the toast.
     */
    private String atype;
    /**
     * Countdown that gates the agree button; it is started in onCreate and cancelled in onDestroy.
     */
    private TimeCount time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claimagreement);
        ButterKnife.bind(this);
        // The timer runs for 10000 ms and ticks every 1000 ms. Only the agree button is locked by
        // it; the disagree row works at once.
        time=new TimeCount(10000,1000);
        time.start();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks or onFinish from touching the button after the activity is
        // gone.
        time.cancel();
        super.onDestroy();
    }

    private void initView() {
        tvTitle.setText("代领协议");
        ivBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.rl_notagree,R.id.bt_agree})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_notagree://不同意
                atype = "0";
                // The server gets "-1" for disagree and "1" for agree, which differ from the local
                // atype values.
                upData("-1");
                break;
            case R.id.bt_agree://同意
                atype = "1";
                upData("1");
                break;
            default:
                break;
        }
    }

    /*提交是否同意代领
     * */
    private void upData(String status) {
        GetData.getInstance().updateLeadInfo(status, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject data) {
                if (atype.equals("0")) {
                    ToastUtil.showToast(ClaimAgreementActivity.this, "不同意");
                } else {
                    ToastUtil.showToast(ClaimAgreementActivity.this, "已同意");
                }
                // The screen closes only on success; after an error the user stays and can choose
                // again.
                finish();

            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(ClaimAgreementActivity.this, msg);
            }
        });
    }
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the plain label and makes the button clickable once the countdown ends.
            btagree.setText("同意");
            btagree.setClickable(true);
        }
        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            // Each tick sets clickable to false again. Integer division shows whole seconds left,
            // for example 7400 ms shows 同意7秒.
            btagree.setClickable(false);
            btagree.setText("同意"+millisUntilFinished /1000+"秒");

        }
    }
}
