/*
 * Stops a recording automatically after 90 seconds. The background step sleeps 90000 ms, then
 * onPostExecute resets the record and play buttons and stops the recording.
 */
package com.fennevel.deinewahl.resources;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;

class RecordingTimeoutTask extends AsyncTask<String, Void, Boolean> {

    final RecordingSoundActivity activity;

    RecordingTimeoutTask(RecordingSoundActivity activity) {
        this.activity = activity;
    }

    protected Boolean sleepBeforeTimeout(String... params) {
        try {
            Thread.sleep(90000);
        } catch (InterruptedException e) {
            // Cancelling with interrupt, as the record toggle does when the user stops, ends the
            // sleep early; AsyncTask then skips onPostExecute for a cancelled task.
            e.printStackTrace();
        }

        return false;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return sleepBeforeTimeout(params);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        resetRecordingUi(result);
    }

    protected void resetRecordingUi(Boolean result) {
        // Does nothing if a tap already stopped the recording before the wait ended.
        if (activity.isRecording) {
            activity.isRecording = false;
            activity.recordButton.setText("Aufnehmen");
            activity.playButton.setTextColor(Color.WHITE);
            activity.sendButton.setVisibility(View.VISIBLE);
            activity.playButton.setVisibility(View.VISIBLE);

            // Stop recording and clean up
            activity.stopRecording();
        }
    }
}
