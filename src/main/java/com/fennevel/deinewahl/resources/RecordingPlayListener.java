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
        if (activity.isRecording != true) {

            activity.setupPlaybackVisualizer();

            activity.recordVisualizer.setVisibility(View.GONE);
            activity.playbackVisualizer.setVisibility(View.VISIBLE);

            // Set button layout before start of playing
            if (activity.isPlaying == true) {
                // A second tap during playback stops the running playback and marks it stopped; the
                // check after start then pauses the new one too.
                activity.playbackManager.pause();
                activity.isStopped = true;

            }

            activity.playButton.setText("Stop");
            activity.isPlaying = true;

            // A new playback manager is made for each playback of the recorded file.
            activity.playbackManager = new AudioPlaybackManager(activity, activity.playbackVisualizer, activity.playbackHandler);
            activity.playbackManager.setupPlayback(activity.fileName);
            activity.playbackPrepared = true;

            activity.playbackShown = true;
            activity.playbackManager.start();

            // Back to button layout after stop playing
            if (activity.isPlaying & activity.isStopped == true) {
                activity.playbackManager.pause();
                activity.playButton.setText("Abspielen");
                activity.isPlaying = false;
                activity.isStopped = false;
            }

            // Handle sound completion
            activity.playbackManager.playerManager.getPlayer().setOnCompletionListener(new PlaybackCompletionListener(this));
        }
    }
}
