package com.fennevel.deinewahl.resources;

import android.view.View;

/**
 * Pauses any active playback before closing the recording screen.
 */
class RecordingStopListener implements View.OnClickListener {

    final RecordingSoundActivity activity;

    RecordingStopListener(RecordingSoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The playback manager is null until playback has started once.
        if (activity.playbackManager != null){
            activity.playbackManager.pause();
        }
        activity.finish();
    }
}
