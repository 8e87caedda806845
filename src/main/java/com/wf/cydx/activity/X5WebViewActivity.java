/*
 * Shows a web page from the "url" extra in a WebView with JavaScript and DOM storage enabled, and
 * puts the page's own title in the title bar. The share button is shown unless the "isShowShare"
 * extra is false; it shares the same URL with the title currently displayed. Back steps through
 * the page history before leaving the screen.
 */
package com.wf.cydx.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.wf.cydx.R;
import com.wf.cydx.base.BaseActivity;

/**
 * 网页：标题取自页面，可分享
 */
public class X5WebViewActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;
    private TextView tvTitle;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        url = getIntent().getStringExtra("url");
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ImageView ivRight = findViewById(R.id.iv_right);
        // The default is true, so callers must pass false explicitly to hide sharing.
        if (getIntent().getBooleanExtra("isShowShare", true)) {
            ivRight.setImageResource(R.drawable.ic_share);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setOnClickListener(this);
        }
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Until the page reports a title, the bar stays empty, and sharing at that moment
                // sends an empty title.
                tvTitle.setText(title);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Routed through onBackPressed so the icon and the system back key behave the same
                // way.
                onBackPressed();
                break;
            case R.id.iv_right:
                UMWeb web = new UMWeb(url);
                web.setTitle(tvTitle.getText().toString());
                new ShareAction(this)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .open();
                break;
        }
    }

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

    @Override
    public void onBackPressed() {
        // Back first walks the page history; the activity closes only when there is no history
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
