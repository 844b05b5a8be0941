/*
 * Stand-in for the playback callback of AndroidRecordingLibrary (com.skd.androidrecording),
 * which no registry serves; written from the app's callers.
 */
package com.skd.androidrecording.video;

/**
 * Told when a file is prepared and ready to play.
 */
public interface PlaybackHandler {

    void onPreparePlayback();
}
