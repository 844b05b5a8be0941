package com.fennevel.deinewahl.resources;

import android.graphics.Color;
import android.view.View;

class RecordingToggleListener implements View.OnClickListener {

    final RecordingSoundActivity activity;

    RecordingToggleListener(RecordingSoundActivity activity) {
        this.activity = activity;
    }

    /**
     * isRecording is true while recording; each tap toggles between recording and stopped.
     */
    @Override
    public void onClick(View view) {

        // Start recording and change button layout
        if (activity.isRecording != true) {

            // playbackShown is set by the play listener, so a recording started after playback
            // switches back to the record visualizer and pauses playback.
            if (activity.playbackShown) {
                activity.recordVisualizer.setVisibility(View.VISIBLE);
                activity.playbackVisualizer.setVisibility(View.GONE);

                activity.playbackShown = false;
                activity.playbackManager.pause();
            }

            activity.startRecording();
            activity.isRecording = true;
            activity.recordButton.setText("Stop");
            activity.playButton.setTextColor(Color.GRAY);

            // Reset play button
            if (activity.isPlaying == true) {
                // Stops a playback still running when a new recording starts and resets the play
                // button.
                activity.playbackManager.pause();
                activity.playButton.setText("Abspielen");
                activity.isPlaying = false;
                activity.isStopped = false;
            }

            // Time out after 90 seconds
            activity.recordingTask = new RecordingTimeoutTask(activity);
            activity.recordingTask.execute();

            // Stop recording and change button layout
        } else {
            activity.isRecording = false;
            activity.recordButton.setText("Aufnehmen");
            activity.playButton.setTextColor(Color.WHITE);
            activity.sendButton.setVisibility(View.VISIBLE);
            activity.playButton.setVisibility(View.VISIBLE);

            // Stop recording and clean up
            activity.stopRecording();
            // Cancelling stops the pending timeout from acting on a later recording.
            activity.recordingTask.cancel(true);
        }
    }
}
