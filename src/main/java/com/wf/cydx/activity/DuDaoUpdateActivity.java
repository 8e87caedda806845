/*
 * Loads a plan's state and up to four pictures by the intent's "id", lets the user replace any
 * picture, and submits all four picture values back under the same id. pics holds one string per
 * slot. It starts with the server value from initData, and a slot takes the upload result once a
 * newly picked image has been uploaded. A slot's index also serves as the picker's request code,
 * which is how onActivityResult knows which slot to update. submit sends whatever pics holds at
 * that moment.
 */
package com.wf.cydx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrevel.photovideo.activity.PhotoPickerOneActivity;
import com.wf.cydx.R;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 督导图片：计划的督导状态和四张图片，选图上传后提交
 */
public class DuDaoUpdateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The slots line up by index: PIC_IDS[i] pairs with ivPics[i], pics[i], the key PLAN_PIC(i+1)
     * and request code i.
     */
    private static final int[] PIC_IDS = {R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3, R.id.iv_pic4};
    private String id;
    private ImageView[] ivPics = new ImageView[4];
    /**
     * Each entry stays null until initData succeeds or an upload for that slot returns.
     */
    private String[] pics = new String[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_du_dao_update);
        id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.tv_title)).setText("督导图片");
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // Every picture view gets this activity as its click listener, so onClick has to match it
        // against PIC_IDS.
        for (int i = 0; i < 4; i++) {
            ivPics[i] = findViewById(PIC_IDS[i]);
            ivPics[i].setOnClickListener(this);
        }
        initData();
    }

    private void initData() {
        GetData.getInstance().getHisStatus(id, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    JSONObject data = json.getJSONObject("data");
                    ((TextView) findViewById(R.id.tv_state)).setText("1".equals(data.getString("STATE")) ? "督导状态：已督导" : "督导状态：未督导");
                    for (int i = 0; i < 4; i++) {
                        // An absent key or a JSON null becomes an empty string, and an empty slot
                        // loads no image. For example, a missing PLAN_PIC2 leaves pics[1] as ""
                        // and iv_pic2 unchanged.
                        pics[i] = data.isNull("PLAN_PIC" + (i + 1)) ? "" : data.getString("PLAN_PIC" + (i + 1));
                        if (!TextUtils.isEmpty(pics[i])) {
                            Glide.with(DuDaoUpdateActivity.this).load(pics[i]).into(ivPics[i]);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(DuDaoUpdateActivity.this, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.btn_submit) {
            submit();
        } else {
            for (int i = 0; i < 4; i++) {
                if (v.getId() == PIC_IDS[i]) {
                    // The slot index is the request code. For example, tapping iv_pic3 starts the
                    // picker with code 2.
                    startActivityForResult(new Intent(this, PhotoPickerOneActivity.class), i);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode < 4 limits handling to the picker requests above. A cancelled pick leaves
        // the slot unchanged.
        if (resultCode == RESULT_OK && requestCode < 4) {
            final int index = requestCode;
            // The picker returns the chosen local path in the "headImage" extra.
            String path = data.getStringExtra("headImage");
            // The preview shows the local file at once, while pics[index] keeps its old value
            // until the upload answers.
            Glide.with(this).load(path).into(ivPics[index]);
            GetData.getInstance().uploadIMG(path, new DataCallBack() {
                @Override
                public void onSuccess(JSONObject json) {
                    try {
                        // The server's "result" string replaces the slot's value, and submit sends
                        // it later.
                        pics[index] = json.getString("result");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String msg) {
                    // pics[index] is left unchanged here, so a later submit sends the slot's
                    // previous value.
                    ToastUtil.showToast(DuDaoUpdateActivity.this, "上传失败");
                }
            });
        }
    }

    private void submit() {
        // The four slots are sent in order, and the screen closes only after the server confirms.
        GetData.getInstance().addDuDao(id, pics[0], pics[1], pics[2], pics[3], new DataCallBack() {
            @Override
            public void onSuccess(JSONObject json) {
                ToastUtil.showToast(DuDaoUpdateActivity.this, "提交成功");
                finish();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(DuDaoUpdateActivity.this, msg);
            }
        });
    }
}
