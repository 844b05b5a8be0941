/*
 * Stand-in for the playback callback of AndroidRecordingLibrary (com.skd.androidrecording),
 * which no registry serves; written from the app's callers.
 */
package com.skd.androidrecording.c;

/**
 * Told when a file is prepared and ready to play.
 */
public interface b_2 {

    void a();
}
