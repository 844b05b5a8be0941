/*
 * Retry action for a failed host lookup, bound by NewsPostWebViewClient: it hides the retry button
 * and reloads the failing URL.
 */
package com.fennevel.deinewahl.resources;

import android.view.View;

class NewsPostRetryListener
        implements android.view.View.OnClickListener {


    final NewsPostWebViewClient parent;
    final String failingUrl;


    NewsPostRetryListener(NewsPostWebViewClient parent, String failingUrl){

        this.parent = parent;
        this.failingUrl = failingUrl;
    }


    @Override
    public void onClick(View view) {

        // Hidden first; a repeated failure makes onReceivedError show it again with a new
        // listener.
        this.parent.retryButton.setVisibility(View.GONE);
        this.parent.webView.loadUrl(this.failingUrl);
    }

} // end class NewsPostRetryListener
