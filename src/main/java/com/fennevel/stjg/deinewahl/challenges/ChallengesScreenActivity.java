/*
 * Checks the default shared preferences first: if user_name or e_mail was never saved, it starts
 * CreateUserActivity and finishes itself before any layout is set. Otherwise it shows the hub,
 * whose up arrow finishes the screen. open ties each of four buttons to the screen it starts.
 */
package com.fennevel.stjg.deinewahl.challenges;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.View.OnClickListener;

import com.fennevel.deinewahl.resources.CreateUserActivity;
import com.fennevel.deinewahl.resources.MyAccountActivity;
import com.fennevel.deinewahl.resources.R;
import com.fennevel.deinewahl.resources.RecordingSoundActivity;

/**
 * Offers the three weekly challenges and the account; without saved user data it sends the user
 * to create it first.
 */
public class ChallengesScreenActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Only a missing key counts; a saved empty string passes this check.
		if(sharedPreferences.getString("user_name", null) == null || sharedPreferences.getString("e_mail", null) == null) {
			this.startActivity(new Intent(this, CreateUserActivity.class));
			// Finishing keeps this screen off the back stack, and the return skips the view
			// lookups, which would fail without a layout.
			this.finish();
			return;
		}
		this.setContentView(R.layout.activity_challenges);
		Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
		this.setSupportActionBar(toolbar);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.getSupportActionBar().setTitle(R.string.sWeekChallenge);
		toolbar.setTitleTextColor(getResources().getColor(R.color.LightBlue));
		toolbar.setNavigationOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ChallengesScreenActivity.this.finish();
			}
		});
		this.open(R.id.takePicture, TakingImageActivity.class);
		this.open(R.id.record, RecordingSoundActivity.class);
		this.open(R.id.writeMessage, MessageScreenActivity.class);
		this.open(R.id.account, MyAccountActivity.class);
	}
	
	/**
	 * screen is final because the anonymous listener captures it; each click starts a fresh
	 * instance of that screen.
	 */
	private void open(int buttonId, final Class<?> screen) {
		this.findViewById(buttonId).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ChallengesScreenActivity.this.startActivity(new Intent(ChallengesScreenActivity.this, screen));
			}
		});
	}
}
