package com.fennevel.deinewahl.resources;

import android.content.Intent;
import android.view.View;

/**
 * Click handler on the intro screen that opens the start screen.
 */
class IntroStartListener implements android.view.View.OnClickListener {


    final IntroActivity activity;


    IntroStartListener(IntroActivity activity){ this.activity = activity; }


    @Override
    public void onClick(View view){

        // Show the start screen
        Intent showStartScreen = new Intent(view.getContext(), StartScreenActivity.class);
        // Started for a result, so the start screen's result comes back to the intro activity
        // under request code 0.
        this.activity.startActivityForResult(showStartScreen, 0);
    }


} // end class IntroStartListener
