/*
 * Stand-in for part of AndroidRecordingLibrary (com.skd.androidrecording), which no registry
 * serves: holds the playback manager's MediaPlayer.
 */
package com.skd.androidrecording.video;

import android.media.MediaPlayer;

public class MediaPlayerManager {

    private final MediaPlayer player;

    public MediaPlayerManager(MediaPlayer player) {
        this.player = player;
    }

    public MediaPlayer getPlayer() {
        return player;
    }
}
