/*
 * Click handler for the start screen's challenges button that opens the challenges screen.
 */
package com.fennevel.deinewahl.resources;

import android.content.Intent;
import android.view.View;

import com.fennevel.stjg.deinewahl.challenges.ChallengesScreenActivity;

class ChallengesButtonListener implements View.OnClickListener {

    final StartScreenActivity screen;

    ChallengesButtonListener(StartScreenActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(v.getContext(), ChallengesScreenActivity.class);
        // Started for a result with request code 0 through the start screen, not through the
        // view's context.
        screen.startActivityForResult(myIntent, 0);
    }
}
