/*
 * Robolectric tests of the card form in step 2 of TicketActivity. The @Before method starts the
 * activity and taps the step 1 button to reach the form. The tests fill fields with the type
 * helper from TicketActivityTest, choose a date with pickValidUntil, and read button labels and
 * TextInputLayout errors. They check that Next is enabled only when every field and the date are
 * set, that the card type is detected from the number or chosen from a dialog, and that each press
 * of Next marks only the first wrong field.
 */
package at.mobility.ui.view.compound;

import android.app.AlertDialog;
import android.support.design.widget.TextInputLayout;
import android.widget.Button;

import at.mobility.Activities;
import at.mobility.ui.activity.TicketActivity;

import ch.swift.lilli.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static at.mobility.ui.activity.TicketActivityTest.pickValidUntil;
import static at.mobility.ui.activity.TicketActivityTest.type;
import static at.mobility.ui.activity.TicketValActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The card form of step 2 and its checks. */
@RunWith(RobolectricTestRunner.class)
public class TicketStep2ViewTest {
    private TicketActivity activity;

    @After
    public void endActivities() {
        Activities.endAll();
    }

    @Before
    public void openStep2() {
        activity = Activities.start(TicketActivity.class, null);
        click(activity, R.id.ticketStep1_button);
    }

    private String text(int id) {
        return ((Button) activity.findViewById(id)).getText().toString();
    }

    /**
     * Null while the layout shows no error.
     */
    private CharSequence error(int id) {
        return ((TextInputLayout) activity.findViewById(id)).getError();
    }

    @Test
    public void nextIsEnabledOnlyWhenEveryFieldIsFilled() {
        Button next = (Button) activity.findViewById(R.id.ticketStep2_button);
        // The placeholder label before any date is chosen.
        assertEquals("Valid until --/20--", text(R.id.ticketStep2_button_validUntil));
        type(activity, R.id.ticketStep2_editText_number, "4111111111111111");
        type(activity, R.id.ticketStep2_editText_holder, "Anna Muster");
        type(activity, R.id.ticketStep2_editText_cvc, "123");
        type(activity, R.id.ticketStep2_editText_email, "anna@example.org");
        // All text fields are filled but no date has been chosen, so Next stays disabled.
        assertFalse(next.isEnabled());
        // pickValidUntil returns the year it chose; the label then shows month 3 with that year,
        // for example "Valid until 3/2030" when it returns 2030.
        int year = pickValidUntil(activity);
        assertEquals("Valid until 3/" + year, text(R.id.ticketStep2_button_validUntil));
        assertTrue(next.isEnabled());
        // Clearing any one field disables Next again.
        type(activity, R.id.ticketStep2_editText_holder, "");
        assertFalse(next.isEnabled());
    }

    @Test
    public void theTypeIsDetectedFromTheNumberOrPicked() {
        type(activity, R.id.ticketStep2_editText_number, "4111111111111111");
        assertEquals("VISA", text(R.id.ticketStep2_button_type));
        type(activity, R.id.ticketStep2_editText_number, "79927398713");
        // A number that matches no type shows the default "Card type" label.
        assertEquals("Card type", text(R.id.ticketStep2_button_type));
        click(activity, R.id.ticketStep2_button_type);
        // The item at index 2 of the type dialog is AMEX.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        assertEquals("AMEX", text(R.id.ticketStep2_button_type));
    }

    @Test
    public void eachCheckMarksTheFirstWrongFieldAndNothingIsSent() {
        type(activity, R.id.ticketStep2_editText_number, "4111111111111112");
        type(activity, R.id.ticketStep2_editText_holder, "Anna Muster");
        type(activity, R.id.ticketStep2_editText_cvc, "12");
        type(activity, R.id.ticketStep2_editText_email, "anna@example");
        pickValidUntil(activity);
        // Number, CVC and e-mail are all wrong here, but only the number gets an error, since the
        // check stops at the first wrong field.
        click(activity, R.id.ticketStep2_button);
        assertEquals("This card number is not valid.", error(R.id.ticketStep2_textInputLayout_number));
        assertNull(error(R.id.ticketStep2_textInputLayout_cvc));

        type(activity, R.id.ticketStep2_editText_number, "4111111111111111");
        // With the number fixed, its error goes away and the next wrong field, the CVC, is marked.
        click(activity, R.id.ticketStep2_button);
        assertNull(error(R.id.ticketStep2_textInputLayout_number));
        assertEquals("The CVC has three digits.", error(R.id.ticketStep2_textInputLayout_cvc));

        type(activity, R.id.ticketStep2_editText_cvc, "123");
        click(activity, R.id.ticketStep2_button);
        assertEquals("This e-mail address is not valid.", error(R.id.ticketStep2_textInputLayout_email));
        // No toast appeared across all three attempts.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
