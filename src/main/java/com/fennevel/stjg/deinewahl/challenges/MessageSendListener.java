package com.fennevel.stjg.deinewahl.challenges;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;

import com.fennevel.deinewahl.resources.R;

class MessageSendListener implements OnClickListener {
	
	final MessageScreenActivity activity;

	MessageSendListener(MessageScreenActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Copied here because the background task reads messageText instead of touching the input
		// view off the UI thread.
		this.activity.messageText = this.activity.messageInput.getText().toString();
		// Cleared before the task starts because the task sets sendFailed to true only when all
		// three attempts fail.
		this.activity.sendFailed = false;
		new MessageSendTask(this.activity).execute();
		this.activity.sendButton.setVisibility(View.GONE);
		this.activity.progressBar.setVisibility(View.VISIBLE);
		((EditText)this.activity.findViewById(R.id.message)).requestFocus();
		// Keeps the keyboard up while the progress bar replaces the send button.
		this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}
	
}
