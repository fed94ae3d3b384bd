/*
 * Exercises the card step of the ticket purchase flow. openStep2 goes from the menu's price screen
 * through step one to the card form. submitCard fills the form, picks an expiry and returns the
 * toast the submission leads to. The tests vary the stub services behind it: the payment stub
 * declines by default, accepts when set, and the backend can be stopped; each change is undone in
 * a finally block because the stubs are shared between tests. The helpers are public or static so
 * other tests can reuse the same path.
 */
package at.mobility.ui.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.ImageView;

import at.mobility.Activities;
import at.mobility.Await;
import at.mobility.stubs.PaymentServer;
import at.mobility.stubs.StubServers;

import ch.swift.lilli.R;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static at.mobility.ui.activity.TicketValActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TicketActivityTest {

    @After
    public void endActivities() {
        Activities.endAll();
    }

    @Before
    public void startServers() {
        StubServers.startAll();
    }

    /** Price screen -> next -> step 1 -> next: the card form of step 2. */
    public static TicketActivity openStep2() {
        // Reuses TicketValActivityTest's path; started picks the ticket activity's intent out of
        // any others the price screen recorded.
        TicketValActivity val = TicketValActivityTest.openFromMenu();
        click(val, R.id.ticketVal_button_next);
        TicketActivity activity = Activities.start(TicketActivity.class, TicketValActivityTest.started(val, TicketActivity.class));
        click(activity, R.id.ticketStep1_button);
        return activity;
    }

    public static void type(TicketActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Picks March three years ahead in the expiry dialog; returns the year. */
    public static int pickValidUntil(TicketActivity activity) {
        // Three years ahead keeps the expiry in the future whatever today's date is.
        int year = LocalDate.now().getYear() + 3;
        // Robolectric's framework clock starts in 1970: the picker would take its time of day from
        // it and its minimum from the real clock. Set it to the end of today.
        SystemClock.setCurrentTimeMillis(LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1);
        click(activity, R.id.ticketStep2_button_validUntil);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 2 is March; the day is the 28th.
        dialog.updateDate(year, 2, 28);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted work so the chosen date reaches the form before the caller continues.
        ShadowLooper.idleMainLooper();
        return year;
    }

    static String submitCard(TicketActivity activity) {
        type(activity, R.id.ticketStep2_editText_number, "4111111111111111");
        type(activity, R.id.ticketStep2_editText_holder, "Anna Muster");
        type(activity, R.id.ticketStep2_editText_cvc, "123");
        type(activity, R.id.ticketStep2_editText_email, "anna@example.org");
        pickValidUntil(activity);
        click(activity, R.id.ticketStep2_button);
        // The submission is answered over the network, so the result comes later; any toast counts
        // as the answer.
        Await.until("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theDecliningPaymentServiceShowsTheInvalidCardMessage() {
        TicketActivity activity = openStep2();
        ImageView step2 = (ImageView) activity.findViewById(R.id.ticketHeader_imageView_step2);
        // The header shows step two as set, checked by the resource its drawable was created from.
        assertEquals(R.drawable.ic_ticketcreation_step2_set, shadowOf(step2.getDrawable()).getCreatedFromResId());
        // With the payment stub left at its default, the card is declined.
        assertEquals("Your credit card is invalid. Please check your credit card details", submitCard(activity));
    }

    @Test
    public void backFromTheCardFormShowsStepOneInTheHeader() {
        TicketActivity activity = openStep2();
        // Back from the card form, then the looper runs so the header reflects step one.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        ImageView step1 = (ImageView) activity.findViewById(R.id.ticketHeader_imageView_step1);
        assertEquals(R.drawable.ic_ticketcreation_step1_set, shadowOf(step1.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anAcceptedCardShowsTheSuccessMessage() {
        // Reset in finally so later tests see the declining default again.
        PaymentServer.setAccepting(true);
        try {
            assertEquals("Success! Your credit card is valid", submitCard(openStep2()));
        } finally {
            PaymentServer.setAccepting(false);
        }
    }

    @Test
    public void noBackendShowsTheConnectionError() throws IOException {
        // Stopped before the flow opens, so every backend request in it fails and the toast is the
        // connection error.
        StubServers.BACKEND.stop();
        try {
            assertEquals("Connection error. Please try again later.", submitCard(openStep2()));
        } finally {
            StubServers.BACKEND.start();
        }
    }
}
