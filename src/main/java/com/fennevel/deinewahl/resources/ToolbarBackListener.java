/*
 * Closes the start screen when the toolbar's navigation icon is tapped; the start screen sets this
 * listener in onCreate.
 */
package com.fennevel.deinewahl.resources;

import android.view.View;

class ToolbarBackListener implements View.OnClickListener {

    final StartScreenActivity screen;

    ToolbarBackListener(StartScreenActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.finish();
    }
}
