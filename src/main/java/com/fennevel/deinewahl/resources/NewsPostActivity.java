/*
 * Loads one news page into a WebView with JavaScript on, wired like the Impressum screen. The up
 * arrow goes to NewsPostCloseListener, and an inner toolbar with a back arrow and a reload button
 * both start hidden. NewsPostWebViewClient is handed the loading bar, both hidden views and the
 * WebView.
 */
package com.fennevel.deinewahl.resources;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

/**
 * Shows one news item's page, whose URL the news list hands over as the extra "url".
 */
public class NewsPostActivity extends AppCompatActivity {

    boolean alreadyOpened = false;
    boolean redirect = false;
    boolean loadingFinished = true;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interface_screen);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Neuigkeiten");
        toolbar.setTitleTextColor(getResources().getColor(R.color.LightBlue));
        toolbar.setNavigationOnClickListener(new NewsPostCloseListener(this));

        WebView webView = (WebView) findViewById(R.id.webView);
        Toolbar webviewToolbar = (Toolbar) findViewById(R.id.webviewToolbar);
        webviewToolbar.setVisibility(View.GONE);
        webviewToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // The back listener is given the WebView and this toolbar, while the up arrow's listener
        // is given only the activity.
        webviewToolbar.setNavigationOnClickListener(new NewsPostBackListener(this, webView, webviewToolbar));

        Button reload = (Button) findViewById(R.id.reload);
        reload.setVisibility(View.GONE);
        reload.setOnClickListener(new NewsPostHideButtonListener(this, reload));

        ProgressBar loadingScreen = (ProgressBar) findViewById(R.id.loadingScreen);
        webView.setWebViewClient(new NewsPostWebViewClient(this, loadingScreen, webviewToolbar, reload, webView));
        webView.getSettings().setJavaScriptEnabled(true);
        // NewsListActivity builds this extra from the portal host plus the tapped item's link; it
        // is read only here, once, when the screen is created.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
