/*
 * Opens each portal web screen with a url extra, checks that it loads exactly that page and titles
 * its toolbar, then checks closing, the rules shared through WebScreens, and the links out of the
 * information and impressum screens. open and checkClose hold the steps common to every screen,
 * and shows searches a view tree for a label. Two origins are in use, and checkRules is given the
 * one that matches the screen's page.
 */
package com.fennevel.deinewahl.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fennevel.stjg.deinewahl.dashboard.EventsScreenActivity;
import com.fennevel.stjg.deinewahl.dashboard.ForumScreenActivity;
import com.fennevel.stjg.deinewahl.dashboard.InformationScreenActivity;
import com.fennevel.stjg.deinewahl.dashboard.PartnersScreenActivity;
import com.mikepenz.aboutlibraries.ui.LibsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Ui;
import testsupport.WebScreens;

/** Jobs 6, 8, 9 and 10: the screens that show the portal's pages. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    static final String PORTAL = "https://www.app-portal.example";
    static final String YOUTH_PORTAL = "https://www.youth-portal.example";

    /**
     * Passes the page through the url extra, then asserts that the WebView loaded that same string
     * and that the toolbar shows title, before any check that is specific to the screen.
     */
    private static <T extends AppCompatActivity> T open(Class<T> screen, String title, String page) {
        Intent intent = new Intent().putExtra("url", page);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webView);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        assertEquals(title, ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        return activity;
    }

    /**
     * Clicks the toolbar's navigation and expects the activity to finish.
     */
    private static void checkClose(Activity activity) {
        Ui.clickNavigation((Toolbar) activity.findViewById(R.id.toolbar));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newsPostShowsItsItemAndKeepsTheRules() {
        NewsPostActivity post = open(NewsPostActivity.class, "Neuigkeiten", PORTAL + "/index.php/neuigkeiten/item/9");
        WebScreens.checkRules(post, (WebView) post.findViewById(R.id.webView), PORTAL);
        checkClose(post);
    }

    @Test
    public void eventsShowsItsPageAndKeepsTheRules() {
        // The page's mobileapp=yes query must reach the WebView unchanged.
        EventsScreenActivity events = open(EventsScreenActivity.class, "Termine", YOUTH_PORTAL + "/index.php/events-2?mobileapp=yes");
        WebScreens.checkRules(events, (WebView) events.findViewById(R.id.webView), YOUTH_PORTAL);
        checkClose(events);
    }

    @Test
    public void forumInformationAndPartnersShowTheirPages() {
        open(ForumScreenActivity.class, "Forum", YOUTH_PORTAL + "/index.php/forum?mobileapp=yes");
        open(PartnersScreenActivity.class, "Partner", YOUTH_PORTAL + "/index.php/partner?mobileapp=yes");
        InformationScreenActivity information = open(InformationScreenActivity.class, "Informationen",
                YOUTH_PORTAL + "/index.php/information?mobileapp=yes");
        Toolbar toolbar = (Toolbar) information.findViewById(R.id.toolbar);
        // Fires the first item of the toolbar menu by its id, which must open
        // ImpressumScreenActivity.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        assertEquals(ImpressumScreenActivity.class.getName(), Ui.started(information));
    }

    /**
     * A 2000dp tall screen gives the licences list enough height for both library names to be laid
     * out as views.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void impressumShowsItsPageAndTheLicences() throws Exception {
        ImpressumScreenActivity impressum = open(ImpressumScreenActivity.class, "Impressum",
                PORTAL + "/index.php/impressum?mobileapp=yes");
        WebScreens.checkRules(impressum, (WebView) impressum.findViewById(R.id.webView), PORTAL);

        // The licences button must start LibsActivity, and building that activity from the same
        // intent shows the list.
        impressum.findViewById(R.id.licenses).performClick();
        Intent licences = shadowOf(impressum).getNextStartedActivity();
        assertEquals(LibsActivity.class.getName(), licences.getComponent().getClassName());
        LibsActivity list = Robolectric.buildActivity(LibsActivity.class, licences).setup().get();
        // Waits until both library names appear as text somewhere in the window.
        Ui.await(() -> shows(list.getWindow().getDecorView(), "SimpleToast")
                && shows(list.getWindow().getDecorView(), "AndroidRecordingLibrary"));
        checkClose(impressum);
    }

    /**
     * Depth-first search of the view tree, children in index order, for a TextView whose text
     * equals text exactly; returns true at the first match and false if none is found.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
