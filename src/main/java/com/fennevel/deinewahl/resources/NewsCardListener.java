/*
 * Click handler for the whole news card on the start screen; it opens the news list just as the
 * news button does, with request code 0.
 */
package com.fennevel.deinewahl.resources;

import android.content.Intent;
import android.view.View;

import com.fennevel.stjg.deinewahl.dashboard.NewsListActivity;

class NewsCardListener implements View.OnClickListener {

    final StartScreenActivity screen;

    NewsCardListener(StartScreenActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(v.getContext(), NewsListActivity.class);
        screen.startActivityForResult(myIntent, 0);
    }
}
