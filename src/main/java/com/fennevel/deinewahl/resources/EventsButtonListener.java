/*
 * Click handler for the start screen's events button, opening the events screen.
 */
package com.fennevel.deinewahl.resources;

import android.content.Intent;
import android.view.View;

import com.fennevel.stjg.deinewahl.dashboard.EventsScreenActivity;

class EventsButtonListener implements View.OnClickListener {

    final StartScreenActivity screen;

    EventsButtonListener(StartScreenActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(v.getContext(), EventsScreenActivity.class);
        // Launched through the start screen for a result, with request code 0 like every other
        // section.
        screen.startActivityForResult(myIntent, 0);
    }
}
