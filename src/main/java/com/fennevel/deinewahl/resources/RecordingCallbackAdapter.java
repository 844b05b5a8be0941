package com.fennevel.deinewahl.resources;

/**
 * Only the byte-data callback is used; the other callbacks are deliberately empty.
 */
class RecordingCallbackAdapter implements com.skd.androidrecording.a.d {

    final RecordingSoundActivity activity;

    RecordingCallbackAdapter(RecordingSoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    // Set Visualizer
    @Override
    public void a(final byte[] data) {
        // Data arrives off the UI thread, so the visualizer update is posted to it.
        activity.runOnUiThread(new RecordingDataRunnable(this, data));
    }
}
