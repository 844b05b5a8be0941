/*
 * Click handler that steps the push screen's WebView back one page and hides the toolbar once
 * there is nothing left to go back to.
 */
package com.fennevel.deinewahl.resources;

import android.support.v7.widget.Toolbar;
import android.view.View;

class PushReceivedBackListener
        implements android.view.View.OnClickListener {


    final PushReceivedActivity activity;
    final Toolbar toolbar;


    PushReceivedBackListener(PushReceivedActivity activity, Toolbar toolbar){

        this.activity = activity;
        this.toolbar = toolbar;
    }


    @Override
    public void onClick(View view) {

        if (activity.webView.canGoBack()){ // Hide back button if can go back no longer

            activity.webView.goBack();
            // Checked again after goBack: on the first page the toolbar hides and alreadyOpened
            // resets, so PushReceivedWebViewClient treats the next finished page as the first.
            if (activity.webView.canGoBack() == false) {

                this.toolbar.setVisibility(View.GONE);
                activity.alreadyOpened = false;
            }
        } else {


            this.toolbar.setVisibility(View.GONE);
        }
    } // end onClick()

} // end class PushReceivedBackListener
