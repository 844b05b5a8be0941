/*
 * Click handler that finishes the account activity, closing the account screen and returning to
 * the screen beneath it.
 */
package com.fennevel.deinewahl.resources;

import android.view.View;

class MyAccountCloseListener
        implements android.view.View.OnClickListener {


    final MyAccountActivity activity;


    MyAccountCloseListener(MyAccountActivity activity){ this.activity = activity; }


    @Override
    public void onClick(View view) { activity.finish(); }

} // end class MyAccountCloseListener
