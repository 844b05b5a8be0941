/*
 * Background task that mails the picture at the activity's imagePath to the activity's recipient.
 * The mail body carries the user name, e-mail and Jugendhaus read from the default shared
 * preferences. doInBackground runs sendImage off the UI thread, and onPostExecute then runs
 * showSendResult back on it. The outcome travels through the activity's shared sendFailed and
 * sendFinished fields, not through the Boolean result.
 */
package com.fennevel.stjg.deinewahl.challenges;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;

import com.fennevel.deinewahl.resources.StartScreenActivity;
import com.github.alsatro.simpletoast.SimpleToast;
import com.skd.androidrecording.audio.AudioPlaybackManager;

class ImageSendTask extends AsyncTask<String, String, Boolean> {
	
	final TakingImageActivity activity;
	
	ImageSendTask(TakingImageActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected Boolean doInBackground(String... arg0) {
		return this.sendImage(arg0);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		this.showSendResult(result);
	}
	
	/**
	 * The return value is always false; failure is signalled by activity.sendFailed becoming true
	 * after the third attempt throws.
	 */
	protected Boolean sendImage(String... arg0) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity.getBaseContext());
		String userName = sharedPreferences.getString("user_name", null);
		String emailAddress = sharedPreferences.getString("e_mail", null);
		String userHouse = sharedPreferences.getString("jugend_haus", null);
		MailSender sender;
		// up to three attempts; only a failure of the last one is recorded
		for(int cnt = 0; cnt <= 2; cnt++) {
			try {
				sender = new MailSender(AudioPlaybackManager.mailUser, AudioPlaybackManager.mailPassword, this.activity.getApplicationContext());
				sender.addAttachment(this.activity.imagePath, "");
				// The Jugendhaus line is added to the body only when that preference is set and
				// not empty.
				if(!(userHouse == null || userHouse.equals(""))) {
					sender.sendMail("Deine Wahl Android - Bild", "Bild von " + userName + System.getProperty("line.separator")
							+ "E-Mail: " + emailAddress + System.getProperty("line.separator") + "Jugendhaus: " + userHouse,
							emailAddress, this.activity.recipient);
				}
				else {
					sender.sendMail("Deine Wahl Android - Bild", "Bild von " + userName + System.getProperty("line.separator")
							+ "E-Mail: " + emailAddress, emailAddress, this.activity.recipient);
				}
				cnt = 2;
			}
			catch(Exception ex) {
				if(cnt == 2) {
					this.activity.sendFailed = true;
				}
			}
		}
		return false;
	}
	
	protected void showSendResult(Boolean result) {
		// sendFinished is set whatever the outcome.
		this.activity.sendFinished = true;
		// On success a toast is shown and the start screen is opened; on failure the progress bar
		// is hidden and the send button is shown again so the user can retry.
		if(!this.activity.sendFailed) {
			SimpleToast.ok(this.activity, "Bild wurde verschickt");
			Intent mainScreen = new Intent(this.activity, StartScreenActivity.class);
			this.activity.startActivity(mainScreen);
		}
		else {
			this.activity.progressBar.setVisibility(View.GONE);
			this.activity.sendPictureButton.setVisibility(View.VISIBLE);
		}
	}
}
