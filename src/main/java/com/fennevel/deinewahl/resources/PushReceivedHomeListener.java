/*
 * Toolbar navigation handler set by PushReceivedLoadTask once the latest news item is shown; it
 * starts the start screen without finishing the current activity.
 */
package com.fennevel.deinewahl.resources;

import android.content.Intent;
import android.view.View;

class PushReceivedHomeListener
        implements android.view.View.OnClickListener {


    final PushReceivedLoadTask task;


    PushReceivedHomeListener(PushReceivedLoadTask task){ this.task = task; }


    @Override
    public void onClick(View view) { // Return to start activity

        task.activity.startActivity(new Intent(task.activity, StartScreenActivity.class));
    }

} // end class PushReceivedHomeListener
