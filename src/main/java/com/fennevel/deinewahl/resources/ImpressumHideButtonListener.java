/*
 * Click handler that hides the button given at construction by setting it GONE, which also frees
 * its layout space; it can be attached to a different view than the one it hides.
 */
package com.fennevel.deinewahl.resources;

import android.view.View;
import android.widget.Button;

class ImpressumHideButtonListener
        implements android.view.View.OnClickListener {


    final ImpressumScreenActivity activity;
    final Button button;


    ImpressumHideButtonListener(ImpressumScreenActivity activity, Button button){

        this.activity = activity;
        this.button = button;
    }


    @Override
    public void onClick(View view) { this.button.setVisibility(View.GONE); }

} // end class ImpressumHideButtonListener
