package com.fennevel.deinewahl.resources;

/**
 * Forwards the library event to the UI thread, where nothing is done.
 */
class RecordingEventListener implements com.skd.androidrecording.c.b_2 {

    final RecordingSoundActivity activity;

    RecordingEventListener(RecordingSoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.runOnUiThread(new EmptyUiRunnable(this));
    }
}
