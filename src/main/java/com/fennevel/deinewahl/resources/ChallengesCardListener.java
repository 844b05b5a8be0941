/*
 * Click handler for the whole challenges card on the start screen; it opens the challenges screen
 * just as the challenges button does, with request code 0.
 */
package com.fennevel.deinewahl.resources;

import android.content.Intent;
import android.view.View;

import com.fennevel.stjg.deinewahl.challenges.ChallengesScreenActivity;

class ChallengesCardListener implements View.OnClickListener {

    final StartScreenActivity screen;

    ChallengesCardListener(StartScreenActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(v.getContext(), ChallengesScreenActivity.class);
        screen.startActivityForResult(myIntent, 0);
    }
}
