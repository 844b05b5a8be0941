/*
 * Click handler that asks the activity to launch the camera, but only when
 * Camera.getNumberOfCameras reports at least one camera on the device.
 */
package com.fennevel.stjg.deinewahl.challenges;

import android.hardware.Camera;
import android.view.View;
import android.view.View.OnClickListener;

class CameraSwitchListener implements OnClickListener {
	
	final TakingImageActivity activity;
	
	CameraSwitchListener(TakingImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras > 0) {
            this.activity.launchCamera();
        }
	}
	
}
