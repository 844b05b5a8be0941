/*
 * Click handler for the whole partners card on the start screen; it opens the partners screen just
 * as the partners button does, with request code 0.
 */
package com.fennevel.deinewahl.resources;

import android.content.Intent;
import android.view.View;

import com.fennevel.stjg.deinewahl.dashboard.PartnersScreenActivity;

class PartnersCardListener implements View.OnClickListener {

    final StartScreenActivity screen;

    PartnersCardListener(StartScreenActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(v.getContext(), PartnersScreenActivity.class);
        screen.startActivityForResult(myIntent, 0);
    }
}
