/*
 * Opens the start screen from the activity held by a push-received load task; that activity is
 * read from the task on each click, not stored when the listener is made.
 */
package com.fennevel.deinewahl.resources;

import android.content.Intent;
import android.view.View;

class StartScreenRedirectListener implements View.OnClickListener {

    final PushReceivedLoadTask mPushReceivedLoadTask;

    StartScreenRedirectListener(PushReceivedLoadTask mPushReceivedLoadTask) {
        this.mPushReceivedLoadTask = mPushReceivedLoadTask;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(mPushReceivedLoadTask.activity, StartScreenActivity.class);
        mPushReceivedLoadTask.activity.startActivity(myIntent);
    }
}
