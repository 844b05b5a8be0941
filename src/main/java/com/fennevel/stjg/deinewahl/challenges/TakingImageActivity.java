/*
 * Starts the camera app with EXTRA_OUTPUT pointing at one fixed file in the app's external
 * pictures directory. On a successful result it shows that file and reveals the send button.
 * CameraSwitchListener and ImageSendListener are given this activity and reach imagePath,
 * recipient, the views and the flags through its package-private fields.
 */
package com.fennevel.stjg.deinewahl.challenges;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.fennevel.deinewahl.resources.R;

import java.io.File;

/**
 * The picture challenge: the camera app takes a photo, which is then mailed.
 */
public class TakingImageActivity extends AppCompatActivity {
	
	/**
	 * The request code that onActivityResult matches, so the screen reacts only to its own camera
	 * request.
	 */
	static final int TAKE_PICTURE = 1;
	
	Button takePictureButton;
	Button sendPictureButton;
	ProgressBar progressBar;
	ImageView imageView;
	String imagePath;
	String recipient;
	boolean sendFailed = false;
	boolean sendFinished = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_taking_image);
		Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
		this.setSupportActionBar(toolbar);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.getSupportActionBar().setTitle(R.string.sWeekChallenge);
		toolbar.setTitleTextColor(getResources().getColor(R.color.LightBlue));
		toolbar.setNavigationOnClickListener(new ImageCloseListener(this));
		this.recipient = this.getString(R.string.challenge_mailbox);
		this.imagePath = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "challenge.jpg").getAbsolutePath();
		this.imageView = (ImageView)this.findViewById(R.id.picture);
		this.progressBar = (ProgressBar)this.findViewById(R.id.progressBar);
		this.takePictureButton = (Button)this.findViewById(R.id.takePicture);
		this.takePictureButton.setOnClickListener(new CameraSwitchListener(this));
		this.sendPictureButton = (Button)this.findViewById(R.id.sendPicture);
		this.sendPictureButton.setOnClickListener(new ImageSendListener(this));
	}
	
	void launchCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes the full picture to this file, so the result is read from imagePath
		// and not from the returned intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(this.imagePath)));
		this.startActivityForResult(intent, TAKE_PICTURE);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed capture changes nothing, leaving any earlier picture and the send
		// button as they were.
		if(requestCode == TAKE_PICTURE && resultCode == RESULT_OK) {
			this.imageView.setImageBitmap(BitmapFactory.decodeFile(this.imagePath));
			this.sendPictureButton.setVisibility(View.VISIBLE);
		}
	}
}
