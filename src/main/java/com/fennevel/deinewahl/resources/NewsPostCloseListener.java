/*
 * Click handler that closes the news post screen by finishing its activity, returning to the
 * screen beneath it.
 */
package com.fennevel.deinewahl.resources;

import android.view.View;

class NewsPostCloseListener
        implements android.view.View.OnClickListener {


    final NewsPostActivity activity;


    NewsPostCloseListener(NewsPostActivity activity){ this.activity = activity; }


    @Override
    public void onClick(View view) { activity.finish(); }

} // end class NewsPostCloseListener
