package com.fennevel.deinewahl.resources;

import android.view.View;

import com.skd.androidrecording.audio.AudioPlaybackManager;

class RecordingPlayListener implements View.OnClickListener {

    final RecordingSoundActivity activity;

    RecordingPlayListener(RecordingSoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Playback is ignored while recording.
        if (activity.isSending != true) {

            activity.setupPlaybackVisualizer();

            activity.recordVisualizer.setVisibility(View.GONE);
            activity.playbackVisualizer.setVisibility(View.VISIBLE);

            // Set button layout before start of playing
            if (activity.isSent == true) {
                // A second tap during playback stops the running encoder and marks it stopped; the
                // check after start then pauses the new one too.
                activity.encoder.pause();
                activity.isStopped = true;

            }

            activity.playButton.setText("Stop");
            activity.isSent = true;

            // A new encoder is made for each playback of the recorded file.
            activity.encoder = new AudioPlaybackManager(activity, activity.playbackVisualizer, activity.recordingListener);
            activity.encoder.setupPlayback(activity.fileName);
            activity.isFinished = true;

            activity.isPaused = true;
            activity.encoder.start();

            // Back to button layout after stop playing
            if (activity.isSent & activity.isStopped == true) {
                activity.encoder.pause();
                activity.playButton.setText("Abspielen");
                activity.isSent = false;
                activity.isStopped = false;
            }

            // Handle sound completion
            activity.encoder.playerManager.getPlayer().setOnCompletionListener(new PlaybackCompletionListener(this));
        }
    }
}
