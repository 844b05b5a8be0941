/*
 * Click handler that steps the Impressum WebView back one page and hides the toolbar once there is
 * nothing left to go back to.
 */
package com.fennevel.deinewahl.resources;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

class ImpressumBackListener
        implements android.view.View.OnClickListener {


    final ImpressumScreenActivity activity;
    final WebView webView;
    final Toolbar toolbar;


    ImpressumBackListener(ImpressumScreenActivity activity, WebView webView, Toolbar toolbar){

        this.activity = activity;
        this.webView = webView;
        this.toolbar = toolbar;
    }


    @Override
    public void onClick(View view) {

        if (this.webView.canGoBack()){

            this.webView.goBack();
            // Checked again after goBack: on the first page the toolbar hides and alreadyOpened
            // resets, so ImpressumWebViewClient treats the next finished page as the first.
            if (this.webView.canGoBack() == false) {

                this.toolbar.setVisibility(View.GONE);
                activity.alreadyOpened = false;
            }
        } else {


            this.toolbar.setVisibility(View.GONE);
        }
    } // end onClick()

} // end ImpressumBackListener
