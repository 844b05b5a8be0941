/*
 * Sets up the message challenge: the up arrow goes to MessageCloseListener, the recipient comes
 * from the challenge_mailbox string resource, and MessageSendListener is given this activity. The
 * fields are package-private so that listeners given only this activity can reach the input, the
 * button, the progress bar and the send state.
 */
package com.fennevel.stjg.deinewahl.challenges;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.fennevel.deinewahl.resources.R;

/**
 * The message challenge: mails the typed text.
 */
public class MessageScreenActivity extends AppCompatActivity {
	
	EditText messageInput;
	Button sendButton;
	ProgressBar progressBar;
	String messageText;
	String recipient;
	boolean sendFailed = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_message_screen);
		Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
		this.setSupportActionBar(toolbar);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.getSupportActionBar().setTitle(R.string.sWeekChallenge);
		toolbar.setTitleTextColor(getResources().getColor(R.color.LightBlue));
		toolbar.setNavigationOnClickListener(new MessageCloseListener(this));
		this.recipient = this.getString(R.string.challenge_mailbox);
		this.messageInput = (EditText)this.findViewById(R.id.message);
		this.progressBar = (ProgressBar)this.findViewById(R.id.progressBar);
		this.sendButton = (Button)this.findViewById(R.id.send);
		this.sendButton.setOnClickListener(new MessageSendListener(this));
	}
}
