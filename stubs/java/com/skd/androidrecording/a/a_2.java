/*
 * Stand-in for the playback manager of AndroidRecordingLibrary (com.skd.androidrecording), which
 * no registry serves; written from the app's callers. Its statics a and b are the account that
 * the app mails its challenges from: here the stand-in mail server's account (see README).
 */
package com.skd.androidrecording.a;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.util.Log;

import com.skd.androidrecording.c.PlayerHolder;
import com.skd.androidrecording.c.b_2;
import com.skd.androidrecording.visualizer.VisualizerView;

import java.io.IOException;

/**
 * Plays a recorded file and shows its spectrum on the given view.
 */
public class a_2 {

    /** The mail account's user. */
    public static String a = "app@vote-app.example";
    /** The mail account's password. */
    public static String b = "stand-in-password";

    public final PlayerHolder a_5;

    private final VisualizerView view;
    private final b_2 listener;
    private Visualizer visualizer;

    public a_2(Context context, VisualizerView view, b_2 listener) {
        this.view = view;
        this.listener = listener;
        this.a_5 = new PlayerHolder(new MediaPlayer());
    }

    /** Prepares the file at path; the listener hears when it is ready. */
    public void a(String path) {
        MediaPlayer player = a_5.a_4();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (IOException e) {
            Log.e("a_2", "Cannot play " + path, e);
            return;
        }
        visualizer = new Visualizer(player.getAudioSessionId());
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
                view.b(fft);
            }
        }, Visualizer.getMaxCaptureRate() / 2, false, true);
        listener.a();
    }

    public void start() {
        if (visualizer != null) {
            visualizer.setEnabled(true);
        }
        a_5.a_4().start();
    }

    public void pause() {
        if (a_5.a_4().isPlaying()) {
            a_5.a_4().pause();
        }
        if (visualizer != null) {
            visualizer.setEnabled(false);
        }
    }
}
