/*
 * Reload for when PushReceivedLoadTask could not show the latest news item: a click recreates the
 * activity, which rebuilds the screen.
 */
package com.fennevel.deinewahl.resources;

import android.view.View;

class PushReceivedReloadListener
        implements android.view.View.OnClickListener {


    final PushReceivedLoadTask task;


    // Listener constructor
    PushReceivedReloadListener(PushReceivedLoadTask task){ this.task = task; }


    @Override
    public void onClick(View view) { this.task.activity.recreate(); }

} // end class PushReceivedReloadListener
