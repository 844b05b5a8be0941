/*
 * Click handler for the start screen's partners button, opening the partners screen.
 */
package com.fennevel.deinewahl.resources;

import android.content.Intent;
import android.view.View;

import com.fennevel.stjg.deinewahl.dashboard.PartnersScreenActivity;

class PartnersButtonListener implements View.OnClickListener {

    final StartScreenActivity screen;

    PartnersButtonListener(StartScreenActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(v.getContext(), PartnersScreenActivity.class);
        // Launched through the start screen for a result, with request code 0 like the other
        // sections.
        screen.startActivityForResult(myIntent, 0);
    }
}
