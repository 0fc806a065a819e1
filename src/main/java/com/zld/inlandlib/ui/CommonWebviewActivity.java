/*
 * Shows one web page in a WebView under a title bar. setParms builds the extras bundle that
 * initToolbar and initEventAndData read back under the same keys. Back goes through the page
 * history before closing the screen, and onDestroy releases the WebView.
 */
package com.zld.inlandlib.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.zenravio.topspeed.recovery.R;

/**
 * In-app web page: shows the page at extra key_link under the title key_title.
 */
public class CommonWebviewActivity extends AbstractSimpleActivity {

    public static final String KEY_LINK = "key_link";
    public static final String KEY_TITLE = "key_title";

    public WebView webView;

    /**
     * Callers pass this bundle as the starting extras; a null title leaves the title text blank.
     */
    public static Bundle setParms(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_LINK, url);
        bundle.putString(KEY_TITLE, title);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_webview;
    }

    @Override
    public void initToolbar() {
        TextView titleView = findViewById(R.id.tv_web_title);
        titleView.setText(getIntent().getStringExtra(KEY_TITLE));
        findViewById(R.id.tv_web_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void initEventAndData() {
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link taps loading inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(KEY_LINK);
        // With an empty or missing link nothing loads and the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press before initEventAndData has set the view.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView before super.onDestroy frees its resources together with the
        // screen.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
