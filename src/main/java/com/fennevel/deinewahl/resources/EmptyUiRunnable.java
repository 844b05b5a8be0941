/*
 * Runnable posted to the UI thread by the recording event listener; its run does nothing.
 */
package com.fennevel.deinewahl.resources;

class EmptyUiRunnable implements Runnable {

    final RecordingEventListener parent;

    EmptyUiRunnable(RecordingEventListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {

    }
}
