/*
 * Shows one Student's registration details and four document photos for review, and lets the
 * reviewer reject the entry. onCreate binds the views and reads the Student parcel nested under
 * the "bundle" extra. It then fills the text fields and loads each photo with Glide by appending
 * the stored file name to a fixed image base URL. It relabels the last two photo captions
 * according to RYLB and hides the bottom bar when SFSH is "1". Clicks go through OnClickView,
 * where only the rl_no case contacts the server.
 */
package com.wf.cydx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.wf.cydx.R;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.bean.Student;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.util.ToastUtil;

import org.json.JSONObject;

public class PersonnelAuditActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_sfzzm)
    ImageView iv_sfzzm;
    @BindView(R.id.iv_sfzfm)
    ImageView iv_sfzfm;
    @BindView(R.id.iv_xszzm)
    ImageView iv_xszzm;
    @BindView(R.id.iv_xszfm)
    ImageView iv_xszfm;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_xueli)
    TextView tv_xueli;
    @BindView(R.id.tv_bmdata)
    TextView tv_bmdata;
    @BindView(R.id.tv_bmtype)
    TextView tv_bmtype;
    @BindView(R.id.tv_bmphone)
    TextView tv_bmphone;
    @BindView(R.id.tv_bmxueli)
    TextView tv_bmxueli;

    @BindView(R.id.rl_yes)
    RelativeLayout rl_yes;
    @BindView(R.id.rl_no)
    RelativeLayout rl_no;

    @BindView(R.id.tv_xszzm)
    TextView tv_xszzm;
    @BindView(R.id.tv_xszfm)
    TextView tv_xszfm;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    private Student student;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnelaudit);
        // ButterKnife.bind must run before initView and the setText calls below, because every
        // @BindView field stays null until it has run.
        ButterKnife.bind(this);
        initView();
        Intent intent = getIntent();
        // The Student is expected as a Parcelable inside a Bundle stored under the "bundle" extra;
        // if the extras, the bundle or the parcel is missing, the following lines throw a
        // NullPointerException.
        Bundle bundle = (Bundle) intent.getExtras().get("bundle");
        student = bundle.getParcelable("student");

        tv_name.setText(student.getNAME());
        tv_sex.setText(student.getSEX());
        tv_phone.setText(student.getYDDH());
        tv_number.setText(student.getZJHM());
        tv_type.setText(student.getBMZJLX());
        tv_data.setText(student.getBRITHDAY());
        tv_address.setText(student.getHJDZ());
        tv_xueli.setText(student.getXL());

        tv_bmdata.setText(student.getBMRQ());
        tv_bmtype.setText(student.getRYLB());
        // tv_bmphone and tv_bmxueli reuse YDDH and XL, so they show the same values as tv_phone
        // and tv_xueli.
        tv_bmphone.setText(student.getYDDH());
        tv_bmxueli.setText(student.getXL());
        // Each URL is the fixed base path plus the raw file name; string concatenation turns a
        // null name into a path ending in "null".
        Glide.with(this).load("http://img.example:8070/app/images/" + student.getSFZ1()).into(iv_sfzzm);
        Glide.with(this).load("http://img.example:8070/app/images/" + student.getSFZ2()).into(iv_sfzfm);
        Glide.with(this).load("http://img.example:8070/app/images/" + student.getXSZ1()).into(iv_xszzm);
        Glide.with(this).load("http://img.example:8070/app/images/" + student.getXSZ2()).into(iv_xszfm);
        // equals is called on the value returned by getRYLB(), so a null RYLB throws; any category
        // other than the exact in-school student string gets the generic captions.
        if (student.getRYLB().equals("高校在校生")) {
            tv_xszzm.setText("学生证正面照");
            tv_xszfm.setText("学生证反面照");
        } else {
            tv_xszzm.setText("相关证明1");
            tv_xszfm.setText("相关证明2");
        }
        // Only the exact string "1" hides the bar, and View.GONE also removes it from the layout;
        // a null SFSH throws here.
        if (student.getSFSH().equals("1")) {
            ll_bottom.setVisibility(View.GONE);
        }
    }

    private void initView() {
        tvTitle.setText("人员审核");
        ivBack.setVisibility(View.VISIBLE);
    }

    /**
     * The binding class attaches this handler to iv_back, rl_yes and rl_no, and the view id picks
     * the case.
     */
    @OnClick({R.id.iv_back, R.id.rl_yes, R.id.rl_no})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.rl_no:
                // Sends "-3" as the new state for this student's DXSSTUDENT_ID; the screen closes
                // only on success, while on error it stays open and shows the message so the
                // reviewer can tap again.
                GetData.getInstance().updateState(student.getDXSSTUDENT_ID(), "-3", new DataCallBack() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        ToastUtil.showToast(PersonnelAuditActivity.this, "审核成功");
                        finish();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.showToast(PersonnelAuditActivity.this, errorMsg);
                    }
                });
                break;
            case R.id.iv_back:
                finish();
                break;
            // This case sends no request and only closes the screen.
            case R.id.rl_yes:
                finish();
                break;
        }
    }

}
