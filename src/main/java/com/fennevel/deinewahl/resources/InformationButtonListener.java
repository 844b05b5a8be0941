/*
 * Click handler for the start screen's information button, opening the information screen.
 */
package com.fennevel.deinewahl.resources;

import android.content.Intent;
import android.view.View;

import com.fennevel.stjg.deinewahl.dashboard.InformationScreenActivity;

class InformationButtonListener implements View.OnClickListener {

    final StartScreenActivity screen;

    InformationButtonListener(StartScreenActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(v.getContext(), InformationScreenActivity.class);
        // Launched through the start screen for a result, with the same request code 0 used by
        // every section.
        screen.startActivityForResult(myIntent, 0);
    }
}
