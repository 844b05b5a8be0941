/*
 * Click handler for the whole events card on the start screen; it opens the events screen just as
 * the events button does, with request code 0.
 */
package com.fennevel.deinewahl.resources;

import android.content.Intent;
import android.view.View;

import com.fennevel.stjg.deinewahl.dashboard.EventsScreenActivity;

class EventsCardListener implements View.OnClickListener {

    final StartScreenActivity screen;

    EventsCardListener(StartScreenActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(v.getContext(), EventsScreenActivity.class);
        screen.startActivityForResult(myIntent, 0);
    }
}
