/*
 * Shows the portal's Impressum page in a WebView with JavaScript on, under a toolbar whose up
 * arrow goes to ImpressumCloseListener. A second toolbar with a back arrow and a reload button
 * both start hidden. They, the progress bar and the WebView are handed to ImpressumWebViewClient
 * and the listeners, which are the only objects here that keep them after onCreate. The licences
 * button receives the names of the three libraries to list.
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
 * The portal's Impressum, with a button to the licences of the bundled libraries.
 */
public class ImpressumScreenActivity extends AppCompatActivity {

    boolean alreadyOpened = false;
    boolean redirect = false;
    boolean loadingFinished = true;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impressum);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Impressum");
        toolbar.setTitleTextColor(getResources().getColor(R.color.LightBlue));
        toolbar.setNavigationOnClickListener(new ImpressumCloseListener(this));

        WebView webView = (WebView) findViewById(R.id.webView);
        Toolbar webviewToolbar = (Toolbar) findViewById(R.id.webviewToolbar);
        // Hidden here and shown by nothing in this class; its back listener is given the WebView
        // as well as this toolbar.
        webviewToolbar.setVisibility(View.GONE);
        webviewToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        webviewToolbar.setNavigationOnClickListener(new ImpressumBackListener(this, webView, webviewToolbar));

        Button reload = (Button) findViewById(R.id.reload);
        reload.setVisibility(View.GONE);
        reload.setOnClickListener(new ImpressumHideButtonListener(this, reload));

        Button licenses = (Button) findViewById(R.id.licenses);
        licenses.setOnClickListener(new ImpressumLicensesListener(this,
                new String[]{"SimpleToast", "AndroidRecordingLibrary", "AboutLibraries"}));

        ProgressBar loadingScreen = (ProgressBar) findViewById(R.id.loadingScreen);
        webView.setWebViewClient(new ImpressumWebViewClient(this, loadingScreen, webviewToolbar, reload, webView));
        // Set before loadUrl, so scripts already run on the first page load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.app-portal.example/index.php/impressum?mobileapp=yes");
    }
}
