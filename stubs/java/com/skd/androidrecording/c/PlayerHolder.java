/*
 * Stand-in for part of AndroidRecordingLibrary (com.skd.androidrecording), which no registry
 * serves: holds the playback manager's MediaPlayer.
 */
package com.skd.androidrecording.c;

import android.media.MediaPlayer;

public class PlayerHolder {

    private final MediaPlayer player;

    public PlayerHolder(MediaPlayer player) {
        this.player = player;
    }

    public MediaPlayer a_4() {
        return player;
    }
}
