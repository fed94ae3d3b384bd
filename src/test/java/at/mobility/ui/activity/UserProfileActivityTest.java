/*
 * Tests the profile screen of a logged-in user: loading its fields, saving edited ones and reading
 * them back, and the password change's checks and server answers. loggedIn first resets to logged
 * out through LoginActivityTest, then sets up the main activity and logs in before each test. home
 * is kept so openProfile can open the profile from the same main screen more than once. Every save
 * or password change is judged by the toast it leads to; toasts are reset just before the click so
 * an earlier one cannot be taken for it.
 */
package at.mobility.ui.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import at.mobility.Activities;
import at.mobility.Await;

import ch.swift.lilli.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

    /**
     * The controller of the main screen the user logged in on; its activity serves every
     * openProfile call.
     */
    private ActivityController<MainActivity> home;

    @After
    public void endActivities() {
        Activities.endAll();
    }

    @Before
    public void loggedIn() {
        // loggedOut is an instance method, so a throwaway LoginActivityTest runs it to clear any
        // login an earlier test left.
        new LoginActivityTest().loggedOut();
        home = Activities.setup(MainActivity.class, null);
        LoginActivityTest.logIn(home, "anna.berger@example.com", "Sonne2016");
    }

    @Test
    public void profileLoadsAndSavesItsFields() {
        UserProfileActivity profile = openProfile();
        assertEquals("anna.berger@example.com", text(profile, R.id.userprofile_header_email));
        assertEquals("Anna", text(profile, R.id.userprofile_name));
        assertEquals("Berger", text(profile, R.id.userprofile_surname));
        // Save stays disabled until a field is changed.
        assertFalse(profile.findViewById(R.id.userprofile_button_save).isEnabled());

        ((EditText) profile.findViewById(R.id.userprofile_phonenumber)).setText("+43 1 5550100");
        profile.findViewById(R.id.userprofile_radiobutton_other).performClick();
        ((CheckBox) profile.findViewById(R.id.userprofile_newsletter)).setChecked(false);
        click(profile, R.id.userprofile_button_birthdate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so this is 2 January 1991, shown after reloading as "2.1.1991".
        picker.updateDate(1991, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Reset so that a count of one proves the save showed exactly one toast.
        ShadowToast.reset();
        click(profile, R.id.userprofile_button_save);
        // The save is done once the profile screen finishes.
        Await.until("save", profile::isFinishing);
        assertEquals("Your profile has been saved.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        // Reopening loads the profile again, so the checks below show that the saved values came
        // back.
        profile = openProfile();
        assertEquals("+43 1 5550100", text(profile, R.id.userprofile_phonenumber));
        assertEquals("Birthday: 2.1.1991", text(profile, R.id.userprofile_button_birthdate));
        assertTrue(((RadioButton) profile.findViewById(R.id.userprofile_radiobutton_other)).isChecked());
        assertFalse(((CheckBox) profile.findViewById(R.id.userprofile_newsletter)).isChecked());
    }

    @Test
    public void passwordChangesOnlyWithTheCurrentOneAndARepeatedNewOne() {
        UserProfileActivity profile = openProfile();
        // The repeat differs from the new password, so the change is refused with the form
        // message.
        assertEquals("Please fill in all password fields with at least 5 characters; the new passwords must match.",
                changePassword(profile, "Sonne2016", "Wolke2016", "Wolke2017"));
        // "Wolk" has four characters, below the minimum of five, so it is refused even though it
        // matches.
        assertEquals("Please fill in all password fields with at least 5 characters; the new passwords must match.",
                changePassword(profile, "Sonne2016", "Wolk", "Wolk"));
        // A wrong current password passes the form check; the server refuses it, and the app shows
        // the connection error.
        assertEquals("Connection error. Please try again later.", changePassword(profile, "Mond2016", "Wolke2016", "Wolke2016"));
        assertEquals("Your password has been changed.", changePassword(profile, "Sonne2016", "Wolke2016", "Wolke2016"));
        // The old password no longer counts; the new one changes it back.
        assertEquals("Connection error. Please try again later.", changePassword(profile, "Sonne2016", "Sonne2016", "Sonne2016"));
        // Sets the original password back, so later logins with it still work.
        assertEquals("Your password has been changed.", changePassword(profile, "Wolke2016", "Sonne2016", "Sonne2016"));
    }

    /** Opens the profile from the home screen's menu and waits for it to load. */
    private UserProfileActivity openProfile() {
        shadowOf(home.get()).clickMenuItem(R.id.action_profile);
        UserProfileActivity profile = Activities.start(UserProfileActivity.class,
                shadowOf(home.get()).getNextStartedActivity());
        Await.until("profile", () -> !text(profile, R.id.userprofile_email).isEmpty());
        return profile;
    }

    /** Returns the toast the password link leads to. */
    private static String changePassword(UserProfileActivity profile, String current, String password, String repeat) {
        // The link shows the password fields that are filled below.
        click(profile, R.id.userprofile_textView_changePassword);
        ((EditText) profile.findViewById(R.id.userprofile_edittext_password)).setText(current);
        ((EditText) profile.findViewById(R.id.userprofile_edittext_passwordNew)).setText(password);
        ((EditText) profile.findViewById(R.id.userprofile_edittext_passwordNewRepeat)).setText(repeat);
        TextView save = (TextView) profile.findViewById(R.id.userprofile_textView_savePassword);
        // Save must be enabled exactly when the new password matches its repeat and has at least
        // five characters; the current password does not enter this check.
        assertEquals(password.equals(repeat) && password.length() >= 5, save.isEnabled());
        ShadowToast.reset();
        click(profile, R.id.userprofile_textView_savePassword);
        // Any toast since the reset is the answer to this click.
        Await.until("password", () -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets ButterKnife take clicks again first: it ignores a click until the looper has run. */
    private static void click(UserProfileActivity profile, int id) {
        // The looper runs before the click rather than after, so the click's own work runs during
        // the caller's next looper run or wait.
        ShadowLooper.idleMainLooper();
        profile.findViewById(id).performClick();
    }

    private static String text(UserProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }
}
