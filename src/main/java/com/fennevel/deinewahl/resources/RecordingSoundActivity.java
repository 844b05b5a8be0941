/*
 * Keeps the state of the sound challenge in package-private flags and views. The listeners created
 * in onCreate are given this activity and read and change that state through it. startRecording
 * and stopRecording wrap AudioRecordingThread, which writes to one fixed file in the app's private
 * files directory. recipientEmail comes from the challenge_mailbox string resource.
 */
package com.fennevel.deinewahl.resources;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ProgressBar;

import com.skd.androidrecording.audio.AudioPlaybackManager;
import com.skd.androidrecording.audio.AudioRecordingThread;
import com.skd.androidrecording.visualizer.VisualizerView;

import java.io.File;

/**
 * The sound challenge: records up to 90 seconds, plays the recording back and mails it.
 */
public class RecordingSoundActivity extends AppCompatActivity {

    /**
     * Flags for the recording, playback and sending steps; this class never reads them itself,
     * only the objects given this activity can.
     */
    boolean isRecording = false;
    boolean playbackShown = false;
    boolean isPlaying = false;
    boolean isStopped = false;
    boolean playbackPrepared = false;
    boolean sendFailed = false;
    boolean sendFinished = false;

    AudioPlaybackManager playbackManager;
    VisualizerView recordVisualizer;
    VisualizerView playbackVisualizer;
    RecordingEventListener playbackHandler;
    RecordingTimeoutTask recordingTask;
    AudioRecordingThread recordingThread;
    String fileName;
    String recipientEmail;

    Button recordButton;
    Button playButton;
    Button sendButton;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording_sound);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.sRecord);
        toolbar.setTitleTextColor(getResources().getColor(R.color.LightBlue));
        toolbar.setNavigationOnClickListener(new RecordingStopListener(this));

        // The same path every time, so each new recording goes to the same file.
        fileName = new File(getFilesDir(), "aufnahme.wav").getAbsolutePath();
        recipientEmail = getString(R.string.challenge_mailbox);
        playbackHandler = new RecordingEventListener(this);

        recordVisualizer = (VisualizerView) findViewById(R.id.recordVisualizer);
        playbackVisualizer = (VisualizerView) findViewById(R.id.playbackVisualizer);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        recordButton = (Button) findViewById(R.id.recordButton);
        recordButton.setOnClickListener(new RecordingToggleListener(this));
        playButton = (Button) findViewById(R.id.playButton);
        playButton.setOnClickListener(new RecordingPlayListener(this));
        sendButton = (Button) findViewById(R.id.sendButton);
        sendButton.setOnClickListener(new SendRecordingListener(this));
    }

    /**
     * A new thread every time, since a Java Thread can be started only once; the callback adapter
     * is given this activity.
     */
    void startRecording() {
        recordingThread = new AudioRecordingThread(fileName, new RecordingCallbackAdapter(this));
        recordingThread.start();
    }

    /**
     * Does nothing when no recording runs; clearing the field makes a second stop a no-op and lets
     * the next start build a fresh thread.
     */
    void stopRecording() {
        if (recordingThread != null) {
            recordingThread.stopRecording();
            recordingThread = null;
        }
    }

    void setupPlaybackVisualizer() {
        playbackVisualizer.updateVisualizerFFT(new byte[0]);
    }
}
