/*
 * Shows the community page in a WebView built in code. The page gets the logged-in user's id as
 * the USERID query parameter, or an empty value when no one is logged in. onBack steps back
 * through the page history before the host activity handles back itself.
 */
package com.wf.cydx.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wf.cydx.activity.MainActivity;
import com.wf.cydx.base.BaseFragment;
import com.wf.cydx.global.AppConfig;
import com.wf.cydx.util.LoginStateCheck;

/**
 * 圈子：圈子首页网页，返回键先在网页中后退
 */
public class CommunityWebViewFragment extends BaseFragment {

    private WebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(getContext());
        // JavaScript and DOM storage are switched on for the page's scripts. The plain
        // WebViewClient keeps link navigation inside this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The user id is read once, when the view is created, so logging in or out later does not
        // change the loaded address.
        String userId = LoginStateCheck.isLogin() ? AppConfig.getInstance().getUser().getUser_ID() : "";
        webView.loadUrl("http://www.campus-portal.example:8070/web/h5web/quanzi/circle_index.html?USERID=" + userId);
        return webView;
    }

    /**
     * onBack requires that onCreateView has run and that the host is MainActivity, because it uses
     * webView and casts the activity.
     */
    public void onBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            ((MainActivity) getActivity()).onBack();
        }
    }
}
