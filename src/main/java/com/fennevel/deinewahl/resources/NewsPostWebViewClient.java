package com.fennevel.deinewahl.resources;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.github.alsatro.simpletoast.SimpleToast;

class NewsPostWebViewClient extends android.webkit.WebViewClient {


    final NewsPostActivity activity;
    final ProgressBar progressBar;
    final Toolbar toolbar;
    final Button retryButton;
    final WebView webView;


    NewsPostWebViewClient(NewsPostActivity activity, ProgressBar progressBar,
                             Toolbar toolbar, Button retryButton, WebView webView) {

        this.activity = activity;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.retryButton = retryButton;
        this.webView = webView;
    }


    /**
     * Tracks page loads to decide whether the back toolbar shows: hidden on the first page,
     * visible on later ones.
     */
    @Override
    public void onPageFinished(WebView view, String url) {

        this.progressBar.setVisibility(View.GONE);
        this.progressBar.setProgress(100);

        // Unlike the Impressum client, onPageStarted does not clear loadingFinished, so only a
        // pending reload skips this pass.
        if (activity.redirect == false){

            activity.loadingFinished = true;
        }

        if (activity.loadingFinished && !activity.redirect){

            // Back navigation is hidden on the first page only
            if (activity.alreadyOpened == false){

                activity.alreadyOpened = true;
                this.toolbar.setVisibility(View.GONE);

            } else {

                // There may be second page loaded
                this.toolbar.setVisibility(View.VISIBLE);
            }
        } else {

            // Clears the skip flag so only one finished page is skipped.
            activity.redirect = false;
        }

        super.onPageFinished(view, url);

    } // end onPageFinished()


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        this.progressBar.setVisibility(View.VISIBLE);
        this.progressBar.setProgress(0);
        super.onPageStarted(view, url, favicon);
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        // Handle the error
        Log.e(String.valueOf(errorCode), description);
        // Only a failed host lookup shows a blank page with a retry button bound to the failing
        // URL.
        if (errorCode == ERROR_HOST_LOOKUP){

            // Show the retry button in addition to the error message
            this.retryButton.setVisibility(View.VISIBLE);
            view.loadData("<html><body style='background: white;'>" +
                    "<p style='color: green;'></p>" +
                    "</body></html>", "text/html", null);
            SimpleToast.error(activity, "Verbindungsfehler");
            this.retryButton.setOnClickListener(new NewsPostRetryListener(this, failingUrl));

        } else {

            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    } // end onReceivedError()



    /**
     * Sets no reload flag, so every link load goes through the normal toolbar logic in
     * onPageFinished.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (url.startsWith("mailto:")){

            // 0 Make sure to avoid problems with blank spaces in a mail link
            String email = url.replaceFirst("mailto:", "");
            email = email.trim();

            // 1 Hand the address to a mail app
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("plain/text");
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{email});
            try {
                activity.startActivity(emailIntent);
            } catch (ActivityNotFoundException e) {
                SimpleToast.error(activity, "Keine passende App gefunden");
            }

            return true; // We handled the request

        } else  {

            // Portal links stay in the WebView; every other link goes to an external app.
            if (url.startsWith("http://www.app-portal.example") || url.startsWith("https://www.app-portal.example")){

                if (url.startsWith("http://")){

                    url = "https://" + url.substring("http://".length());
                }

                // A) User reached an intern link: get mobileapp=yes version
                if (url.contains("?")){// Append as further parameter if the link already has some

                    url = url + "&mobileapp=yes";

                } else {

                    url = url + "?mobileapp=yes";
                }

                // The rewritten URL is loaded explicitly, since the WebView would otherwise go on
                // with the unmodified one.
                view.loadUrl(url);

                return true;

            } else {


                // B) Launch intent
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    SimpleToast.error(activity, "Keine passende App gefunden");
                }

                return true; // We handled the request
            }
        } // end if-else ----------------------------------------------------------


    }  // end shouldOverrideUrlLoading()

} // end NewsPostWebViewClient
