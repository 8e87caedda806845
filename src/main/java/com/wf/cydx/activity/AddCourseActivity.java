/*
 * Reads a CourseDetail from the intent extra "detail" and shows its name and price. On confirm it
 * places an order for COURSE_ID through GetData. The reply's data string is parsed with Gson into
 * a MyOrder. ORDER_STATUS "1" returns RESULT_OK and closes the screen; any other status only shows
 * a notice. The progress dialog spans the request and is hidden in both callbacks.
 */
package com.wf.cydx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.wf.cydx.R;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.bean.CourseDetail;
import com.wf.cydx.bean.MyOrder;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加入课程：显示课程名称和价格，确认后下单；免费课程直接加入，收费课程的订单待支付
 */
public class AddCourseActivity extends BaseActivity implements View.OnClickListener {

    private CourseDetail detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_course);
        // A missing or non-CourseDetail extra leaves detail null or throws, and the setText calls
        // below then fail.
        detail = (CourseDetail) getIntent().getSerializableExtra("detail");
        ((TextView) findViewById(R.id.tv_title)).setText("加入课程");
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_course_name)).setText(detail.getNAME());
        TextView tvPrice = findViewById(R.id.tv_price);
        // Only the exact strings "0" and "0.00" count as free. "0.0" would display as "0.0元".
        if ("0".equals(detail.getPRICE()) || "0.00".equals(detail.getPRICE())) {
            tvPrice.setText("免费");
        } else {
            tvPrice.setText(detail.getPRICE() + "元");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                addOrder();
                break;
        }
    }

    private void addOrder() {
        // Hidden again in both onSuccess and onError.
        showProgressDialog();
        GetData.getInstance().addOrder(detail.getCOURSE_ID(), new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                hideProgressDialog();
                try {
                    // data is read as a string and parsed by Gson. A missing data field throws
                    // JSONException, which is only logged, leaving the screen open with no
                    // message.
                    MyOrder order = new Gson().fromJson(jsonObject.getString("data"), MyOrder.class);
                    //已支付（免费课程）即加入成功
                    if ("1".equals(order.getORDER_STATUS())) {
                        ToastUtil.showToast(AddCourseActivity.this, "加入成功");
                        // Tells the calling screen the course was joined, so it can refresh.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // A pending order keeps the screen open, so confirming again sends another
                        // addOrder request.
                        ToastUtil.showToast(AddCourseActivity.this, "订单已生成，支付完成后即可学习");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                hideProgressDialog();
                ToastUtil.showToast(AddCourseActivity.this, errorMsg);
            }
        });
    }
}
