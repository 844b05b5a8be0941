/*
 * Click handler that closes the Impressum screen by finishing its activity, returning to the
 * screen beneath it.
 */
package com.fennevel.deinewahl.resources;

import android.view.View;

class ImpressumCloseListener
        implements android.view.View.OnClickListener {


    final ImpressumScreenActivity activity;


    ImpressumCloseListener(ImpressumScreenActivity activity){ this.activity = activity; }


    @Override
    public void onClick(View view) { activity.finish(); }

} // end class ImpressumCloseListener
