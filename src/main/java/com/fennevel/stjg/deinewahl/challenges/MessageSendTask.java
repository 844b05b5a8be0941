/*
 * Background task that mails the text held in the activity's messageText to the activity's
 * recipient. The text is prefixed by the user name, the e-mail and an optional Jugendhaus, all
 * read from the default shared preferences. doInBackground calls sendMessage off the UI thread,
 * and onPostExecute calls showSendResult back on it. The outcome reaches the UI only through the
 * activity's sendFailed field.
 */
package com.fennevel.stjg.deinewahl.challenges;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.fennevel.deinewahl.resources.StartScreenActivity;
import com.github.alsatro.simpletoast.SimpleToast;
import com.skd.androidrecording.audio.AudioPlaybackManager;

class MessageSendTask extends AsyncTask<String, String, Boolean> {
	
	final MessageScreenActivity activity;
	
	MessageSendTask(MessageScreenActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected Boolean doInBackground(String... arg0) {
		return this.sendMessage(arg0);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		this.showSendResult(result);
	}
	
	/**
	 * The return value is always false; success or failure is carried by activity.sendFailed, which
	 * is true only after the third attempt throws.
	 */
	protected Boolean sendMessage(String... arg0) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity.getBaseContext());
		String userName = sharedPreferences.getString("user_name", null);
		String emailAddress = sharedPreferences.getString("e_mail", null);
		String userHouse = sharedPreferences.getString("jugend_haus", null);
		MailSender sender;
		Log.d("DEBUG", "DO IN BACKGROUND");
		// up to three attempts; only a failure of the last one is recorded
		for(int cnt = 0; cnt <= 2; cnt++) {
			try {
				sender = new MailSender(AudioPlaybackManager.mailUser, AudioPlaybackManager.mailPassword, this.activity.getApplicationContext());
				// With a non-empty Jugendhaus preference the body gets an extra line for it before
				// the message text; null or empty skips that line.
				if(!(userHouse == null || userHouse.equals(""))) {
					sender.sendMail("Deine Wahl Android - Nachricht", "Text von " + userName + System.getProperty("line.separator")
							+ "E-Mail: " + emailAddress + System.getProperty("line.separator") + "Jugendhaus: " + userHouse
							+ System.getProperty("line.separator") + this.activity.messageText, emailAddress, this.activity.recipient);
				}
				else {
					sender.sendMail("Deine Wahl Android - Nachricht", "Text von " + userName + System.getProperty("line.separator")
							+ "E-Mail: " + emailAddress + System.getProperty("line.separator") + this.activity.messageText,
							emailAddress, this.activity.recipient);
				}
				cnt = 2;
			}
			catch(Exception ex) {
				if(cnt == 2) {
					// marks the sending as failed
					this.activity.sendFailed = true;
				}
			}
		}
		return false;
	}
	
	/**
	 * The result argument is ignored; sendFailed decides which branch runs.
	 */
	protected void showSendResult(Boolean result) {
		// Success opens the start screen after a toast; failure shows an error toast and brings
		// back the send button in place of the progress bar.
		if(!this.activity.sendFailed) {
			SimpleToast.ok(this.activity, "Nachricht wurde verschickt");
			Intent mainScreen = new Intent(this.activity, StartScreenActivity.class);
			this.activity.startActivity(mainScreen);
		}
		else {
			SimpleToast.error(this.activity, "Fehler beim Versand");
			this.activity.progressBar.setVisibility(View.GONE);
			this.activity.sendButton.setVisibility(View.VISIBLE);
		}
	}
}
