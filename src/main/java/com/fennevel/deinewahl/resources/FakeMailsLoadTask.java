/*
 * Fetches a list of addresses in the background into the start screen's fakeMails field. Then, on
 * the UI thread, it shows an alert if the e-mail saved in preferences appears in that list. The
 * download runs in doInBackground through loadWrongMails, and the check runs in onPostExecute
 * through showWrongMailDialog. The Boolean result is false on every path and is passed along
 * without being read.
 */
package com.fennevel.deinewahl.resources;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;

import com.fennevel.stjg.deinewahl.pojo.FakeMails;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

class FakeMailsLoadTask extends AsyncTask<String, Void, Boolean> {

    final StartScreenActivity activity;

    FakeMailsLoadTask(StartScreenActivity activity) {
        this.activity = activity;
    }

    protected Boolean loadWrongMails(String... params) {

        // When the stream comes back null, nothing is parsed and fakeMails keeps its current
        // value.
        InputStream is = activity.openUrlStream("http://www.vote-app.example/app/wrong_mails.php");
        com.google.gson.Gson gson = new com.google.gson.Gson();

        if (is != null) {

            // Closing the reader closes the stream; a dropped connection or a malformed answer
            // leaves fakeMails as it was.
            try (InputStreamReader isr = new InputStreamReader(is)) {
                // Gson maps the whole JSON reply into one FakeMails object; the field is replaced
                // only when parsing succeeds.
                activity.fakeMails = gson.fromJson(isr, FakeMails.class);
            } catch (IOException | JsonParseException e) {
                // fakeMails keeps its earlier value
            }
        }

        return false;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return loadWrongMails(params);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showWrongMailDialog(result);
    }

    protected void showWrongMailDialog(Boolean result) {

        // Check whether the saved e-mail address is listed as unreachable
        if (activity.fakeMails != null) {

            // Get e-mail from preferences
            SharedPreferences saveSettings = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            // Stays null when no e-mail has been saved yet.
            String savedEmail = saveSettings.getString("e_mail", null); // default: null

            // Each matching entry shows its own dialog, so an address listed twice produces two
            // dialogs.
            for (Object object : activity.fakeMails) {
                if (object.equals(savedEmail)) {

                    // Show wrong e-mail dialog
                    new AlertDialog.Builder(activity)
                            .setTitle("E-Mail Fehlermeldung")
                            .setMessage("Hallo, leider konnten wir dir keine Nachricht per E-Mail zusenden. Bitte kontrolliere deine Adresse in deinem Konto. Danke!")
                            .setPositiveButton(android.R.string.ok, new ImpressumDialogClickListener(this))
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }
        }
    }
}
