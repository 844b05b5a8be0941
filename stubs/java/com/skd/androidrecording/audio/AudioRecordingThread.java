/*
 * Stand-in for the recording thread of AndroidRecordingLibrary (com.skd.androidrecording), which
 * no registry serves; written from the app's callers.
 */
package com.skd.androidrecording.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records 16-bit mono PCM from the microphone into a WAV file, reporting each buffer's spectrum
 * and the outcome to its callbacks.
 */
public class AudioRecordingThread extends Thread {

    private static final int SAMPLE_RATE = 44100;
    private static final int BANDS = 32;

    private final String fileName;
    private final AudioRecordingHandler callbacks;
    private volatile boolean recording = true;

    public AudioRecordingThread(String fileName, AudioRecordingHandler callbacks) {
        this.fileName = fileName;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 4096);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            callbacks.onRecordingError();
            return;
        }
        short[] samples = new short[bufferSize / 2];
        byte[] bytes = new byte[samples.length * 2];
        try (RandomAccessFile out = new RandomAccessFile(fileName, "rw")) {
            out.setLength(0);
            out.write(new byte[44]);
            record.startRecording();
            while (recording) {
                int read = record.read(samples, 0, samples.length);
                if (read < 0) {
                    callbacks.onRecordingError();
                    return;
                }
                for (int i = 0; i < read; i++) {
                    bytes[2 * i] = (byte) samples[i];
                    bytes[2 * i + 1] = (byte) (samples[i] >> 8);
                }
                out.write(bytes, 0, read * 2);
                callbacks.onFftDataCapture(spectrum(samples, read));
            }
            writeHeader(out, (int) out.length() - 44);
        } catch (IOException e) {
            callbacks.onRecordSaveError();
            return;
        } finally {
            record.release();
        }
        callbacks.onRecordSuccess();
    }

    /** Ends the recording and waits until its file is written. */
    public void stopRecording() {
        recording = false;
        try {
            join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The magnitudes of BANDS frequency bands of the samples, each scaled to 0..127. */
    static byte[] spectrum(short[] samples, int count) {
        byte[] bands = new byte[BANDS];
        for (int k = 0; k < BANDS && count > 0; k++) {
            double re = 0, im = 0;
            for (int n = 0; n < count; n++) {
                double angle = 2 * Math.PI * (k + 1) * n / (2.0 * BANDS);
                re += samples[n] * Math.cos(angle);
                im -= samples[n] * Math.sin(angle);
            }
            double magnitude = Math.hypot(re, im) / count / 32768.0;
            bands[k] = (byte) Math.min(127, Math.round(magnitude * 127 * 4));
        }
        return bands;
    }

    private static void writeHeader(RandomAccessFile out, int dataLength) throws IOException {
        out.seek(0);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes(36 + dataLength));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes(dataLength));
    }
}
