package com.fennevel.deinewahl.resources;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;

import com.fennevel.stjg.deinewahl.challenges.MailSender;
import com.github.alsatro.simpletoast.SimpleToast;
import com.skd.androidrecording.audio.AudioPlaybackManager;

/**
 * Mails the recording in the background; the outcome is passed through activity.sendFailed, not
 * the returned value.
 */
class SendRecordingTask extends AsyncTask<String, Void, Boolean> {

    final RecordingSoundActivity activity;

    SendRecordingTask(RecordingSoundActivity activity) {
        this.activity = activity;
    }

    /**
     * Always returns false; a failure only shows as sendFailed set true after the third failed
     * attempt.
     */
    protected Boolean sendRecording(String... params) {

        // Get user name and e-mail from preferences
        SharedPreferences saveSettings = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
        String savedUserName = saveSettings.getString("user_name", null);
        String savedEmail = saveSettings.getString("e_mail", null); // default: null
        String savedHouseName = saveSettings.getString("jugend_haus", null); // default: null

        // Try to send 3 times
        for (int i = 0; i < 3; i++) {
            try {

                // Send recording as attachment.
                MailSender mailSender = new MailSender(AudioPlaybackManager.mailUser,
                        AudioPlaybackManager.mailPassword, activity.getApplicationContext());
                mailSender.addAttachment(activity.fileName, "");

                // The youth-house line is added only when a house name is stored.
                if(savedHouseName == null || savedHouseName.equals("")) {
                    mailSender.sendMail("Deine Wahl Android - Aufnahme",
                            "Aufnahme von " + savedUserName
                                    + System.getProperty("line.separator") + "E-Mail: "
                                    + savedEmail,
                            savedEmail, activity.recipientEmail);
                } else {
                    mailSender.sendMail("Deine Wahl Android - Aufnahme",
                            "Aufnahme von " + savedUserName
                                    + System.getProperty("line.separator") + "E-Mail: "
                                    + savedEmail
                                    + System.getProperty("line.separator") + "Jugendhaus: "
                                    + savedHouseName,
                            savedEmail, activity.recipientEmail);
                }

                // Finish loop
                i = 2;
            }
            catch (Exception e) {

                // Check for failure on last attempt
                if (i == 2) {
                    // Only the last failure is flagged; earlier ones are retried silently.
                    activity.sendFailed = true;
                }
            }
        }
        return false;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return sendRecording(params);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showSendResult(result);
    }

    protected void showSendResult(Boolean result) {
        // Sets sendFinished whatever the result.
        activity.sendFinished = true;
        // sendFailed is the failure flag set by sendRecording.
        if (activity.sendFailed != true) {

            // Success notification
            SimpleToast.ok(activity, "Aufnahme wurde verschickt");
            Intent myIntent = new Intent(activity, StartScreenActivity.class);
            activity.startActivity(myIntent);

        } else {

            // Error notification
            SimpleToast.error(activity, "Fehler beim Versand");
            // After a failure only the send button comes back, so the same recording can be sent
            // again.
            activity.progressBar.setVisibility(View.GONE);
            activity.sendButton.setVisibility(View.VISIBLE);
        }
    }
}
