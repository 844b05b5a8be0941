package com.fennevel.deinewahl.resources;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

/**
 * Shown on the first start; its button opens the start screen.
 */
public class IntroActivity extends AppCompatActivity {

    /**
     * Only wires the start button; nothing here records that the first start is done.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        Button startButton = (Button) findViewById(R.id.start);
        startButton.setOnClickListener(new IntroStartListener(this));
    }
}
