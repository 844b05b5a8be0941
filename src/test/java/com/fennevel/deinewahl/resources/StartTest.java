/*
 * Checks the launch path: the splash screen's timed or tap-ended hand-off to StartScreenActivity,
 * the intro shown only on first start, and the start screen's navigation. Each test builds
 * activities through Robolectric and reads the intents they start through shadowOf and Ui.started.
 * The intro test depends on state left by the first start, so its two builds must stay in this
 * order.
 */
package com.fennevel.deinewahl.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;

import com.fennevel.stjg.deinewahl.challenges.ChallengesScreenActivity;
import com.fennevel.stjg.deinewahl.dashboard.EventsScreenActivity;
import com.fennevel.stjg.deinewahl.dashboard.ForumScreenActivity;
import com.fennevel.stjg.deinewahl.dashboard.InformationScreenActivity;
import com.fennevel.stjg.deinewahl.dashboard.NewsListActivity;
import com.fennevel.stjg.deinewahl.dashboard.PartnersScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Ui;

/** Jobs 1 to 3: the splash, the first start's intro and the start screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensTheStartScreenAfterItsDelay() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Sleeping 2000 ms first proves nothing starts early; the await then catches the start,
        // which must come at least 2900 ms after begin.
        long begin = System.currentTimeMillis();
        Thread.sleep(2000);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Ui.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(System.currentTimeMillis() - begin >= 2900);
        assertEquals(StartScreenActivity.class.getName(), Ui.started(splash));
        // The splash must also finish itself, so going back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aTapEndsTheSplashEarly() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long begin = System.currentTimeMillis();
        // A single ACTION_DOWN at (10, 10) is enough, and the start must follow within 1000 ms.
        splash.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Ui.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(System.currentTimeMillis() - begin < 1000);
        assertEquals(StartScreenActivity.class.getName(), Ui.started(splash));
    }

    @Test
    public void firstStartShowsTheIntroOnce() {
        StartScreenActivity first = Robolectric.buildActivity(StartScreenActivity.class).setup().get();
        // peek leaves the intent queued, so getNextStartedActivity can then hand that same intent
        // to the intro.
        assertEquals(IntroActivity.class.getName(), shadowOf(first).peekNextStartedActivity().getComponent().getClassName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        intro.findViewById(R.id.start).performClick();
        assertEquals(StartScreenActivity.class.getName(), Ui.started(intro));

        // After the intro is done, a second start screen starts nothing, and Ui.started returns
        // null.
        StartScreenActivity second = Robolectric.buildActivity(StartScreenActivity.class).setup().get();
        assertNull(Ui.started(second));
    }

    @Test
    public void eachCardAndButtonOpensItsScreenAndTheToolbarCloses() {
        StartScreenActivity start = Robolectric.buildActivity(StartScreenActivity.class).setup().get();
        // Takes the intro intent that the first start launches, so the loop below reads only
        // intents caused by clicks.
        Ui.started(start);
        // Row i holds the card and the button that must both open screens[i]; for example, row 0
        // pairs the news card and news button with NewsListActivity.
        int[][] controls = {
                {R.id.news, R.id.button_news}, {R.id.challenges, R.id.button_challenges},
                {R.id.information, R.id.button_information}, {R.id.forum, R.id.button_forum},
                {R.id.events, R.id.button_events}, {R.id.partner, R.id.button_partners}};
        Class<?>[] screens = {NewsListActivity.class, ChallengesScreenActivity.class, InformationScreenActivity.class,
                ForumScreenActivity.class, EventsScreenActivity.class, PartnersScreenActivity.class};
        for (int i = 0; i < screens.length; i++) {
            for (int id : controls[i]) {
                start.findViewById(id).performClick();
                assertEquals(screens[i].getName(), Ui.started(start));
            }
        }
        assertFalse(start.isFinishing());
        // Navigation on the start screen's own toolbar finishes the activity.
        Ui.clickNavigation((Toolbar) start.findViewById(R.id.toolbar));
        assertTrue(start.isFinishing());
    }
}
