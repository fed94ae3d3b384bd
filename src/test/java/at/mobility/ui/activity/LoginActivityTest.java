/*
 * Drives the login flow through real activities against the stub backend: LoginActivity is opened
 * from MainActivity's toolbar menu, credentials are submitted, and the Realm key-value store,
 * toasts and menu visibility are checked. Each test starts with the stubs up and stored
 * credentials cleared, and Activities.endAll tears down its activities afterwards. The
 * package-visible helpers logIn, openLogin, submit and menuShows can be reused by other activity
 * tests. submit waits until the activity finishes or a toast appears, which is how every outcome
 * is detected.
 */
package at.mobility.ui.activity;

import android.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import at.mobility.Activities;
import at.mobility.Await;
import at.mobility.data.realm.RealmProvider;
import at.mobility.data.realm.model.KeyValueDao;
import at.mobility.stubs.StubServers;

import ch.swift.lilli.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void endActivities() {
        Activities.endAll();
    }

    /** Servers up and nobody logged in: the Realm file outlives a test. */
    @Before
    public void loggedOut() {
        StubServers.startAll();
        // Clearing needs an open Realm; commitAndClose writes the change and releases it before
        // the test opens its own.
        RealmProvider provider = new RealmProvider();
        KeyValueDao.clearCredentials(provider.obtainRealm(RuntimeEnvironment.getApplication()));
        provider.commitAndClose(RuntimeEnvironment.getApplication());
    }

    @Test
    public void confirmedAccountLogsInFromTheMenuAndLogsOut() {
        // setup keeps the controller, so logIn can pause and resume the home screen around the
        // login.
        ActivityController<MainActivity> home = Activities.setup(MainActivity.class, null);
        MainActivity main = home.get();
        logIn(home, "anna.berger@example.com", "Sonne2016");
        assertEquals("anna.berger@example.com", KeyValueDao.getEmail(main.realm));
        // The stored session token starts with auth_imob=.
        assertTrue(KeyValueDao.getSessionToken(main.realm).startsWith("auth_imob="));
        assertFalse(menuShows(main, R.id.action_login));
        assertTrue(menuShows(main, R.id.action_profile));

        shadowOf(main).clickMenuItem(R.id.action_logout);
        // Logout ends asynchronously, so the menu is awaited before the store is checked.
        Await.until("logout", () -> !menuShows(main, R.id.action_logout));
        assertNull(KeyValueDao.getEmail(main.realm));
        assertNull(KeyValueDao.getSessionToken(main.realm));
        assertTrue(menuShows(main, R.id.action_login));
    }

    @Test
    public void newEmailCreatesAnUnconfirmedAccountWhoseMailCanBeSentAgain() {
        MainActivity main = Activities.start(MainActivity.class, null);
        LoginActivity login = openLogin(main);
        // nanoTime gives a new address on every run, so this always creates a fresh account.
        String email = "neu" + System.nanoTime() + "@example.com";
        submit(login, email, "Wolke2016");
        // A new account finishes login without storing anything in MainActivity and starts
        // LoginCreatedActivity, built here from that intent.
        assertTrue(login.isFinishing());
        assertFalse(main.hasKeyValueStore());
        LoginCreatedActivity created = Activities.start(LoginCreatedActivity.class,
                shadowOf(login).getNextStartedActivity());

        created.findViewById(R.id.loginCreated_textView_resend).performClick();
        Await.until("resend", () -> ShadowToast.getLatestToast() != null);
        assertEquals("The e-mail has been sent again.", ShadowToast.getTextOfLatestToast());
        created.findViewById(R.id.loginCreated_button_ok).performClick();
        assertTrue(created.isFinishing());

        // Logging in again before the address is confirmed gives the confirmation toast.
        submit(openLogin(main), email, "Wolke2016");
        assertEquals("Please confirm your e-mail address first.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordUnconfirmedEmailAndNoServerShowTheirMessages() throws Exception {
        LoginActivity login = openLogin(Activities.start(MainActivity.class, null));
        submit(login, "anna.berger@example.com", "Mond2016");
        assertEquals("Wrong e-mail address or password.", ShadowToast.getTextOfLatestToast());
        submit(login, "neu.kunde@example.com", "Regen2016");
        assertEquals("Please confirm your e-mail address first.", ShadowToast.getTextOfLatestToast());
        // With the backend stopped the submit gets the connection error toast. The restart sits in
        // finally so later tests find the backend up, and ShadowToast still holds the toast when
        // it is checked afterwards.
        StubServers.BACKEND.stop();
        try {
            submit(login, "anna.berger@example.com", "Sonne2016");
        } finally {
            StubServers.BACKEND.start();
        }
        assertEquals("Connection error. Please try again later.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(login.hasKeyValueStore());
    }

    @Test
    public void legalLinksOpenTheirDialogs() {
        LoginActivity login = openLogin(Activities.start(MainActivity.class, null));
        TextView legal = (TextView) login.findViewById(R.id.login_textView_agb);
        // Clicking every span in the legal text opens both dialogs checked below.
        for (ClickableSpan link : ((Spanned) legal.getText()).getSpans(0, legal.length(), ClickableSpan.class)) {
            link.onClick(legal);
        }
        assertDialogShows(login, "agb_dialog", R.id.agb_textView_content, "Terms and conditions (AGB)");
        assertDialogShows(login, "privacy_policy_dialog", R.id.privacyPolicy_textView_content, "Privacy policy");
    }

    private static void assertDialogShows(LoginActivity login, String tag, int content, String title) {
        // Pending fragment transactions are run first, so the dialogs can be found by tag.
        login.getFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) login.getFragmentManager().findFragmentByTag(tag);
        TextView text = (TextView) dialog.getDialog().findViewById(content);
        // The dialog content can arrive later, so the title is awaited.
        Await.until(tag, () -> text.getText().toString().contains(title));
        assertTrue(dialog.getDialog().isShowing());
    }

    /** Logs in from the home screen's menu and comes back to it. */
    static void logIn(ActivityController<MainActivity> home, String email, String password) {
        assertTrue(menuShows(home.get(), R.id.action_login));
        LoginActivity login = openLogin(home.get());
        // Home is paused while login is in front and resumed afterwards; the profile item is then
        // awaited as the resumed screen updates its menu.
        home.pause();
        submit(login, email, password);
        assertTrue(login.isFinishing());
        home.resume();
        Await.until("menu", () -> menuShows(home.get(), R.id.action_profile));
    }

    static LoginActivity openLogin(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_login);
        return Activities.start(LoginActivity.class, shadowOf(main).getNextStartedActivity());
    }

    static void submit(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.login_editText_email)).setText(email);
        ((EditText) login.findViewById(R.id.login_editText_passport)).setText(password);
        // Resetting first means any toast seen afterwards came from this submit.
        ShadowToast.reset();
        login.findViewById(R.id.login_button_loginOrRegister).performClick();
        // Every outcome either finishes the activity or shows a toast; Await.until blocks until
        // one of them happens.
        Await.until("login", () -> login.isFinishing() || ShadowToast.getLatestToast() != null);
    }

    static boolean menuShows(MainActivity main, int id) {
        // findItem returns null for an id not in the menu, so a wrong id throws a
        // NullPointerException here.
        return ((Toolbar) main.findViewById(R.id.main_toolbar)).getMenu().findItem(id).isVisible();
    }
}
