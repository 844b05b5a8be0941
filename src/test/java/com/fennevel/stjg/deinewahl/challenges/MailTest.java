/*
 * Sends picture and message challenges through the app and reads what arrives at StandIns.mail,
 * which starts and stops around each test. saveUser writes the name, address and house to default
 * shared preferences before a screen is built. awaitMail waits until the screen returns to
 * StartScreenActivity, checks the single mail's sender and recipient, then purges the mailboxes so
 * a second send in the same test again finds exactly one. The camera test plays the camera app
 * itself by writing a JPEG to the output URI and returning a result.
 */
package com.fennevel.stjg.deinewahl.challenges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.fennevel.deinewahl.resources.R;
import com.fennevel.deinewahl.resources.StartScreenActivity;
import com.icegreen.greenmail.util.GreenMailUtil;

import jakarta.mail.Message;
import jakarta.mail.internet.MimeMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import standins.MediaScanner;
import standins.StandIns;
import testsupport.Ui;

/** Jobs 14 and 15: the picture and message challenges, mailed to the stand-in mail server. */
@RunWith(RobolectricTestRunner.class)
public class MailTest {

    @Before
    public void startStandIns() throws Exception {
        StandIns.start();
    }

    @After
    public void stopStandIns() {
        StandIns.stop();
    }

    /**
     * An empty house is still saved, which covers the case where the body must leave out the house
     * line.
     */
    private static void saveUser(String house) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user_name", "Lena").putString("e_mail", "lena@example.org").putString("jugend_haus", house).commit();
    }

    /**
     * StartScreenActivity being started marks the send as finished, and only then are messages
     * read; the purge keeps the count at one for a later call.
     */
    private static MimeMessage awaitMail(Activity activity) throws Exception {
        Ui.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(StartScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        MimeMessage[] mails = StandIns.mail.getReceivedMessages();
        assertEquals(1, mails.length);
        assertEquals("lena@example.org", mails[0].getFrom()[0].toString());
        assertEquals("wochenchallenge@vote-app.example", mails[0].getRecipients(Message.RecipientType.TO)[0].toString());
        StandIns.mail.purgeEmailFromAllMailboxes();
        return mails[0];
    }

    /**
     * Types text and presses send on a fresh screen, without waiting for the result.
     */
    private static MessageScreenActivity sendMessage(String text) {
        MessageScreenActivity screen = Robolectric.buildActivity(MessageScreenActivity.class).setup().get();
        screen.messageInput.setText(text);
        screen.sendButton.performClick();
        return screen;
    }

    @Test
    public void aTypedMessageArrivesWithTheUsersData() throws Exception {
        saveUser("Jugendhaus Mitte");
        MimeMessage mail = awaitMail(sendMessage("Mein Beitrag zur Wahl"));
        assertEquals("Nachricht wurde verschickt", Ui.toast());
        assertEquals("Deine Wahl Android - Nachricht", mail.getSubject());
        String body = GreenMailUtil.getBody(mail);
        assertTrue(body.contains("Text von Lena"));
        assertTrue(body.contains("E-Mail: lena@example.org"));
        assertTrue(body.contains("Jugendhaus: Jugendhaus Mitte"));
        assertTrue(body.contains("Mein Beitrag zur Wahl"));

        // With the house now empty, the body must drop the house line entirely and still hold the
        // text.
        saveUser("");
        mail = awaitMail(sendMessage("Noch ein Beitrag"));
        body = GreenMailUtil.getBody(mail);
        assertFalse(body.contains("Jugendhaus"));
        assertTrue(body.contains("Noch ein Beitrag"));
    }

    @Test
    public void withTheMailServerDownTheSendButtonComesBack() throws Exception {
        saveUser("");
        // Only mail stops: the screen must hide send at once, then show it again with the error
        // toast, no progress bar and no started screen.
        StandIns.mail.stop();
        MessageScreenActivity screen = sendMessage("Mein Beitrag");
        assertEquals(View.GONE, screen.sendButton.getVisibility());
        Ui.await(() -> screen.sendButton.getVisibility() == View.VISIBLE);
        assertEquals("Fehler beim Versand", Ui.toast());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A retry with the server back is reported as sent.
        StandIns.stop();
        // After a full stop and start, the retried send must be the only message received.
        StandIns.start();
        screen.sendButton.performClick();
        Ui.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(StartScreenActivity.class.getName(), Ui.started(screen));
        assertEquals(1, StandIns.mail.getReceivedMessages().length);
    }

    @Test
    public void aPhotoFromTheCameraAppArrivesAsAttachment() throws Exception {
        saveUser("");
        // Registers camera 0 so the screen finds a camera; without one the button does nothing, as
        // the last test shows.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // Installs MediaScanner as the content provider for MediaStore.AUTHORITY, so calls the
        // screen makes to that authority reach it.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        TakingImageActivity screen = Robolectric.buildActivity(TakingImageActivity.class).setup().get();
        screen.takePictureButton.performClick();
        Intent capture = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app stores its photo where it was asked to.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            // An 8x8 bitmap saved as JPEG at quality 90 gives the screen a small, real image to
            // decode.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returns RESULT_OK with no data intent, so the screen must read the photo from the file
        // at the output URI.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(((ImageView) screen.findViewById(R.id.picture)).getDrawable() != null);
        assertEquals(View.VISIBLE, screen.sendPictureButton.getVisibility());

        screen.sendPictureButton.performClick();
        MimeMessage mail = awaitMail(screen);
        assertEquals("Bild wurde verschickt", Ui.toast());
        assertEquals("Deine Wahl Android - Bild", mail.getSubject());
        String body = GreenMailUtil.getBody(mail);
        assertTrue(body.contains("Bild von Lena"));
        assertTrue(body.contains("filename=challenge.jpg"));
        byte[] photo = Files.readAllBytes(new File(output.getPath()).toPath());
        // The attachment must be the exact bytes written above in base64; whitespace is removed
        // because the encoded body is wrapped.
        assertTrue(body.replaceAll("\\s", "").contains(Base64.getEncoder().encodeToString(photo)));
    }

    @Test
    public void withNoCameraTheButtonDoesNothing() {
        // No camera info is added in this test, so pressing the button must start no intent.
        TakingImageActivity screen = Robolectric.buildActivity(TakingImageActivity.class).setup().get();
        screen.takePictureButton.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
