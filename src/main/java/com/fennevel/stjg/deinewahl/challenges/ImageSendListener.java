package com.fennevel.stjg.deinewahl.challenges;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

class ImageSendListener implements OnClickListener {
	
	final TakingImageActivity activity;
	
	ImageSendListener(TakingImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Cleared before the task starts because the task sets sendFailed to true only when all
		// three attempts fail.
		this.activity.sendFailed = false;
		this.activity.progressBar.setVisibility(View.VISIBLE);
		this.activity.takePictureButton.setVisibility(View.GONE);
		// The button is hidden after execute, so a very fast task could finish before it
		// disappears.
		new ImageSendTask(this.activity).execute();
		Log.d("DEBUG", "test");
		this.activity.sendPictureButton.setVisibility(View.GONE);
	}
	
}
