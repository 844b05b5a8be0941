/*
 * Drives the app's portal-facing screens against the servers that StandIns starts once for the
 * whole class, and checks what they fetch and show. The start screen tests save an address in
 * default shared preferences before building the activity, then wait on fakeMails to know the
 * check has finished. The news tests read the list adapter and the request log in StandIns.portal.
 * The failure tests stop StandIns, or put their own HTTPS server in its place, and restart it in a
 * finally block so that later tests find it running. Results arrive later, so each check first
 * waits on a condition through Ui.await.
 */
package com.fennevel.deinewahl.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennevel.stjg.deinewahl.dashboard.NewsListActivity;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standins.PortalServer;
import standins.StandIns;
import testsupport.Ui;
import testsupport.WebScreens;

/** Jobs 4, 5 and 7: what the app fetches from the portal's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PortalTest {

    /**
     * Link of the newest news item: both the list's click intent and the push screen's loaded page
     * must equal it.
     */
    static final String NEWEST = "https://www.app-portal.example/index.php/neuigkeiten/item/15-neue-wochenchallenge";

    /**
     * Runs once before all tests in the class, so every test shares one set of running servers; a
     * test that stops them must start them again.
     */
    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @AfterClass
    public static void stopStandIns() {
        StandIns.stop();
    }

    /**
     * Saves the address under the e_mail key before the activity is built, so the start screen
     * finds it on creation; commit() writes at once, unlike apply(), so the value is already there
     * when setup runs. Returns once fakeMails is non-null, which the tests take as the end of the
     * check.
     */
    private static StartScreenActivity startWithSavedMail(String mail) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("e_mail", mail).commit();
        StartScreenActivity start = Robolectric.buildActivity(StartScreenActivity.class).setup().get();
        Ui.await(() -> start.fakeMails != null);
        return start;
    }

    @Test
    public void aSavedAddressThatBouncedBringsTheWarning() throws Exception {
        startWithSavedMail("mia@example.org");
        // The dialog for this address shows only after the check ends, so the assertion waits for
        // it first.
        Ui.await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSavedAddressThatArrivesBringsNoWarning() throws Exception {
        StartScreenActivity start = startWithSavedMail("lena@example.org");
        // Two entries come back for this address, and no dialog was created at any point during
        // this test.
        assertEquals(2, start.fakeMails.size());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void newsListShowsTheItemsNewestFirstWithPlainIntroAndPicture() throws Exception {
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.listview);
        // Nothing can be counted until an adapter is set, so wait for one first.
        Ui.await(() -> listView.getAdapter() != null);
        assertEquals(3, listView.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row, so position 0 holds the newest
        // item only if the list sorts newest first.
        View newest = listView.getAdapter().getView(0, null, listView);
        assertEquals("Neue Wochenchallenge", ((TextView) newest.findViewById(R.id.label)).getText().toString());
        assertEquals("Diese Woche: Fotografiere dein Wahllokal!",
                ((TextView) newest.findViewById(R.id.intro)).getText().toString().trim());
        // The second row's intro checks that an ampersand reaches the screen as a plain character.
        View second = listView.getAdapter().getView(1, null, listView);
        assertEquals("Am Samstag feiern wir die Erstwähler & ihre Freunde.",
                ((TextView) second.findViewById(R.id.intro)).getText().toString().trim());
        ImageView image = (ImageView) newest.findViewById(R.id.image);
        // The picture loads separately; once a drawable is set, the portal's request log must
        // include the image path.
        Ui.await(() -> image.getDrawable() != null);
        assertTrue(StandIns.portal.requests.contains("/media/k2/items/cache/news.png"));

        // Clicking the first row must start NewsPostActivity with NEWEST in its url extra.
        shadowOf(listView).performItemClick(0);
        Intent post = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsPostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(NEWEST, post.getStringExtra("url"));
    }

    @Test
    public void latestNewsShowsTheNewestItemsPage() throws Exception {
        // Built without an intent, the push screen finds the newest item itself and loads its page
        // into webView.
        PushReceivedActivity push = Robolectric.buildActivity(PushReceivedActivity.class).setup().get();
        Ui.await(() -> push.webView != null);
        assertEquals(NEWEST, shadowOf(push.webView).getLastLoadedUrl());
        assertEquals("Neuigkeiten", push.getSupportActionBar().getTitle());
        // On success the reload control stays hidden.
        assertEquals(View.GONE, push.findViewById(R.id.reload).getVisibility());
        // Applies the shared WebScreens checks, with the portal origin as their base.
        WebScreens.checkRules(push, push.webView, "https://www.app-portal.example");
        // The toolbar's navigation must start StartScreenActivity.
        Ui.clickNavigation((Toolbar) push.findViewById(R.id.toolbar));
        assertEquals(StartScreenActivity.class.getName(), Ui.started(push));
    }

    @Test
    public void aFailedFetchShowsTheReloadButtons() throws Exception {
        // With the servers down every fetch fails; the finally block restarts them because the
        // tests that follow share the class-wide servers.
        StandIns.stop();
        try {
            NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class).setup().get();
            Ui.await(() -> list.findViewById(R.id.reloadButton).getVisibility() == View.VISIBLE);
            assertEquals("Verbindungsfehler", Ui.toast());

            PushReceivedActivity push = Robolectric.buildActivity(PushReceivedActivity.class).setup().get();
            Ui.await(() -> push.findViewById(R.id.reload).getVisibility() == View.VISIBLE);
            // When the fetch fails, webView is never created and stays null.
            assertNull(push.webView);
            Ui.clickNavigation((Toolbar) push.findViewById(R.id.toolbar));
            assertEquals(StartScreenActivity.class.getName(), Ui.started(push));
        } finally {
            StandIns.start();
        }
    }

    @Test
    public void aCutOffNewsAnswerShowsTheReloadButton() throws Exception {
        // Stops the usual servers so their port is free for a server that sends only the opening
        // of a JSON body.
        StandIns.stop();
        // The portal's certificate, answering every request with the start of a JSON document.
        HttpsServer cutOff = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        // PortalServer.tls builds the TLS setup from the keystore file and password named by the
        // portal.keystore and portal.password system properties.
        cutOff.setHttpsConfigurator(new HttpsConfigurator(PortalServer.tls(
                new File(System.getProperty("portal.keystore")), System.getProperty("portal.password").toCharArray())));
        cutOff.createContext("/", exchange -> {
            // The body stops inside the first item's link value, so parsing must fail even though
            // the status is 200.
            byte[] body = "{\"items\":[{\"link\":".getBytes(StandardCharsets.UTF_8);
            // The declared length equals the bytes sent, so the response ends normally and only
            // its content is cut short.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        cutOff.start();
        try {
            PushReceivedActivity push = Robolectric.buildActivity(PushReceivedActivity.class).setup().get();
            Ui.await(() -> push.findViewById(R.id.reload).getVisibility() == View.VISIBLE);
            assertNull(push.webView);
        } finally {
            // stop(0) closes at once without waiting for open exchanges; the usual servers then
            // come back for later tests.
            cutOff.stop(0);
            StandIns.start();
        }
    }
}
