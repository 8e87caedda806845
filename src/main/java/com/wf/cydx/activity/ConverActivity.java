/*
 * Menu screen with a back button and three rows. The first two rows open CommunicationActivity
 * with "type" set to "1" or "2", which chooses the list it shows first, and the third opens
 * ConversationListActivity. Views are bound in onCreate, and clicks reach OnClickView through the
 * bound listeners.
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

public class ConverActivity extends BaseActivity {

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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cover);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // This is the same title text that CommunicationActivity sets on itself.
        tvTitle.setText("师资交流");
        ivBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_back,R.id.rl_textbookaccess,R.id.rl_substitutecollar,R.id.rl_personnelaudit})
    public void OnClickView(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_textbookaccess:
                // "1" makes CommunicationActivity show the FriendForStudent list on load.
                Intent intent=new Intent(this,CommunicationActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.rl_substitutecollar:
                // "2" selects the FriendForTeacher list; CommunicationActivity treats any non-"1"
                // value the same way on load.
                Intent intent2=new Intent(this,CommunicationActivity.class);
                intent2.putExtra("type","2");
                startActivity(intent2);
                break;
            case R.id.rl_personnelaudit:
                // No extras are passed to ConversationListActivity.
                Intent intent3=new Intent(this,ConversationListActivity.class);
                startActivity(intent3);
                break;
        }
    }
}
