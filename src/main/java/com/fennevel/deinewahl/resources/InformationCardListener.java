/*
 * Click handler for the whole information card on the start screen; it opens the information
 * screen just as the information button does, with request code 0.
 */
package com.fennevel.deinewahl.resources;

import android.content.Intent;
import android.view.View;

import com.fennevel.stjg.deinewahl.dashboard.InformationScreenActivity;

class InformationCardListener implements View.OnClickListener {

    final StartScreenActivity screen;

    InformationCardListener(StartScreenActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(v.getContext(), InformationScreenActivity.class);
        screen.startActivityForResult(myIntent, 0);
    }
}
