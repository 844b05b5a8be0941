/*
 * Click handler for the whole forum card on the start screen; it opens the forum screen just as
 * the forum button does, with request code 0.
 */
package com.fennevel.deinewahl.resources;

import android.content.Intent;
import android.view.View;

import com.fennevel.stjg.deinewahl.dashboard.ForumScreenActivity;

class ForumCardListener implements View.OnClickListener {

    final StartScreenActivity screen;

    ForumCardListener(StartScreenActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(v.getContext(), ForumScreenActivity.class);
        screen.startActivityForResult(myIntent, 0);
    }
}
