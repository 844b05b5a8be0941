/*
 * Click handler that closes the image-taking screen by finishing the TakingImageActivity it was
 * built with.
 */
package com.fennevel.stjg.deinewahl.challenges;

import android.view.View;
import android.view.View.OnClickListener;

class ImageCloseListener implements OnClickListener {
	
	final TakingImageActivity activity;
	
	ImageCloseListener(TakingImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		this.activity.finish();
	}
	
}
