package com.fennevel.deinewahl.resources;

import android.view.View;

class SendRecordingListener implements View.OnClickListener {

    final RecordingSoundActivity activity;

    SendRecordingListener(RecordingSoundActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides all controls while sending so nothing can be pressed until the result arrives.
     */
    @Override
    public void onClick(View view) {

        // Cleared before the task starts because the task sets sendFailed to true only when all
        // three attempts fail.
        activity.sendFailed = false;
        // Send recording in background and show progress bar
        new SendRecordingTask(activity).execute();
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.sendButton.setVisibility(View.GONE);
        activity.playButton.setVisibility(View.GONE);
        activity.recordButton.setVisibility(View.GONE);
    }
}
