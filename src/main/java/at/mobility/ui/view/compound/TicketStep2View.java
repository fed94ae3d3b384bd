/*
 * Collects credit card details: number, card type, holder, CVC, expiry month and year, and email.
 * Every edit or pick updates state (cardType, validUntil), clears that field's error and
 * recomputes whether Next is enabled, which needs only every input to be present. Pressing Next
 * runs validateInput, which reports the first failing check. Only on success does it pass type,
 * number, a YYMM expiry and CVC to callback.submitCard, and the showX methods let the caller
 * report the outcome as toasts.
 */
package at.mobility.ui.view.compound;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.design.widget.TextInputLayout;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import at.mobility.ui.BaseView;
import at.mobility.ui.BaseViewCallback;
import at.mobility.util.CreditCardUtil;
import at.mobility.util.Strings;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import ch.swift.lilli.R;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;

public class TicketStep2View extends BaseView<TicketStep2View.Callback> {

    @Bind(R.id.ticketStep2_textInputLayout_number) TextInputLayout tilNumber;
    @Bind(R.id.ticketStep2_editText_number) EditText etNumber;

    @Bind(R.id.ticketStep2_button_type) Button btnType;

    @Bind(R.id.ticketStep2_textInputLayout_holder) TextInputLayout tilHolder;
    @Bind(R.id.ticketStep2_editText_holder) EditText etHolder;

    @Bind(R.id.ticketStep2_textInputLayout_cvc) TextInputLayout tilCvc;
    @Bind(R.id.ticketStep2_editText_cvc) EditText etCvc;

    @Bind(R.id.ticketStep2_button_validUntil) Button btnCardValidUntil;

    @Bind(R.id.ticketStep2_textInputLayout_email) TextInputLayout tilEmail;
    @Bind(R.id.ticketStep2_editText_email) EditText etEmail;

    @Bind(R.id.ticketStep2_button) Button btnNext;

    /**
     * Set either by detection from the typed number or by a tap in the type dialog; while null,
     * the type button shows its placeholder label.
     */
    String cardType;

    /**
     * Only month and year reach the submitted YYMM string; the day is whatever the picker held
     * when the date was set.
     */
    LocalDate validUntil;

    public TicketStep2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_ticket_step_2, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both state fields start null, so this shows placeholder labels and leaves Next disabled
        // until every input is filled.
        updateTypeButton();
        updateValidUntilButton();
        updateNextButton();
    }

    @OnClick(R.id.ticketStep2_button_type)
    void onTypeClick() {
        // The list shows CreditCardUtil.getCardTypes(), and the tap listener maps the position
        // back through getCardType, so both must order the types the same way.
        new AlertDialog.Builder(getContext())
                .setAdapter(
                        new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, CreditCardUtil.getCardTypes()),
                        new CardTypeOnClickListener(this))
                .create().show();
    }

    @OnClick(R.id.ticketStep2_button_validUntil)
    void onValidUntilClick() {
        // Reopening the picker starts from the last chosen date, or today if none was chosen yet.
        LocalDate date = validUntil == null ? LocalDate.now() : validUntil;
        int        year  = date.getYear();
        // DatePickerDialog counts months from 0, so April (getMonthValue 4) is passed as 3;
        // onDateSet adds the 1 back.
        int        month = date.getMonthValue() - 1;
        int        day   = date.getDayOfMonth();
        DatePickerDialog dialog = new DatePickerDialog(getContext(), AlertDialog.THEME_HOLO_LIGHT, new ValidUntilOnDateSetListener(this), year, month, day);
        // Hide the day spinner so only month and year can be picked
        dialog.getDatePicker()
                .findViewById(Resources.getSystem().getIdentifier("day", "id", "android"))
                .setVisibility(View.GONE);
        // Dates before the present cannot be picked here; validateInput still separately rejects a
        // date before today.
        dialog.getDatePicker().setMinDate(Instant.now().toEpochMilli() - DateUtils.SECOND_IN_MILLIS);
        dialog.setTitle(null);
        dialog.show();
    }

    @OnTextChanged(R.id.ticketStep2_editText_number)
    void onNumberTextChanged() {
        tilNumber.setErrorEnabled(false);
        // Detection runs on every keystroke and overwrites any type picked from the dialog
        // earlier.
        cardType = CreditCardUtil.detectCardType(etNumber.getText().toString());
        updateTypeButton();
        updateNextButton();
    }

    @OnTextChanged(R.id.ticketStep2_editText_holder)
    void onHolderTextChanged() {
        tilHolder.setErrorEnabled(false);
        updateNextButton();
    }

    @OnTextChanged(R.id.ticketStep2_editText_cvc)
    void onCvcTextChanged() {
        tilCvc.setErrorEnabled(false);
        updateNextButton();
    }

    @OnTextChanged(R.id.ticketStep2_editText_email)
    void onEmailTextChanged() {
        tilEmail.setErrorEnabled(false);
        updateNextButton();
    }

    @OnClick(R.id.ticketStep2_button)
    void onButtonClick() {
        if (validateInput()) {
            // Expiry date is passed on as YYMM
            String year = Integer.toString(validUntil.getYear()).substring(2, 4);
            String month = Integer.toString(validUntil.getMonthValue());
            if (month.length() == 1) month = "0" + month;
            // Holder and email are checked by validateInput but only these four values reach the
            // callback.
            callback.submitCard(
                    cardType,
                    etNumber.getText().toString(),
                    year + month,
                    etCvc.getText().toString()
            );
        }
    }

    final void updateTypeButton() {
        if (cardType == null) {
            btnType.setText(getContext().getString(R.string.ticket_step2_type));
        } else {
            btnType.setText(cardType);
        }
    }

    final void updateValidUntilButton() {
        if (validUntil == null) {
            // With no date chosen, the format string receives "--" and "20--" in place of month
            // and year.
            btnCardValidUntil.setText(getContext().getString(R.string.ticket_step2_valid_until, "--", "20--"));
        } else {
            // Month and year are passed as ints here, e.g. 3 and 2027, rather than the placeholder
            // strings above.
            btnCardValidUntil.setText(getContext().getString(R.string.ticket_step2_valid_until, validUntil.getMonthValue(), validUntil.getYear()));
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so one press shows one error:
     * number empty or failing Luhn, no card type, empty holder, CVC not exactly 3 characters,
     * expiry missing or before today, then email pattern. Text-field failures set an error on
     * their TextInputLayout. Card type and expiry have no text field, so their failures show a
     * long toast instead.
     */
    private boolean validateInput() {
        boolean valid = false;
        String number = etNumber.getText().toString();
        if (Strings.isEmpty(number) || !CreditCardUtil.passesLuhnCheck(number)) {
            tilNumber.setErrorEnabled(true);
            tilNumber.setError(getContext().getString(R.string.ticket_step2_card_number_error));
        } else if (Strings.isEmpty(cardType)) {
            Toast.makeText(getContext(), getContext().getString(R.string.ticket_step2_type_error), Toast.LENGTH_LONG).show();
        } else if (Strings.isEmpty(etHolder.getText().toString())) {
            tilHolder.setErrorEnabled(true);
            tilHolder.setError(getContext().getString(R.string.ticket_step2_cardholder_error));
        } else {
            String cvc = etCvc.getText().toString();
            if (Strings.isEmpty(cvc) || cvc.length() != 3) {
                tilCvc.setErrorEnabled(true);
                tilCvc.setError(getContext().getString(R.string.ticket_step2_cvc_error));
            } else if (validUntil == null || validUntil.isBefore(LocalDate.now())) {
                Toast.makeText(getContext(), getContext().getString(R.string.ticket_step2_valid_until_error), Toast.LENGTH_LONG).show();
            } else if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText()).matches()) {
                tilEmail.setErrorEnabled(true);
                tilEmail.setError(getContext().getString(R.string.ticket_step2_email_error));
            } else {
                valid = true;
            }
        }
        return valid;
    }

    public void showSuccess() {
        // Unlike showConnectionError, these two messages are literal text rather than string
        // resources.
        Toast.makeText(getContext(), "Success! Your credit card is valid", Toast.LENGTH_LONG).show();
    }

    public void showInvalidCard() {
        Toast.makeText(getContext(), "Your credit card is invalid. Please check your credit card details", Toast.LENGTH_LONG).show();
    }

    public void showConnectionError() {
        Toast.makeText(getContext(), getContext().getString(R.string.general_connection_error), Toast.LENGTH_LONG).show();
    }

    /**
     * Enables Next only when all four text fields hold text and both cardType and validUntil are
     * set. This checks presence only, so an enabled button can still fail validateInput. Called
     * after every change that can affect these inputs.
     */
    final void updateNextButton() {
        if (!Strings.isEmpty(etNumber.getText().toString()) &&
                !Strings.isEmpty(cardType) &&
                !Strings.isEmpty(etHolder.getText().toString()) &&
                !Strings.isEmpty(etCvc.getText().toString()) &&
                validUntil != null &&
                !Strings.isEmpty(etEmail.getText().toString())) {

            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    public interface Callback extends BaseViewCallback {

        /**
         * validUntil arrives as YYMM, e.g. "2703", built in onButtonClick.
         */
        void submitCard(String cardType, String number, String validUntil, String cvc);
    }

    /**
     * Handles a tap in the card-type list; which is the tapped position in the list built from
     * getCardTypes.
     */
    static class CardTypeOnClickListener implements DialogInterface.OnClickListener {
        final TicketStep2View view;

        CardTypeOnClickListener(TicketStep2View view) {
            this.view = view;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Storing the pick before the updates lets both buttons read the new type; a later
            // edit of the number field replaces it with the detected type.
            view.cardType = CreditCardUtil.getCardType(which);
            view.updateTypeButton();
            view.updateNextButton();
            dialog.dismiss();
        }
    }

    /**
     * Receives the picked date; month arrives counted from 0, so 1 is added, e.g. month 2 becomes
     * March.
     */
    static class ValidUntilOnDateSetListener implements DatePickerDialog.OnDateSetListener {
        final TicketStep2View view;

        ValidUntilOnDateSetListener(TicketStep2View view) {
            this.view = view;
        }

        @Override
        public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
            view.validUntil = LocalDate.of(year, month + 1, dayOfMonth);
            view.updateValidUntilButton();
            view.updateNextButton();
        }
    }
}
