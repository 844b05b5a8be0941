/*
 * Starts and stops the stand-ins for the hosts that can't be had here: the portal's web backend
 * (PortalServer) and the mail server (GreenMail on 127.0.0.1:587 with the app's mail account).
 */
package standins;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.skd.androidrecording.audio.AudioPlaybackManager;

import java.io.File;

public final class StandIns {

    public static PortalServer portal;
    public static GreenMail mail;

    public static void start() throws Exception {
        portal = new PortalServer(new File(System.getProperty("portal.data")),
                new File(System.getProperty("portal.keystore")), System.getProperty("portal.password").toCharArray());
        mail = new GreenMail(new ServerSetup(587, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        mail.setUser(AudioPlaybackManager.mailUser, AudioPlaybackManager.mailUser, AudioPlaybackManager.mailPassword);
        mail.start();
    }

    public static void stop() {
        if (portal != null) {
            portal.stop();
            portal = null;
        }
        if (mail != null) {
            mail.stop();
            mail = null;
        }
    }
}
