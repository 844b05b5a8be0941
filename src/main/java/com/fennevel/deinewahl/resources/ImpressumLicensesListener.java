/*
 * Click handler that opens the AboutLibraries license screen, in its light style, for the library
 * identifiers passed in.
 */
package com.fennevel.deinewahl.resources;

import android.view.View;

import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsBuilder;

class ImpressumLicensesListener implements android.view.View.OnClickListener {

    final ImpressumScreenActivity activity;
    final String[] libraries;


    ImpressumLicensesListener(ImpressumScreenActivity activity, String[] libraries){

        this.activity = activity;
        this.libraries = libraries;
    }


    @Override
    public void onClick(View view) {

        // withFields hands over the fields of ResourceIds for the library to read, withLibraries
        // adds the given identifiers, and start launches the screen from the Impressum activity.
        new LibsBuilder().withActivityStyle(Libs.ActivityStyle.LIGHT)
                .withFields(ResourceIds.class.getFields())
                .withLibraries(this.libraries)
                .start(activity);
    } // end onClick()

} // end class ImpressumLicensesListener
