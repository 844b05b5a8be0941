/*
 * Keeps the splash screen up for the activity's splash delay, then closes it and opens the start
 * screen.
 */
package com.fennevel.deinewahl.resources;

import android.content.Intent;

class SplashDelayThread extends Thread {

    final SplashActivity activity;

    SplashDelayThread(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int ms = 0;
        try {
            // Waits in 100 ms steps and counts time only while showSplash stays true, so a delay
            // of 3000 takes 30 steps.
            while (activity.showSplash &&  ms < activity.splashDelay) {
                sleep(100L);
                if (activity.showSplash)
                    ms = ms + 100;
            }
        } catch (InterruptedException ex) {
            return;
        } finally {
            // Runs in finally, so the next screen opens even when an interrupt makes run return
            // early.
            activity.finish();
            Intent intent = new Intent(activity, StartScreenActivity.class);
            activity.startActivity(intent);
        }
    }
}
