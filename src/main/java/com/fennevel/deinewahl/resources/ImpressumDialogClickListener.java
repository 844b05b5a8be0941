package com.fennevel.deinewahl.resources;

import android.content.DialogInterface;

class ImpressumDialogClickListener
        implements android.content.DialogInterface.OnClickListener {


    final FakeMailsLoadTask owner;


    ImpressumDialogClickListener(FakeMailsLoadTask owner){ this.owner = owner; }


    /**
     * Click handler for the dialog; it takes no action on any button, so the dialog just closes.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Nothing to do here
    } // end onClick()

} // end class ImpressumDialogClickListener
