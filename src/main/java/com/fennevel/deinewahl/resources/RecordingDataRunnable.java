/*
 * Carries one FFT frame from the recording callback to the UI thread and feeds it to the record
 * visualizer, dropping the frame while that visualizer is null.
 */
package com.fennevel.deinewahl.resources;

class RecordingDataRunnable implements Runnable {

    final RecordingCallbackAdapter parent;

    final byte[] data;

    RecordingDataRunnable(RecordingCallbackAdapter parent, byte[] data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public void run() {
        if (parent.activity.recordVisualizer != null) {
            parent.activity.recordVisualizer.updateVisualizerFFT(data);
        }
    }
}
