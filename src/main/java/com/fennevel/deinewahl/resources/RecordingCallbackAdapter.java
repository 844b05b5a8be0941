/*
 * Receives audio recording callbacks for the recording screen. The success and error callbacks do
 * nothing, while each FFT frame is passed on to update the visualizer.
 */
package com.fennevel.deinewahl.resources;

import com.skd.androidrecording.audio.AudioRecordingHandler;

class RecordingCallbackAdapter implements AudioRecordingHandler {

    final RecordingSoundActivity activity;

    RecordingCallbackAdapter(RecordingSoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordSuccess() {

    }

    @Override
    public void onRecordingError() {

    }

    @Override
    public void onRecordSaveError() {

    }

    // Set Visualizer
    @Override
    public void onFftDataCapture(final byte[] data) {
        // Views may only be changed on the UI thread, so the frame is wrapped in a runnable and
        // posted there.
        activity.runOnUiThread(new RecordingDataRunnable(this, data));
    }
}
