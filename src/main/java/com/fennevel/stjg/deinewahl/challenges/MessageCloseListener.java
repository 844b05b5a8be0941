/*
 * Click handler that closes the message screen by finishing the MessageScreenActivity it was built
 * with.
 */
package com.fennevel.stjg.deinewahl.challenges;

import android.view.View;
import android.view.View.OnClickListener;

class MessageCloseListener implements OnClickListener {
	
	final MessageScreenActivity activity;
	
	MessageCloseListener(MessageScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		this.activity.finish();
	}
	
}
