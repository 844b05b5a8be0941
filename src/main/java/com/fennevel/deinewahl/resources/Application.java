package com.fennevel.deinewahl.resources;

/**
 * The app's Application; pendingUserSetup tells the create-user screen that it was opened from the
 * account.
 */
public class Application extends android.app.Application {

    /**
     * Read and reset to false by CreateUserActivity.onCreate, so it applies to one opening only.
     */
    static boolean pendingUserSetup = false;
}
