/*
 * Retry for a failed score download, bound by MyAccountLoadTask: a click recreates the account
 * activity, rebuilding the screen.
 */
package com.fennevel.deinewahl.resources;

import android.view.View;

class MyAccountRetryListener
        implements android.view.View.OnClickListener {


    final MyAccountLoadTask task;


    MyAccountRetryListener(MyAccountLoadTask task){ this.task = task; }


    @Override
    public void onClick(View view) { this.task.activity.recreate(); }

} // end class MyAccountRetryListener
