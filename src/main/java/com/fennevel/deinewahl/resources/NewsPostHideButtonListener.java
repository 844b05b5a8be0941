/*
 * Click handler that hides the button given at construction by setting it GONE, so it no longer
 * takes layout space on the news post screen.
 */
package com.fennevel.deinewahl.resources;

import android.view.View;
import android.widget.Button;

class NewsPostHideButtonListener
        implements android.view.View.OnClickListener {


    final NewsPostActivity activity;
    final Button button;


    NewsPostHideButtonListener(NewsPostActivity activity, Button button){

        this.activity = activity;
        this.button = button;
    }


    @Override
    public void onClick(View view) { this.button.setVisibility(View.GONE); }

} // end class NewsPostHideButtonListener
