/*
 * Robolectric tests for the challenges hub, the user form and the account screen, all using the
 * default shared preferences of the test application. StandIns is started once before the class
 * and stopped after it. submit fills the three form fields and clicks confirm; the tests then
 * check the toast, the started activity or the saved keys. The account tests wait with Ui.await
 * for the asynchronous load before checking the list or the reload button.
 */
package com.fennevel.deinewahl.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennevel.stjg.deinewahl.challenges.ChallengesScreenActivity;
import com.fennevel.stjg.deinewahl.challenges.MessageScreenActivity;
import com.fennevel.stjg.deinewahl.challenges.TakingImageActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standins.StandIns;
import testsupport.Ui;

/** Jobs 11 to 13: the challenges hub, the user's data and the account's high scores. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @AfterClass
    public static void stopStandIns() {
        StandIns.stop();
    }

    /**
     * The same store the activities read through getDefaultSharedPreferences, so values written
     * here are the ones they see.
     */
    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static void saveUser(String mail) {
        // commit writes synchronously, so an activity built right after finds all three keys.
        preferences().edit().putString("user_name", "Lena").putString("e_mail", mail).putString("jugend_haus", "Jugendhaus Mitte").commit();
    }

    /**
     * Returns the same activity, so a test can submit again on it, as the malformed-input test
     * does.
     */
    private static CreateUserActivity submit(CreateUserActivity create, String name, String mail, String house) {
        ((TextView) create.findViewById(R.id.name)).setText(name);
        ((TextView) create.findViewById(R.id.email)).setText(mail);
        ((TextView) create.findViewById(R.id.house)).setText(house);
        create.findViewById(R.id.confirm).performClick();
        return create;
    }

    @Test
    public void challengesAskForUserDataFirstThenOfferEachChallenge() {
        // With no user saved, the hub must start the form and finish at once.
        ChallengesScreenActivity first = Robolectric.buildActivity(ChallengesScreenActivity.class).setup().get();
        assertEquals(CreateUserActivity.class.getName(), Ui.started(first));
        assertTrue(first.isFinishing());

        saveUser("lena@example.org");
        ChallengesScreenActivity challenges = Robolectric.buildActivity(ChallengesScreenActivity.class).setup().get();
        // buttons and screens are parallel arrays: clicking buttons[i] must start screens[i].
        int[] buttons = {R.id.takePicture, R.id.record, R.id.writeMessage, R.id.account};
        Class<?>[] screens = {TakingImageActivity.class, RecordingSoundActivity.class, MessageScreenActivity.class,
                MyAccountActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            challenges.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), Ui.started(challenges));
        }
        Ui.clickNavigation((Toolbar) challenges.findViewById(R.id.toolbar));
        assertTrue(challenges.isFinishing());
    }

    @Test
    public void aValidSubmitSavesTheUserAndOpensTheChallenges() {
        // The house ends in a space, and the assertions below expect it saved exactly as typed,
        // without trimming.
        CreateUserActivity create = submit(Robolectric.buildActivity(CreateUserActivity.class).setup().get(),
                "Tom", "tom@example.org", "Jugendhaus West ");
        assertEquals(ChallengesScreenActivity.class.getName(), Ui.started(create));
        assertEquals("Tom", preferences().getString("user_name", null));
        assertEquals("tom@example.org", preferences().getString("e_mail", null));
        assertEquals("Jugendhaus West ", preferences().getString("jugend_haus", null));

        // A second form is built to check that the saved e-mail is shown again and that cancel
        // finishes the screen.
        CreateUserActivity again = Robolectric.buildActivity(CreateUserActivity.class).setup().get();
        assertEquals("tom@example.org", ((TextView) again.findViewById(R.id.email)).getText().toString());
        again.findViewById(R.id.cancel).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void aMalformedMailOrAnEmptyNameSavesNothing() {
        // A mail with nothing after the at sign is checked first, then an empty name with a valid
        // mail; each gets its own toast.
        CreateUserActivity create = submit(Robolectric.buildActivity(CreateUserActivity.class).setup().get(),
                "Tom", "tom@", "");
        assertEquals("E-Mail nicht g\u00fcltig", ShadowToast.getTextOfLatestToast());
        submit(create, "", "tom@example.org", "");
        assertEquals("Daten nicht vollst\u00e4ndig", ShadowToast.getTextOfLatestToast());
        // Neither submit may start a screen or save an e-mail.
        assertNull(Ui.started(create));
        assertNull(preferences().getString("e_mail", null));
    }

    @Test
    public void anEmptyHouseIsSavedOnlyWhenComingFromTheAccount() throws Exception {
        saveUser("lena@example.org");
        // Opened the normal way, the form keeps the saved house when the house field is empty.
        submit(Robolectric.buildActivity(CreateUserActivity.class).setup().get(), "Lena", "lena@example.org", "");
        assertEquals("Jugendhaus Mitte", preferences().getString("jugend_haus", null));

        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        account.findViewById(R.id.changeUserData).performClick();
        // Built from the intent the account screen actually started, so it runs after the
        // change-user-data listener.
        CreateUserActivity create = Robolectric.buildActivity(CreateUserActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        // reopened is true only because the account path set Application.pendingUserSetup; after
        // the submit an empty house is saved and reopened is false.
        assertTrue(create.reopened);
        submit(create, "Lena", "lena@example.org", "");
        assertEquals("", preferences().getString("jugend_haus", null));
        assertFalse(create.reopened);
    }

    @Test
    public void myAccountListsTheHighScoresRanked() throws Exception {
        saveUser("lena@example.org");
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        ListView listView = (ListView) account.findViewById(R.id.listview);
        // The scores load asynchronously, so the test waits until the list has an adapter.
        Ui.await(() -> listView.getAdapter() != null);
        ListAdapter scores = listView.getAdapter();
        // Each row gives place, name and points, in rank order.
        String[][] expected = {{"1", "Tom", "340 Punkte"}, {"2", "Jonas", "210 Punkte"}, {"3", "Lena", "120 Punkte"},
                {"4", "Mia", "75 Punkte"}};
        assertEquals(expected.length, scores.getCount());
        for (int i = 0; i < expected.length; i++) {
            View row = scores.getView(i, null, listView);
            assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.place)).getText().toString());
            assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.name)).getText().toString());
            assertEquals(expected[i][2], ((TextView) row.findViewById(R.id.points)).getText().toString());
        }
        assertEquals(View.GONE, account.findViewById(R.id.loadingBar).getVisibility());
        Ui.clickNavigation((Toolbar) account.findViewById(R.id.toolbar));
        assertTrue(account.isFinishing());
    }

    @Test
    public void anUnknownMailShowsTheReloadButton() throws Exception {
        saveUser("nobody@example.org");
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // An unknown mail must end with the reload button visible, no adapter on the list and the
        // connection-error toast.
        Ui.await(() -> account.reloadButton.getVisibility() == View.VISIBLE);
        assertNull(((ListView) account.findViewById(R.id.listview)).getAdapter());
        assertEquals("Verbindungsfehler", Ui.toast());
    }
}
