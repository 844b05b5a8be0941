package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennevel.deinewahl.resources.R;

import org.robolectric.shadows.ShadowToast;

/** The rules that every web screen of the app keeps: links, errors and its back toolbar. */
public final class WebScreens {

    /** Runs a visit through the screen's WebView client and checks each rule on the way. */
    public static void checkRules(Activity activity, WebView webView, String portal) {
        // The screen's own client is driven directly: its callbacks are called by hand, and no
        // page is really fetched.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        Toolbar webToolbar = (Toolbar) activity.findViewById(R.id.webviewToolbar);

        // The back toolbar is hidden on the first page and shows from the second; back to the
        // first, it hides, and that page counts as the first again.
        finish(client, webView, portal + "/first");
        assertEquals(View.GONE, webToolbar.getVisibility());
        // The two history entries give the WebView a page to go back to when /second finishes.
        shadowOf(webView).pushEntryToHistory(portal + "/first");
        shadowOf(webView).pushEntryToHistory(portal + "/second");
        finish(client, webView, portal + "/second");
        assertEquals(View.VISIBLE, webToolbar.getVisibility());
        // The tap must hide the toolbar at once, before the first page finishes loading again.
        Ui.clickNavigation(webToolbar);
        assertEquals(View.GONE, webToolbar.getVisibility());
        finish(client, webView, portal + "/first");
        assertEquals(View.GONE, webToolbar.getVisibility());

        // Portal links stay, as https with mobileapp=yes, loaded once in that form.
        assertTrue(client.shouldOverrideUrlLoading(webView, portal.replace("https:", "http:") + "/seite"));
        assertEquals(portal + "/seite?mobileapp=yes", shadowOf(webView).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(webView, portal + "/index.php?id=4"));
        assertEquals(portal + "/index.php?id=4&mobileapp=yes", shadowOf(webView).getLastLoadedUrl());

        // A mail link goes to a mail app, any other link to the browser.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto: info@example.org "));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("info@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://www.example.org/x"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.org/x", view.getDataString());

        // With no app for a link, the screen says so and stays.
        shadowOf(activity.getApplication()).checkActivities(true);
        for (String link : new String[] {"mailto:info@example.org", "unbekannt:x"}) {
            // The reset ensures Ui.toast reads this link's toast, not the one from the previous
            // link.
            ShadowToast.reset();
            assertTrue(client.shouldOverrideUrlLoading(webView, link));
            assertEquals("Keine passende App gefunden", Ui.toast());
        }
        shadowOf(activity.getApplication()).checkActivities(false);

        // A failed host lookup shows the retry button, which loads the failing page again.
        View retry = activity.findViewById(R.id.reload);
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", portal + "/failed");
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        // The tap hides the button and reloads the failing URL itself, not the portal's start
        // page.
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(portal + "/failed", shadowOf(webView).getLastLoadedUrl());
    }

    private static void finish(WebViewClient client, WebView webView, String url) {
        client.onPageStarted(webView, url, null);
        client.onPageFinished(webView, url);
    }
}
