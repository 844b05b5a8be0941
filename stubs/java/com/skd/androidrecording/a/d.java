/*
 * Stand-in for the recording callbacks of AndroidRecordingLibrary (com.skd.androidrecording),
 * which no registry serves; written from the app's callers.
 */
package com.skd.androidrecording.a;

/**
 * What a recording reports: its spectrum while it runs, then how it ended.
 */
public interface d {

    /** The spectrum of the samples just read, one byte a band. */
    void a(byte[] data);

    /** The recording is stopped and its file written. */
    void a();

    /** The microphone could not be read. */
    void b();

    /** The file could not be written. */
    void c();
}
