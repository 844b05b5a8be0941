/*
 * Click handler that opens user creation from the account screen.
 */
package com.fennevel.deinewahl.resources;

import android.content.Intent;
import android.view.View;

class MyAccountCreateUserListener implements android.view.View.OnClickListener {

    final MyAccountActivity activity;


    MyAccountCreateUserListener(MyAccountActivity activity){ this.activity = activity; }


    @Override
    public void onClick(View view) {

        Intent createUser = new Intent(view.getContext(), CreateUserActivity.class);

        this.activity.startActivityForResult(createUser, 0);
        // Static flag on Application, set right after the create-user screen is started, so code
        // outside this listener can see it.
        Application.pendingUserSetup = true;
    }

} // end class MyAccountCreateUserListener
