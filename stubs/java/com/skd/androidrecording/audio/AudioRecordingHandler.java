/*
 * Stand-in for the recording callbacks of AndroidRecordingLibrary (com.skd.androidrecording),
 * which no registry serves; written from the app's callers.
 */
package com.skd.androidrecording.audio;

/**
 * What a recording reports: its spectrum while it runs, then how it ended.
 */
public interface AudioRecordingHandler {

    /** The spectrum of the samples just read, one byte a band. */
    void onFftDataCapture(byte[] data);

    /** The recording is stopped and its file written. */
    void onRecordSuccess();

    /** The microphone could not be read. */
    void onRecordingError();

    /** The file could not be written. */
    void onRecordSaveError();
}
