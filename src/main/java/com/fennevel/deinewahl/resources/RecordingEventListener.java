/*
 * Playback handler for the recording screen that, when playback is being prepared, posts a
 * runnable with an empty body to the UI thread.
 */
package com.fennevel.deinewahl.resources;

import com.skd.androidrecording.video.PlaybackHandler;

class RecordingEventListener implements PlaybackHandler {

    final RecordingSoundActivity activity;

    RecordingEventListener(RecordingSoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreparePlayback() {
        activity.runOnUiThread(new EmptyUiRunnable(this));
    }
}
