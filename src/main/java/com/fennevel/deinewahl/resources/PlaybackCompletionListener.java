/*
 * When a recording finishes playing, pauses the playback manager and resets the play button label
 * and both playback flags, so the next tap starts playback afresh.
 */
package com.fennevel.deinewahl.resources;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final RecordingPlayListener holder;

    PlaybackCompletionListener(RecordingPlayListener holder) {
        this.holder = holder;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        holder.activity.playbackManager.pause();
        holder.activity.playButton.setText("Abspielen");
        holder.activity.isPlaying = false;
        holder.activity.isStopped = false;
    }
}
