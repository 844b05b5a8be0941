/*
 * Closes the create-user screen when cancel is tapped, without saving any of the entered fields.
 */
package com.fennevel.deinewahl.resources;

import android.view.View;

class CreateUserCancelListener implements View.OnClickListener {

    final CreateUserActivity activity;

    CreateUserCancelListener(CreateUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
