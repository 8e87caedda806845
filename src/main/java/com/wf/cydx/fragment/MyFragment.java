/*
 * Builds the "my" profile tab, switching its header and menu rows between a logged-in and a
 * logged-out state. The state is taken from the shared AppConfig user each time the fragment
 * resumes. A single ButterKnife click handler routes each row to an activity or a web page; most
 * rows first check LoginStateCheck and fall back to LoginActivity. The version row fetches version
 * data through GetData and can start a forced or optional APK download after storage permissions
 * are granted. The share row opens a Umeng share panel. Views are bound in onCreateView and
 * released in onDestroyView, so all view fields are valid only between those two calls.
 */
package com.wf.cydx.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wf.cydx.R;
import com.wf.cydx.activity.ChangePasswordActivity;
import com.wf.cydx.activity.ClassoperationActivity;
import com.wf.cydx.activity.ConverActivity;
import com.wf.cydx.activity.FaceDetectExpActivity;
import com.wf.cydx.activity.LoginActivity;
import com.wf.cydx.activity.MessageActivity;
import com.wf.cydx.activity.MyAttentionActivity;
import com.wf.cydx.activity.MyClassddActivity;
import com.wf.cydx.activity.MyFavorActivity;
import com.wf.cydx.activity.MyInfoActivity;
import com.wf.cydx.activity.MyOrderActivity;
import com.wf.cydx.activity.MyScoreActivity;
import com.wf.cydx.activity.SettingActivity;
import com.wf.cydx.activity.SuggestionActivity;
import com.wf.cydx.activity.X5WebViewActivity;
import com.wf.cydx.base.BaseFragment;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.global.AppConfig;
import com.wf.cydx.service.VersionInstallService;
import com.wf.cydx.util.DeviceUtil;
import com.wf.cydx.util.LoginStateCheck;
import com.wf.cydx.util.SharedPrefsUtil;
import com.wf.cydx.util.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFragment extends BaseFragment {


    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.ll_favor)
    LinearLayout llFavor;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.layout_help)
    LinearLayout layoutHelp;
    @BindView(R.id.my_class_divider)
    View myClassDivider;
    @BindView(R.id.layout_setting)
    LinearLayout layoutSetting;
    @BindView(R.id.layout_suggestion)
    LinearLayout layoutSuggestion;
    @BindView(R.id.layout_share)
    LinearLayout layoutShare;
    @BindView(R.id.layout_about)
    LinearLayout layoutAbout;
    @BindView(R.id.layout_version)
    LinearLayout layoutVersion;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.layout_my_class)
    LinearLayout layoutMyClass;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.layout_change_password)
    LinearLayout layoutChangePassword;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    /**
     * Handle returned by ButterKnife.bind. onDestroyView uses it to drop the view references.
     */
    Unbinder unbinder;
    @BindView(R.id.layout_buxi)
    LinearLayout layoutbuxi;
    @BindView(R.id.layout_communication)
    LinearLayout layoutcommunication;
    @BindView(R.id.ll_ddjl)
    LinearLayout llddjl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, because initView writes to the injected tvVersion
        // field.
        initView(view);
        return view;
    }

    /**
     * Re-reads the login state on every resume, so the header reflects a login or logout done in
     * another activity as soon as the user returns to this tab.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A non-null AppConfig user is treated as logged in. The else branch resets every
        // user-specific view to its logged-out look.
        if (AppConfig.getInstance().getUser() != null) {
            tvName.setText(AppConfig.getInstance().getUser().getName());
            // Turning off clicks on the name while logged in means the tv_name case in
            // onViewClicked, which always opens LoginActivity, is reached only when logged out.
            tvName.setClickable(false);
            // The class row is shown only for the two role IDs that the chain below labels 教师 and
            // 班主任; every other role, including one not in the chain, hides it.
            if (AppConfig.getInstance().getUser().getRole_ID().equals("1535472982166")
                    || AppConfig.getInstance().getUser().getRole_ID().equals("1535472987753")) {
                showTeacherItem(true);

            } else {
                showTeacherItem(false);
            }
            tvUsername.setText("ID:" + AppConfig.getInstance().getUser().getUsername());
            // Maps the role ID to a label. If the ID matches none of these literals, tvRole keeps
            // whatever text it already had but is still made visible below.
            if ("1537776886649".equals(AppConfig.getInstance().getUser().getRole_ID())) {
                tvRole.setText("管理员");
            } else if ("1535472982166".equals(AppConfig.getInstance().getUser().getRole_ID())) {
                tvRole.setText("教师");
            } else if ("1535472956619".equals(AppConfig.getInstance().getUser().getRole_ID())) {
                tvRole.setText("线下学员");
            } else if ("1535472922934".equals(AppConfig.getInstance().getUser().getRole_ID())) {
                tvRole.setText("网络学员");
            } else if ("1535472987753".equals(AppConfig.getInstance().getUser().getRole_ID())) {
                tvRole.setText("班主任");
            }
            tvRole.setVisibility(View.VISIBLE);
            // Loads the avatar from the user's head URL into the circular image view.
            Glide.with(getContext()).load(AppConfig.getInstance().getUser().getHeadUrl()).into(ivHeader);
            tvUsername.setVisibility(View.VISIBLE);
            llddjl.setVisibility(View.VISIBLE);
            // Refreshes the user's counters from the server on each logged-in resume.
            getUserInfo();
            // The 补习 row appears only when the stored "completion" value is exactly "0". A missing
            // value (null default) or any other value hides it.
            if ("0".equals(SharedPrefsUtil.getValue(getActivity(), "completion", null))) {
                layoutbuxi.setVisibility(View.VISIBLE);

            } else {
                layoutbuxi.setVisibility(View.GONE);
            }
        } else {
            llddjl.setVisibility(View.GONE);
            layoutbuxi.setVisibility(View.GONE);
            tvRole.setVisibility(View.GONE);
            tvUsername.setVisibility(View.GONE);
            tvName.setText("登录/注册");
            tvName.setClickable(true);
            showTeacherItem(false);
            // Cancels any pending Glide load on ivHeader first, so a late avatar response cannot
            // overwrite the default image set on the next line.
            Glide.with(getContext()).clear(ivHeader);
            ivHeader.setImageResource(R.drawable.touxiang);

        }
    }

    /**
     * Asks GetData for the current user's score, balance, favourite and follow counts. A missing
     * or non-integer key throws JSONException, which is caught and printed. onError ignores the
     * failure.
     */
    private void getUserInfo() {
        GetData.getInstance().getUserInfo(new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    int score = jsonObject.getInt("score");
                    int blance = jsonObject.getInt("blance");
                    int shoucang = jsonObject.getInt("shoucang");
                    int guanzhu = jsonObject.getInt("guanzhu");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 显示教师项目
     */
    private void showTeacherItem(boolean show) {
        if (show) {
            layoutMyClass.setVisibility(View.VISIBLE);
            myClassDivider.setVisibility(View.VISIBLE);

        } else {
            layoutMyClass.setVisibility(View.GONE);
            myClassDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the version row once per view creation with "v" followed by whatever
     * DeviceUtil.getVersion returns for this package.
     */
    private void initView(View view) {
        tvVersion.setText("v" + DeviceUtil.getVersion(getContext()));
    }

    /**
     * Runs only when the version row is tapped. It compares the installed version code with the
     * server's newVersion and minVersion and picks one of three outcomes. Example: installed 5,
     * newVersion 7, minVersion 6 gives a non-cancelable forced dialog. Installed 6, newVersion 7,
     * minVersion 5 gives an optional dialog. Installed 7 or more gives the "already latest" toast.
     */
    private void checkUpdate() {
        GetData.getInstance().getVersion(new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The response can arrive after the fragment has been detached. In that case
                // getContext() would return null and the dialog could not be built, so the result
                // is dropped.
                if (!isAdded()) {
                    return;
                }
                try {
                    Log.e("resultsssssssssssss", jsonObject.toString());
                    // A missing minVersion, newVersion, description or url key throws
                    // JSONException, which is caught below, so no dialog or toast appears.
                    int minVersion = jsonObject.getInt("minVersion");
                    int newVersion = jsonObject.getInt("newVersion");
                    int currentVersion = DeviceUtil.getLocalVersionCode(getContext());
                    String description = jsonObject.getString("description");
                    final String url = jsonObject.getString("url");
                    // Equal version codes count as up to date; only a strictly newer server
                    // version triggers a dialog.
                    if (currentVersion < newVersion) {
                        // Below the minimum, the dialog has no negative button and
                        // setCancelable(false), so back or an outside tap cannot dismiss it and
                        // the only way out is the forced download.
                        if (currentVersion < minVersion) {
                            new AlertDialog.Builder(getContext())
                                    .setTitle("有新版本")
                                    .setMessage(description)
                                    .setCancelable(false)
                                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            startApkDownload(true, url);
                                        }
                                    })
                                    .show()
                                    .getButton(AlertDialog.BUTTON_POSITIVE)
                                    .setTextColor(getResources().getColor(R.color.text_blue));
                        } else {
                            // The dialog is kept in a variable so that both buttons can be
                            // recoloured after show(). "下次再说" passes a null listener, so it just
                            // dismisses the dialog.
                            AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                                    .setTitle("有新版本")
                                    .setMessage(description)
                                    .setNegativeButton("下次再说", null)
                                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            startApkDownload(false, url);
                                        }
                                    })
                                    .show();

                            alertDialog
                                    .getButton(AlertDialog.BUTTON_POSITIVE)
                                    .setTextColor(getResources().getColor(R.color.text_blue));
                            alertDialog
                                    .getButton(AlertDialog.BUTTON_NEGATIVE)
                                    .setTextColor(getResources().getColor(R.color.text_blue));
                        }
                    } else {
                        ToastUtil.showToast(getContext(), "当前已是最新版本");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 开始下载
     *
     * @param isForce
     */
    private void startApkDownload(boolean isForce, String url) {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Hands the download URL to VersionInstallService under the "url" extra.
                        // The service, not this fragment, does the download and install.
                        Intent intent = new Intent(getContext(), VersionInstallService.class);
                        intent.putExtra("url", url);
                        getContext().startService(intent);
                        // For a forced update, the host activity is finished right after the
                        // service starts, so the user cannot keep using the current screen.
                        if (isForce) {
                            getActivity().finish();
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // On denial, nothing is downloaded and only a toast is shown, even for a
                        // forced update, whose dialog has already closed.
                        Toast.makeText(getContext(), "权限未开启", Toast.LENGTH_SHORT).show();
                    }
                })
                .start();
    }

    /**
     * Share callbacks for the Umeng panel. Every method is empty, so start, success, error and
     * cancel produce no feedback.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
        }
    };

    /**
     * Wraps the link in a UMWeb card with title, description and the launcher drawable as
     * thumbnail. It then opens a share panel limited to Sina Weibo, QQ and WeChat, reporting back
     * through shareListener.
     */
    private void shareUrl(String url, String title, String desc) {
        UMImage image = new UMImage(getContext(), R.drawable.ic_laun);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(desc);
        new ShareAction(getActivity())
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(shareListener)
                .open();
    }

    /**
     * Every id listed here gets this handler. layout_help has no case in the switch, so tapping it
     * falls to the default "建设中" toast.
     */
    @OnClick({R.id.iv_msg, R.id.tv_name, R.id.ll_ziliao, R.id.iv_header, R.id.ll_bbs, R.id.ll_order,
            R.id.layout_version, R.id.layout_change_password, R.id.layout_about, R.id.layout_suggestion,
            R.id.layout_setting, R.id.layout_my_class, R.id.ll_exam, R.id.ll_score, R.id.ll_favor,
            R.id.ll_attention, R.id.ll_wallet, R.id.layout_share, R.id.layout_help, R.id.layout_buxi,
            R.id.layout_communication, R.id.ll_ddjl})
    public void onViewClicked(View view) {
        // The usual pattern is to open the target activity when LoginStateCheck.isLogin() is true
        // and LoginActivity otherwise. Settings, share, about and version skip the login check.
        switch (view.getId()) {
            case R.id.iv_header:
                if (LoginStateCheck.isLogin()) {
                    startActivity(new Intent(getContext(), MyInfoActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }

                break;
            case R.id.tv_name:
                // No login check here: the name is clickable only in the logged-out state set by
                // onResume.
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.layout_change_password:
                if (LoginStateCheck.isLogin()) {
                    startActivity(new Intent(getContext(), ChangePasswordActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.iv_msg:
                if (LoginStateCheck.isLogin()) {
                    startActivity(new Intent(getContext(), MessageActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.layout_communication:
                if (LoginStateCheck.isLogin()) {
                    startActivity(new Intent(getContext(), ConverActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.layout_buxi:
                if (LoginStateCheck.isLogin()) {
                    // Opens a web page in X5WebViewActivity, passing the logged-in user's ID as
                    // the USERID query parameter and turning off the share action.
                    String url = "http://www.campus-portal.example:8070/web/h5web/student/toUpDetail.html?USERID=" + AppConfig.getInstance().getUser().getUser_ID();
                    Intent intent = new Intent(getContext(), X5WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("isShowShare", false);
                    startActivity(intent);
                } else {

                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.ll_score:
                if (LoginStateCheck.isLogin()) {
                    startActivity(new Intent(getContext(), MyScoreActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.ll_favor:
                if (LoginStateCheck.isLogin()) {
                    startActivity(new Intent(getContext(), MyFavorActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.ll_attention:
                if (LoginStateCheck.isLogin()) {
                    startActivity(new Intent(getContext(), MyAttentionActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.layout_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.layout_suggestion:
                if (LoginStateCheck.isLogin()) {
                    startActivity(new Intent(getContext(), SuggestionActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.layout_share:
                // Shares the app's download page, titled with the app_name string.
                shareUrl("http://www.campus-portal.example:8070/app/down.html", getString(R.string.app_name), "创业很苦，创业很酷！");
                break;
            case R.id.layout_about:
                Intent intent1 = new Intent(getContext(), X5WebViewActivity.class);
                intent1.putExtra("url", "http://www.campus-portal.example:8070/app/web/app_about.html");
                intent1.putExtra("isShowShare", false);
                startActivity(intent1);
                break;
            case R.id.layout_version:
                // Only this row triggers the network version check; nothing checks automatically.
                checkUpdate();
                break;
            case R.id.layout_my_class:
                if (LoginStateCheck.isLogin()) {
                    startActivity(new Intent(getContext(), ClassoperationActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.ll_order:
                if (LoginStateCheck.isLogin()) {
                    startActivity(new Intent(getContext(), MyOrderActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.ll_ziliao:
                if (LoginStateCheck.isLogin()) {
                    // Asks the server for the 资料 page URL using type "1" and opens it in the web
                    // view. If the response lacks "url", JSONException is caught and the activity
                    // is still started, but with neither extra set. A failed request does nothing.
                    GetData.getInstance().getRequstURL("1", new DataCallBack() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            Intent intent = new Intent(getContext(), X5WebViewActivity.class);
                            try {
                                intent.putExtra("url", jsonObject.getString("url"));
                                intent.putExtra("isShowShare", false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            startActivity(intent);
                        }

                        @Override
                        public void onError(String msg) {

                        }
                    });
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.ll_bbs:
                if (LoginStateCheck.isLogin()) {
                    // The circle page is opened with USERID and type=myself. Unlike the about and
                    // 补习 pages, no isShowShare extra is passed.
                    String url = "http://www.campus-portal.example:8070/web/h5web/quanzi/circle_index.html?USERID=" + AppConfig.getInstance().getUser().getUser_ID() + "&type=myself";
                    Intent intent2 = new Intent(getContext(), X5WebViewActivity.class);
                    intent2.putExtra("url", url);
                    startActivity(intent2);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.ll_wallet:
                if (LoginStateCheck.isLogin()) {
                    // Same pattern as the circle page: a user-specific wallet URL with no
                    // isShowShare extra.
                    String url = "http://www.campus-portal.example:8070/web/h5web/wallet/wallet.html?USERID=" + AppConfig.getInstance().getUser().getUser_ID();
                    Intent intent2 = new Intent(getContext(), X5WebViewActivity.class);
                    intent2.putExtra("url", url);
                    startActivity(intent2);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.ll_exam:
                if (LoginStateCheck.isLogin()) {
                    // The face-detection exam screen opens only after the CAMERA runtime
                    // permission is granted. A denial shows a toast and stays on this tab.
                    AndPermission.with(MyFragment.this)
                            .runtime()
                            .permission(Manifest.permission.CAMERA)
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    startActivity(new Intent(getContext(), FaceDetectExpActivity.class));
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    Toast.makeText(getContext(), "摄像头权限未开启", Toast.LENGTH_SHORT).show();
                                }
                            })
                            .start();
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.ll_ddjl:
                if (LoginStateCheck.isLogin()) {
                    Intent intent3 = new Intent(getContext(), MyClassddActivity.class);
                    // Forwards the stored "worker" preference to MyClassddActivity; if nothing is
                    // stored, the extra is null.
                    intent3.putExtra("worker", SharedPrefsUtil.getValue(getActivity(), "worker", null));
                    startActivity(intent3);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            // Any bound id without its own case, currently only layout_help, lands here.
            default:
                ToastUtil.showToast(getContext(), "建设中");
        }
    }

    /**
     * Unbinding when the view is destroyed makes ButterKnife drop its references to the old view
     * hierarchy. The null check covers a view that was never bound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


}
