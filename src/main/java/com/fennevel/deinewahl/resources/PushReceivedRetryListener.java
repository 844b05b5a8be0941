/*
 * Retry action for a failed host lookup, bound by PushReceivedWebViewClient: it hides the retry
 * button and reloads the failing URL.
 */
package com.fennevel.deinewahl.resources;

import android.view.View;

class PushReceivedRetryListener implements android.view.View.OnClickListener {


    final PushReceivedWebViewClient parent;
    final String failingUrl;


    PushReceivedRetryListener(PushReceivedWebViewClient parent, String failingUrl) {

        this.parent = parent;
        this.failingUrl = failingUrl;
    }


    @Override
    public void onClick(View view) {

        this.parent.button.setVisibility(View.GONE);
        // Reads the activity's webView field at click time, so the reload goes into the view
        // PushReceivedLoadTask assigned.
        this.parent.activity.webView.loadUrl(failingUrl);
    }

} // end class PushReceivedRetryListener
