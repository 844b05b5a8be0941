/*
 * Works in two steps. onCreate shows the shared web-screen layout with its inner toolbar hidden
 * and starts PushReceivedLoadTask with this activity. setupWebView later wires the inner toolbar,
 * the reload button and the WebView client, then loads url. onCreate assigns neither webView nor
 * url, so both must be set before setupWebView runs.
 */
package com.fennevel.deinewahl.resources;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.fennevel.stjg.deinewahl.pojo.NewsItems;

/**
 * Opened from a push notification: loads the news and shows the newest item's page.
 */
public class PushReceivedActivity extends UrlStreamActivity {

    NewsItems newsItems;
    String url;
    WebView webView;
    ProgressBar loadingBar;
    boolean alreadyOpened = false;
    boolean redirect = false;
    boolean loadingFinished = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading screen until PushReceivedLoadTask has the news.
        setContentView(R.layout.activity_interface_screen);
        findViewById(R.id.webviewToolbar).setVisibility(View.GONE);
        new PushReceivedLoadTask(this).execute(new String[0]);
    }

    /**
     * Call only after webView and url are assigned; with webView still null, the client setup
     * throws a NullPointerException. Unlike the other web screens, the client and the back
     * listener are not handed the WebView, and loadingBar is kept in a field.
     */
    @SuppressLint("SetJavaScriptEnabled")
    void setupWebView() {
        Toolbar webviewToolbar = (Toolbar) findViewById(R.id.webviewToolbar);
        webviewToolbar.setVisibility(View.GONE);
        webviewToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        webviewToolbar.setNavigationOnClickListener(new PushReceivedBackListener(this, webviewToolbar));

        Button reload = (Button) findViewById(R.id.reload);
        reload.setVisibility(View.GONE);
        reload.setOnClickListener(new PushReceivedHideButtonListener(this, reload));

        loadingBar = (ProgressBar) findViewById(R.id.loadingScreen);
        webView.setWebViewClient(new PushReceivedWebViewClient(this, webviewToolbar, reload));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }
}
