/*
 * Builds the home screen. On creation it starts loading the listed addresses in the background and
 * opens the introduction on the first launch only. It then inflates the layout and wires six
 * sections, each with a button and a whole-card listener that open the same screen. The fakeMails
 * field is shared with FakeMailsLoadTask, which fills it off the UI thread and reads it back in
 * onPostExecute to decide on the e-mail warning.
 */
package com.fennevel.deinewahl.resources;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.fennevel.stjg.deinewahl.pojo.FakeMails;

public class StartScreenActivity extends UrlStreamActivity {

    /**
     * Null until the background load parses a reply, and still null if the first request or parse
     * fails.
     */
    FakeMails fakeMails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Determine whether first call
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to true, so a fresh install with no stored flag counts as the first launch.
        boolean isFirstTime = settings.getBoolean("firstTimeStarted", true);

        // Started before the layout is set; its dialog is built in onPostExecute, which runs on
        // the UI thread only after onCreate has returned.
        new FakeMailsLoadTask(this).execute();

        // Start introduction
        if (isFirstTime) {
            startActivity(new Intent(this, IntroActivity.class));
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("firstTimeStarted", false);
            // Committed right after starting the intro, so later launches skip it even if the
            // intro is left early.
            editor.commit();
        }

        // Continue loading
        setContentView(R.layout.activity_start_screen);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Hide toolbar text
        ActionBar actionBar = getSupportActionBar();
        // An empty title keeps the toolbar text blank.
        actionBar.setTitle("");

        // Set toolbar title color
        toolbar.setTitleTextColor(getResources().getColor(R.color.LightBlue));
        toolbar.setNavigationOnClickListener(new ToolbarBackListener(this));

        // Attach button listeners
        Button newsButton = (Button) findViewById(R.id.button_news);
        newsButton.setOnClickListener(new NewsButtonListener(this));

        Button challengesButton = (Button) findViewById(R.id.button_challenges);
        challengesButton.setOnClickListener(new ChallengesButtonListener(this));

        Button informationButton = (Button) findViewById(R.id.button_information);
        informationButton.setOnClickListener(new InformationButtonListener(this));

        Button forumButton = (Button) findViewById(R.id.button_forum);
        forumButton.setOnClickListener(new ForumButtonListener(this));

        Button eventsButton = (Button) findViewById(R.id.button_events);
        eventsButton.setOnClickListener(new EventsButtonListener(this));

        Button partnersButton = (Button) findViewById(R.id.button_partners);
        partnersButton.setOnClickListener(new PartnersButtonListener(this));

        // set Onclick Listener on the whole card
        RelativeLayout newsLayout = (RelativeLayout) findViewById(R.id.news);
        // Card and button of each section open the same activity with request code 0, so a tap
        // anywhere on the card acts like the button.
        newsLayout.setOnClickListener(new NewsCardListener(this));

        RelativeLayout challengesLayout = (RelativeLayout) findViewById(R.id.challenges);
        challengesLayout.setOnClickListener(new ChallengesCardListener(this));

        RelativeLayout informationLayout = (RelativeLayout) findViewById(R.id.information);
        informationLayout.setOnClickListener(new InformationCardListener(this));

        RelativeLayout forumLayout = (RelativeLayout) findViewById(R.id.forum);
        forumLayout.setOnClickListener(new ForumCardListener(this));

        RelativeLayout eventsLayout = (RelativeLayout) findViewById(R.id.events);
        eventsLayout.setOnClickListener(new EventsCardListener(this));

        RelativeLayout partnersLayout = (RelativeLayout) findViewById(R.id.partner);
        partnersLayout.setOnClickListener(new PartnersCardListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_start_screen, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown, so the settings item cannot be
        // chosen from it.
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
