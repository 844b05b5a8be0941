package com.fennevel.deinewahl.resources;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

/**
 * The launcher: shows the splash until SplashDelayThread opens the start screen; a touch ends the
 * wait early.
 */
public class SplashActivity extends AppCompatActivity {

    boolean showSplash = true;
    int splashDelay = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new SplashDelayThread(this).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the press ends the wait early.
            showSplash = false;
        }
        // Every touch is consumed, including move and up events.
        return true;
    }
}
