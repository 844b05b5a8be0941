package com.fennevel.deinewahl.resources;

import android.view.View;

/**
 * Pauses any active encoder before closing the recording screen.
 */
class RecordingStopListener implements View.OnClickListener {

    final RecordingSoundActivity activity;

    RecordingStopListener(RecordingSoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The encoder is null until playback has started once.
        if (activity.encoder != null){
            activity.encoder.pause();
        }
        activity.finish();
    }
}
