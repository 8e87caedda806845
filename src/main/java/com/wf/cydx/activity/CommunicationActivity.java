/*
 * Shows one of two contact lists fetched in a single request, and two tabs switch between them.
 * onCreate binds the views, sets up the RecyclerView and adapter in initView, and reads the "type"
 * extra. initData then maps the user's role ID to a request code and calls getFriend. The response
 * fills both classBeans (from "FriendForStudent") and classBeans2 (from "FriendForTeacher"). The
 * list that matches type goes into the shared adapter, and ivNoData shows when that list is null
 * or empty. A tab click sets type and calls setTitleBg, which restyles the tabs and swaps in the
 * list already loaded, without a new request.
 */
package com.wf.cydx.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wf.cydx.R;
import com.wf.cydx.adapter.CommunicationAdapter;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.bean.CommunicationBean;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.global.AppConfig;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunicationActivity extends BaseActivity {

    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_tab1)
    LinearLayout lltx;
    @BindView(R.id.ll_tab2)
    LinearLayout llls;
    @BindView(R.id.tv_tab1_)
    TextView tv_tx;
    @BindView(R.id.tv_tab2_)
    TextView tv_ls;
    /**
     * One adapter serves both tabs; switching tabs replaces its data instead of creating another
     * adapter.
     */
    private CommunicationAdapter adapter;
    private String type;
    /**
     * Student-keyed list from the last successful response. It stays null until then, so a tab
     * click before the reply shows ivNoData.
     */
    private List<CommunicationBean> classBeans;
    /**
     * Teacher-keyed list, filled at the same moment as classBeans.
     */
    private List<CommunicationBean> classBeans2;
    /**
     * Request code sent with getFriend, chosen from the current user's role ID in initData.
     */
    private String rytype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication);
        ButterKnife.bind(this);
        // initView must run before initData because the success callback calls
        // adapter.setClassBeans, and the adapter is created in initView.
        initView();
        // "1" selects the student list in the response handler; any other value selects the
        // teacher list there.
        type = getIntent().getStringExtra("type");
        initData();
    }

    private void initData() {
        // Each branch compares the current user's role ID with a fixed value and sets rytype to
        // "0", "1" or "2". Two role IDs map to "0" and two map to "2".
        if("1537776886649".equals(AppConfig.getInstance().getUser().getRole_ID())){
            rytype="2";
        }else if("1535472982166".equals(AppConfig.getInstance().getUser().getRole_ID())){
            rytype="1";
        }else if("1535472956619".equals(AppConfig.getInstance().getUser().getRole_ID())){
            rytype="0";
        }else if("1535472922934".equals(AppConfig.getInstance().getUser().getRole_ID())){
            rytype="0";
        }else if("1535472987753".equals(AppConfig.getInstance().getUser().getRole_ID())){
            rytype="2";
        }
        // The call is asynchronous and the callback updates views, so the progress bar stays
        // visible until onSuccess or onError runs.
        GetData.getInstance().getFriend(AppConfig.getInstance().getUser().getUser_ID(), rytype, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject data) {
                // The progress bar is hidden before parsing so it goes away even when a key is
                // missing.
                progressbar.setVisibility(View.GONE);
                try {
                    // getString throws JSONException if either key is absent. In that case neither
                    // list is shown and ivNoData is shown.
                    String beans = data.getString("FriendForStudent");
                    // Both arrays are parsed up front, so later tab switches need no network call.
                    // For example, a 3-element FriendForStudent and an empty FriendForTeacher show
                    // 3 rows for type "1"; switching to tab 2 then shows ivNoData.
                    Gson gson=new Gson();
                    classBeans = gson.fromJson(beans,new TypeToken<List<CommunicationBean>>(){}.getType());
                    String beans2 = data.getString("FriendForTeacher");
                    classBeans2 = gson.fromJson(beans2,new TypeToken<List<CommunicationBean>>(){}.getType());
                    // Any type other than "1" falls through to the teacher list, while setTitleBg
                    // acts only on "1" or "2".
                    if(type.equals("1")){
                        adapter.setClassBeans(classBeans);
                        adapter.notifyDataSetChanged();
                        if(classBeans==null||classBeans.isEmpty()){
                            ivNoData.setVisibility(View.VISIBLE);
                        }else {
                            ivNoData.setVisibility(View.GONE);
                        }
                    }else {
                        adapter.setClassBeans(classBeans2);
                        adapter.notifyDataSetChanged();
                        if(classBeans2==null||classBeans2.isEmpty()){
                            ivNoData.setVisibility(View.VISIBLE);
                        }else {
                            ivNoData.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // If FriendForStudent parses but FriendForTeacher is missing, classBeans is
                    // already set even though the adapter was not updated, so tab 1 shows it
                    // later.
                    ivNoData.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(String errorMsg) {
                progressbar.setVisibility(View.GONE);
                // Both lists stay null here, so either tab chosen afterwards also shows ivNoData.
                ivNoData.setVisibility(View.VISIBLE);

            }
        });
    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("师资交流");
        // A LinearLayoutManager built this way lays rows out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new CommunicationAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back,R.id.ll_tab1,R.id.ll_tab2})
    public void onClickView(View v){
        // Tab clicks do not refetch; they only point the adapter at the cached list.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_tab1:
                type="1";
                setTitleBg(type);
                break;
            case R.id.ll_tab2:
                type="2";
                setTitleBg(type);
                break;
        }
    }

    /**
     * Highlights the chosen tab with btn_tab3layer and brownBE8D38 text and resets the other tab
     * to btn_tab2layer and black. It then shows that tab's list or ivNoData. Values other than "1"
     * and "2" change nothing. The parameter shadows the field of the same name.
     */
    private void setTitleBg(String type) {
        if(type.equals("1")){
            lltx.setBackgroundResource(R.drawable.btn_tab3layer);
            llls.setBackgroundResource(R.drawable.btn_tab2layer);
            tv_tx.setTextColor(tv_tx.getResources().getColor(R.color.brownBE8D38));
            tv_ls.setTextColor(tv_ls.getResources().getColor(R.color.black));
            adapter.setClassBeans(classBeans);
            adapter.notifyDataSetChanged();
            if(classBeans==null||classBeans.isEmpty()){
                ivNoData.setVisibility(View.VISIBLE);
            }else {
                ivNoData.setVisibility(View.GONE);
            }
        }else if(type.equals("2")){
            lltx.setBackgroundResource(R.drawable.btn_tab2layer);
            llls.setBackgroundResource(R.drawable.btn_tab3layer);
            tv_tx.setTextColor(tv_tx.getResources().getColor(R.color.black));
            tv_ls.setTextColor(tv_ls.getResources().getColor(R.color.brownBE8D38));
            adapter.setClassBeans(classBeans2);
            adapter.notifyDataSetChanged();
            if(classBeans2==null||classBeans2.isEmpty()){
                ivNoData.setVisibility(View.VISIBLE);
            }else {
                ivNoData.setVisibility(View.GONE);
            }
        }
    }
}
