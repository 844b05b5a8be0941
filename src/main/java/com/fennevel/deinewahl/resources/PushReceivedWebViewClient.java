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

import com.github.alsatro.simpletoast.SimpleToast;

class PushReceivedWebViewClient extends android.webkit.WebViewClient {


    final PushReceivedActivity activity;
    final Toolbar toolbar;
    final Button button;


    PushReceivedWebViewClient(PushReceivedActivity activity,
                              Toolbar toolbar, Button button) {

        this.activity = activity;
        this.toolbar = toolbar;
        this.button = button;
    }


    /**
     * Here redirect acts as the one-time skip flag; the back toolbar is hidden on the first page
     * and shown on later ones.
     */
    @Override
    public void onPageFinished(WebView view, String url) {

        this.activity.loadingBar.setVisibility(View.GONE);
        this.activity.loadingBar.setProgress(100);
        if (this.activity.redirect == false){

            this.activity.loadingFinished = true;
        }


        if (this.activity.loadingFinished && !this.activity.redirect){

            // Back navigation is hidden on the first page only
            if (this.activity.alreadyOpened == false){

                this.activity.alreadyOpened = true;
                this.toolbar.setVisibility(View.GONE);

            } else {

                // There may be second page loaded
                this.toolbar.setVisibility(View.VISIBLE);
            }
        } else {

            // Clears the skip flag so only one finished page is skipped.
            this.activity.redirect = false;
        }

        super.onPageFinished(view, url);
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        this.activity.loadingBar.setVisibility(View.VISIBLE);
        this.activity.loadingBar.setProgress(0);
        super.onPageStarted(view, url, favicon);
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        // Handle the error
        Log.e(String.valueOf(errorCode), description);
        // Only a failed host lookup shows a blank page with a retry button bound to the failing
        // URL.
        if (errorCode == ERROR_HOST_LOOKUP){

            // Show the retry button
            this.button.setVisibility(View.VISIBLE);
            view.loadData("<html><body style='background: white;'>" +
                    "<p style='color: green;'></p>" +
                    "</body></html>", "text/html", null);
            SimpleToast.error(this.activity, "Verbindungsfehler");
            this.button.setOnClickListener(new PushReceivedRetryListener(this, failingUrl));

        } else {

            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    } // end onReceivedError()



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
                this.activity.startActivity(emailIntent);
            } catch (ActivityNotFoundException e) {
                SimpleToast.error(this.activity, "Keine passende App gefunden");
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

                view.loadUrl(url);

                return true;

            } else {

                // B) Launch intent
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                try {
                    this.activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    SimpleToast.error(this.activity, "Keine passende App gefunden");
                }

                return true; // We handled the request
            }
        } // end if-else
    } // end shouldOverrideUrlLoading()

} // end class PushReceivedWebViewClient
