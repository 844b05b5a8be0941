/*
 * Stand-in for the playback manager of AndroidRecordingLibrary (com.skd.androidrecording), which
 * no registry serves; written from the app's callers. Its statics mailUser and mailPassword are
 * the account that the app mails its challenges from: here the stand-in mail server's account
 * (see README).
 */
package com.skd.androidrecording.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.util.Log;

import com.skd.androidrecording.video.MediaPlayerManager;
import com.skd.androidrecording.video.PlaybackHandler;
import com.skd.androidrecording.visualizer.VisualizerView;

import java.io.IOException;

/**
 * Plays a recorded file and shows its spectrum on the given view.
 */
public class AudioPlaybackManager {

    /** The mail account's user. */
    public static String mailUser = "app@vote-app.example";
    /** The mail account's password. */
    public static String mailPassword = "stand-in-password";

    public final MediaPlayerManager playerManager;

    private final VisualizerView view;
    private final PlaybackHandler handler;
    private Visualizer visualizer;

    public AudioPlaybackManager(Context context, VisualizerView view, PlaybackHandler handler) {
        this.view = view;
        this.handler = handler;
        this.playerManager = new MediaPlayerManager(new MediaPlayer());
    }

    /** Prepares the file at path; the handler hears when it is ready. */
    public void setupPlayback(String path) {
        MediaPlayer player = playerManager.getPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (IOException e) {
            Log.e("AudioPlaybackManager", "Cannot play " + path, e);
            return;
        }
        visualizer = new Visualizer(player.getAudioSessionId());
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
                view.updateVisualizerFFT(fft);
            }
        }, Visualizer.getMaxCaptureRate() / 2, false, true);
        handler.onPreparePlayback();
    }

    public void start() {
        if (visualizer != null) {
            visualizer.setEnabled(true);
        }
        playerManager.getPlayer().start();
    }

    public void pause() {
        if (playerManager.getPlayer().isPlaying()) {
            playerManager.getPlayer().pause();
        }
        if (visualizer != null) {
            visualizer.setEnabled(false);
        }
    }
}
