/*
 * Checks the sound recording screen end to end: recording, the WAV file it writes, playback and
 * mailing. setUp starts StandIns, saves a user name and address, and swaps the microphone for a
 * source that counts up, so every sample equals its own index and the file can be checked sample
 * by sample. The source and the tests share the fed counter, and the tests wait on it to know that
 * recording has run. tearDown cancels any recording task and stops recording before it stops
 * StandIns.
 */
package com.fennevel.deinewahl.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;

import com.icegreen.greenmail.util.GreenMailUtil;
import com.skd.androidrecording.audio.AudioPlaybackManager;

import jakarta.mail.internet.MimeMessage;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standins.StandIns;
import testsupport.Ui;

/** Job 16: the sound challenge records, plays back and mails a recording. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {

    /** The samples that the microphone gave, each the count of samples before it. */
    final AtomicInteger fed = new AtomicInteger();
    /**
     * Built fresh in setUp; tests press its buttons and read its fields directly.
     */
    RecordingSoundActivity screen;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user_name", "Lena").putString("e_mail", "lena@example.org").commit();
        // Each read hands out up to 441 samples, 10 ms of sound at 44100 Hz, and the 10 ms sleep
        // keeps recording near real-time pace.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
                int count = Math.min(size, 441);
                for (int i = 0; i < count; i++) {
                    // The short cast wraps after 32767, the same as the (short) i cast used when
                    // the file is checked.
                    data[offset + i] = (short) fed.getAndIncrement();
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // Sets the interrupt flag again, because the sleep cleared it, so the caller
                    // can still see it.
                    Thread.currentThread().interrupt();
                }
                return count;
            }
        });
        screen = Robolectric.buildActivity(RecordingSoundActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Guards against a screen where no recording task exists.
        if (screen.recordingTask != null) {
            screen.recordingTask.cancel(true);
        }
        screen.stopRecording();
        StandIns.stop();
    }

    /**
     * Starts and stops one recording and checks that the button label flips each way; waiting
     * until more than 2000 samples are fed means at least five 441-sample reads have been taken.
     */
    private void record() throws Exception {
        screen.recordButton.performClick();
        assertEquals("Stop", screen.recordButton.getText().toString());
        Ui.await(() -> fed.get() > 2000);
        screen.recordButton.performClick();
        assertEquals("Aufnehmen", screen.recordButton.getText().toString());
    }

    @Test
    public void recordingWritesTheMicrophonesSamplesAndOffersPlayAndSend() throws Exception {
        assertEquals(View.GONE, screen.playButton.getVisibility());
        record();
        assertEquals(View.VISIBLE, screen.playButton.getVisibility());
        assertEquals(View.VISIBLE, screen.sendButton.getVisibility());

        // Reads the whole file as little-endian, the byte order WAV uses for its header fields.
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(new File(screen.fileName).toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav.array(), 0, 4));
        assertEquals("WAVE", new String(wav.array(), 8, 4));
        // In the 44-byte header, offset 24 holds the sample rate, 34 the bits per sample and 40
        // the data size in bytes, which is halved here for 16-bit samples.
        assertEquals(44100, wav.getInt(24));
        assertEquals(16, wav.getShort(34));
        int samples = wav.getInt(40) / 2;
        // Every sample fed must have been written: none lost and none added after the stop.
        assertEquals(fed.get(), samples);
        // For example, sample 3 lies at byte 44 + 2 * 3 = 50 and must read 3.
        for (int i = 0; i < samples; i++) {
            assertEquals((short) i, wav.getShort(44 + 2 * i));
        }
    }

    @Test
    public void playSwitchesToStopAndASecondTapPauses() throws Exception {
        record();
        // Registers the recorded file as 1000 ms of media with no preparation delay, so the shadow
        // player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(screen.fileName), new ShadowMediaPlayer.MediaInfo(1000, 0));
        screen.playButton.performClick();
        assertEquals("Stop", screen.playButton.getText().toString());
        assertEquals(View.VISIBLE, screen.playbackVisualizer.getVisibility());
        assertEquals(View.GONE, screen.recordVisualizer.getVisibility());
        assertTrue(screen.playbackManager.playerManager.getPlayer().isPlaying());

        // Keeps the manager used for playing, so the check below also covers that player if the
        // second tap puts a new manager in its place.
        AudioPlaybackManager first = screen.playbackManager;
        screen.playButton.performClick();
        assertEquals("Abspielen", screen.playButton.getText().toString());
        assertFalse(screen.playbackManager.playerManager.getPlayer().isPlaying());
        assertFalse(first.playerManager.getPlayer().isPlaying());
    }

    @Test
    public void sendingMailsTheRecordingAndAFailureBringsSendBack() throws Exception {
        record();
        // Only the mail server stops, so the first send fails; the full stop and start below bring
        // everything back before the retry.
        StandIns.mail.stop();
        screen.sendButton.performClick();
        // The record button is hidden while sending.
        assertEquals(View.GONE, screen.recordButton.getVisibility());
        Ui.await(() -> screen.sendButton.getVisibility() == View.VISIBLE);
        assertEquals("Fehler beim Versand", Ui.toast());

        StandIns.stop();
        StandIns.start();
        screen.sendButton.performClick();
        Ui.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(StartScreenActivity.class.getName(), Ui.started(screen));
        MimeMessage mail = StandIns.mail.getReceivedMessages()[0];
        assertEquals("Deine Wahl Android - Aufnahme", mail.getSubject());
        String body = GreenMailUtil.getBody(mail);
        assertTrue(body.contains("filename=aufnahme.wav"));
        byte[] wav = Files.readAllBytes(new File(screen.fileName).toPath());
        // The encoded body is broken into lines, so whitespace is removed before looking for the
        // full base64 encoding of the file.
        assertTrue(body.replaceAll("\\s", "").contains(Base64.getEncoder().encodeToString(wav)));
    }

    @Test
    public void theTimeoutStopsARunningRecordingAndLeavesAStoppedOneAlone() throws Exception {
        // Starts recording without stopping it, so the timeout path is what ends it.
        screen.recordButton.performClick();
        Ui.await(() -> fed.get() > 0);
        // Calls the task's completion hook directly with false, as the timeout would; the recorder
        // must stop, recordingThread must be cleared and the file must grow past its 44-byte
        // header.
        screen.recordingTask.onPostExecute(false);
        assertEquals("Aufnehmen", screen.recordButton.getText().toString());
        assertEquals(View.VISIBLE, screen.sendButton.getVisibility());
        assertNull(screen.recordingThread);
        assertTrue(new File(screen.fileName).length() > 44);

        // Hiding send and calling the hook again shows that a second timeout, with nothing
        // recording, changes no views.
        screen.sendButton.setVisibility(View.GONE);
        screen.recordingTask.onPostExecute(false);
        assertEquals(View.GONE, screen.sendButton.getVisibility());
    }
}
