/*
 * Shows the signed-in user's offline study page: header details, either a credit score or a
 * textbook action, and a course list split over three tabs. onCreateView binds the views and
 * builds the list and tab listener, and each onResume calls initData, whose response fills the
 * header and rebuilds wkk, jxz and yjs from each course's openstate. The shared field type records
 * the selected tab, so both the response handler and the RadioGroup listener push the matching
 * list into the same adapter. Tapping tv_lingyong either starts a camera QR scan for three fixed
 * role IDs or opens LingYongCodeImageActivity with codeImageUrl from the last response.
 */
package com.wf.cydx.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.wf.cydx.R;
import com.wf.cydx.activity.LingYongCodeImageActivity;
import com.wf.cydx.activity.MainActivity;
import com.wf.cydx.activity.ScanActivity;
import com.wf.cydx.adapter.MyOfflineStudyAdapter;
import com.wf.cydx.base.BaseFragment;
import com.wf.cydx.bean.MyStudy;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.global.AppConfig;
import com.wf.cydx.util.LoginStateCheck;
import com.wf.cydx.view.ObliqueProgressbar;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyOfflineFragment extends BaseFragment {
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_course_type)
    TextView tvCourseType;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.recyclerView_myStudy)
    RecyclerView recyclerViewMyStudy;
    @BindView(R.id.tv_lingyong)
    TextView tvLingyong;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.obliqueProgressbar)
    ObliqueProgressbar obliqueProgressbar;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio_jxz)
    RadioButton radiojxz;
    @BindView(R.id.radio_wks)
    RadioButton radiowks;
    @BindView(R.id.radio_yjs)
    RadioButton radioyjs;
    @BindView(R.id.radio_line_1)
    View radioLine1;
    @BindView(R.id.radio_line_2)
    View radioLine2;
    @BindView(R.id.radio_line_3)
    View radioLine3;

    private MyOfflineStudyAdapter myOfflineStudyAdapter;
    /**
     * Selected tab: "0" shows jxz, "1" wkk and "2" yjs; written only by the RadioGroup listener
     * and read in initData to choose which list goes to the adapter.
     */
    private String type = "0";
    /**
     * Filled by initData, with openstate 0 going to wkk, 1 to jxz and -1 to yjs; each successful
     * response replaces all three with new lists.
     */
    private List<MyStudy> wkk = new ArrayList<>();
    private List<MyStudy> jxz = new ArrayList<>();
    private List<MyStudy> yjs = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Set only when a response has canCollor true and passed on as the imageUrl extra; it is null
     * until then and keeps its old value when a later response says false.
     */
    private String codeImageUrl;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_offline, container, false);
        // Binding must come before initView, which reads the bound views and creates the adapter
        // that the initData callback later uses.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // The result comes back through DataCallBack; onError has no body, so a failed request
        // leaves the views as they were.
        GetData.getInstance().getMyCourse(1, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject json) {
                // The views are gone once onDestroyView unbinds them.
                if (tvCourseType == null) {
                    return;
                }
                try {
                    // These reads run before any view changes, so a missing or non-integer totalXF
                    // or progress, or a missing studentCls, throws JSONException into the catch
                    // and leaves the page untouched.
                    int totalXF = json.getInt("totalXF");
                    String studentCls = json.getString("studentCls");
                    json.getInt("progress");
                    tvCourseType.setText(studentCls);
                    //这些角色不显示学分，改为扫码验证教材
                    if (AppConfig.getInstance().getUser().getRole_ID().equals("1535472982166")
                            || AppConfig.getInstance().getUser().getRole_ID().equals("1537776886649")
                            || AppConfig.getInstance().getUser().getRole_ID().equals("1535472987753")) {
                        llScore.setVisibility(View.GONE);
                        tvLingyong.setText("点击验证教材");
                    } else {
                        llScore.setVisibility(View.VISIBLE);
                        tvScore.setText(totalXF + "分");
                        //是否可以领取教材
                        if (json.getBoolean("canCollor")) {
                            codeImageUrl = json.getString("myqrcode");
                            tvLingyong.setText("点击领取教材");
                            tvLingyong.setClickable(true);
                        } else {
                            tvLingyong.setText("您已领取教材");
                            tvLingyong.setClickable(false);
                        }
                    }
                    // data holds a JSON array as a string; the TypeToken supplies the
                    // List<MyStudy> element type that Gson needs, which a plain List.class would
                    // lose to erasure.
                    String data = json.getString("data");
                    List<MyStudy> myStudies = new Gson().fromJson(data, new TypeToken<List<MyStudy>>() {
                    }.getType());
                    // New lists rather than adding to the old ones, so repeated resumes don't pile
                    // up duplicates; the tab listener reads these fields when a tab is picked, so
                    // it gets the latest set.
                    wkk = new ArrayList<>();
                    jxz = new ArrayList<>();
                    yjs = new ArrayList<>();
                    // Example: openstate values 0, 1, 1, -1 give wkk one item, jxz two and yjs
                    // one; any other value, such as 2, lands in none of the tabs.
                    for (int i = 0; i < myStudies.size(); i++) {
                        if (myStudies.get(i).getOpenstate() == 0) {
                            wkk.add(myStudies.get(i));
                        } else if (myStudies.get(i).getOpenstate() == 1) {
                            jxz.add(myStudies.get(i));
                        } else if (myStudies.get(i).getOpenstate() == -1) {
                            yjs.add(myStudies.get(i));
                        }
                    }
                    // Only the current tab's list is pushed now; the other two reach the adapter
                    // when the user switches tabs.
                    if (type.equals("0")) {
                        myOfflineStudyAdapter.setMyStudies(jxz);
                        myOfflineStudyAdapter.notifyDataSetChanged();
                    } else if (type.equals("1")) {
                        myOfflineStudyAdapter.setMyStudies(wkk);
                        myOfflineStudyAdapter.notifyDataSetChanged();
                    } else if (type.equals("2")) {
                        myOfflineStudyAdapter.setMyStudies(yjs);
                        myOfflineStudyAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // Failures are only logged, and views already set before the failing read keep
                    // their new values, e.g. a missing data key leaves the header updated but the
                    // lists unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private void initView(View view) {
        // The avatar is set only when logged in: a non-empty head URL is loaded through Glide, an
        // empty one shows touxiang2, and a logged-out user keeps the layout's image.
        if (LoginStateCheck.isLogin()) {
            if (!TextUtils.isEmpty(AppConfig.getInstance().getUser().getHeadUrl())) {
                Glide.with(getContext()).load(AppConfig.getInstance().getUser().getHeadUrl()).into(ivHeader);
            } else {
                ivHeader.setImageResource(R.drawable.touxiang2);
            }
        }
        String name = AppConfig.getInstance().getUser().getName();
        // A null name leaves just the 姓名： prefix instead of appending the text null through string
        // concatenation.
        if (name != null) {
            tvName.setText("姓名：" + name);
        } else {
            tvName.setText("姓名：");
        }
        recyclerViewMyStudy.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewMyStudy.setNestedScrollingEnabled(false);
        myOfflineStudyAdapter = new MyOfflineStudyAdapter(getContext());
        recyclerViewMyStudy.setAdapter(myOfflineStudyAdapter);
        tvLingyong.setVisibility(View.VISIBLE);
        tvLingyong.setTextColor(ContextCompat.getColor(getContext(), R.color.text_red));
        // Checked before the listener is attached, so this does not run the switch below; the
        // default type "0" already matches this tab.
        radiojxz.setChecked(true);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case stores the tab in type, shows only its own underline and points the
                // adapter at that tab's list as it stands at tap time; radio_wks maps to wkk with
                // type "1".
                switch (checkedId) {
                    case R.id.radio_jxz:
                        type = "0";
                        radioLine1.setVisibility(View.VISIBLE);
                        radioLine2.setVisibility(View.GONE);
                        radioLine3.setVisibility(View.GONE);
                        myOfflineStudyAdapter.setMyStudies(jxz);
                        myOfflineStudyAdapter.notifyDataSetChanged();
                        break;
                    case R.id.radio_wks:
                        type = "1";
                        radioLine1.setVisibility(View.GONE);
                        radioLine2.setVisibility(View.VISIBLE);
                        radioLine3.setVisibility(View.GONE);
                        myOfflineStudyAdapter.setMyStudies(wkk);
                        myOfflineStudyAdapter.notifyDataSetChanged();
                        break;
                    case R.id.radio_yjs:
                        type = "2";
                        radioLine1.setVisibility(View.GONE);
                        radioLine2.setVisibility(View.GONE);
                        radioLine3.setVisibility(View.VISIBLE);
                        myOfflineStudyAdapter.setMyStudies(yjs);
                        myOfflineStudyAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_lingyong)
    public void onClickView(View view) {
        if (view.getId() == R.id.tv_lingyong) {
            //这些角色扫码验证教材，其余角色查看领取二维码
            if (AppConfig.getInstance().getUser().getRole_ID().equals("1535472982166")
                    || AppConfig.getInstance().getUser().getRole_ID().equals("1537776886649")
                    || AppConfig.getInstance().getUser().getRole_ID().equals("1535472987753")) {
                startScan();
            } else {
                // codeImageUrl is null until a response with canCollor true arrives, so a tap
                // before that sends a null extra.
                Intent codeImageIntent = new Intent(getContext(), LingYongCodeImageActivity.class);
                codeImageIntent.putExtra("imageUrl", codeImageUrl);
                startActivity(codeImageIntent);
            }
        }
    }

    /**
     * Asks for the camera permission at runtime through AndPermission and opens the capture screen
     * only in the granted callback; a denial just shows a toast.
     */
    private void startScan() {
        //获取相机权限
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // The scan is started from the hosting activity, so the result with
                        // INTENT_REQUEST_SCAN_LING arrives in that activity's onActivityResult, not
                        // in this fragment.
                        IntentIntegrator integrator = new IntentIntegrator(getActivity());
                        integrator.setCaptureActivity(ScanActivity.class);
                        integrator.setRequestCode(MainActivity.INTENT_REQUEST_SCAN_LING);
                        integrator.setPrompt("请扫描二维码");
                        integrator.initiateScan();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        Toast.makeText(getContext(), "摄像头权限未开启", Toast.LENGTH_SHORT).show();
                    }
                })
                .start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which the check in initData relies on; a second
        // unbind would throw from the binding's guard.
        unbinder.unbind();
    }
}
