/*
 * Shows and edits a user's profile (email, password change, salutation, names, phone, birthdate,
 * newsletter flag) and reports user actions to a Callback. The owner fills the form with
 * populateProfile, reads edits back through the getters and reports results through the show
 * methods. The save button is disabled at the end of populateProfile and enabled again by any
 * later edit, pick or toggle. The password section switches between collapsed and expanded
 * according to passwordExpanded; whenever that flag changes, updatePasswordVisibility swaps the
 * two links and updatePasswordFields animates and resets the fields.
 */
package at.mobility.ui.view.compound;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import at.mobility.ui.BaseView;
import at.mobility.ui.BaseViewCallback;
import at.mobility.util.AnimationUtil;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import ch.swift.lilli.R;

import icepick.State;

import org.threeten.bp.LocalDate;

public class UserProfileView extends BaseView<UserProfileView.Callback> {

    @Bind(R.id.userprofile_toolbar)
    Toolbar toolbar;

    @Bind(R.id.userprofile_header_email)
    TextView tvHeaderEmail;

    @Bind(R.id.userprofile_textView_changePassword)
    TextView tvPasswordChange;

    @Bind(R.id.userprofile_textView_savePassword)
    TextView tvPasswordSave;

    @Bind(R.id.userprofile_edittext_password)
    EditText etPassword;

    @Bind(R.id.userprofile_edittext_passwordNew)
    EditText etPasswordNew;

    @Bind(R.id.userprofile_edittext_passwordNewRepeat)
    EditText etPasswordNewRepeat;

    @Bind(R.id.userprofile_radiobutton_male)
    RadioButton rbMale;

    @Bind(R.id.userprofile_radiobutton_female)
    RadioButton rbFemale;

    @Bind(R.id.userprofile_radiobutton_other)
    RadioButton rbOther;

    @Bind(R.id.userprofile_email)
    TextView tvEmail;

    @Bind(R.id.userprofile_name)
    EditText etName;

    @Bind(R.id.userprofile_surname)
    EditText etSurname;

    @Bind(R.id.userprofile_phonenumber)
    EditText etPhoneNumber;

    @Bind(R.id.userprofile_button_birthdate)
    TextView tvBirthdate;

    @Bind(R.id.userprofile_newsletter)
    CheckBox cbNewsletter;

    @Bind(R.id.userprofile_button_save)
    Button btnSave;

    /**
     * True while the password change fields are open; kept across saved instance state by the
     * Icepick injector.
     */
    @State
    boolean passwordExpanded;

    /**
     * Null until populateProfile or the picker sets it; null shows dashes and opens the picker on
     * today. It is not part of saved state.
     */
    LocalDate birthdate;

    public UserProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Adds the layout's views as children of this view; every bound field refers to one of
        // them.
        inflate(context, R.layout.view_userprofile, this);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.userprofile_textView_changePassword)
    void onChangePassword() {
        // The flag must be set first because both updates read it; updatePasswordFields then
        // clears etPassword, which re-runs updatePasswordVisibility through the text listener and
        // disables the save link for the empty field.
        passwordExpanded = true;
        updatePasswordVisibility();
        updatePasswordFields();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.userprofile_textView_savePassword)
    void onSavePassword() {
        // Only a valid form reaches the callback; otherwise a long toast with the notfilled
        // message is shown and nothing else changes.
        if (isPasswordValid()) {
            callback.onSavePasswordClick();
        } else {
            Toast.makeText(getContext(), R.string.userprofile_notification_password_notfilled, Toast.LENGTH_LONG).show();
        }
    }

    @SuppressWarnings("unused")
    @OnTextChanged({R.id.userprofile_edittext_password, R.id.userprofile_edittext_passwordNew,
            R.id.userprofile_edittext_passwordNewRepeat})
    void onPasswordTextChanged() {
        updatePasswordVisibility();
    }

    private boolean isPasswordValid() {
        // Each field needs at least 5 characters and both new entries must be equal:
        // "abcde"/"abcde" passes, while "abcd" or "abcde"/"abcdf" fails. When collapsed,
        // etPassword holds the five-character placeholder, which alone meets its length rule.
        final boolean passwordFilled = etPassword.getText().length() >= 5,
                passwordNewFilled = etPasswordNew.getText().length() >= 5,
                passwordNewRepeatFilled = etPasswordNewRepeat.getText().length() >= 5;
        final boolean passwordMatch = etPasswordNew.getText().toString()
                .equals(etPasswordNewRepeat.getText().toString());
        
        return passwordFilled && passwordNewFilled && passwordNewRepeatFilled && passwordMatch;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.userprofile_button_birthdate)
    void onBirthdateClick() {
        LocalDate localDate = birthdate != null ? birthdate : LocalDate.now();
        // DatePickerDialog months run 0 to 11 while LocalDate uses 1 to 12: March gives
        // getMonthValue 3 and is passed as 2.
        final int year = localDate.getYear(), month = localDate.getMonthValue() - 1, day = localDate.getDayOfMonth();

        DatePickerDialog picker = new DatePickerDialog(getContext(), DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Convert back by adding one, so a picked monthOfYear of 2 becomes March again.
                birthdate = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
                updateBirthdateText();
                // Any pick counts as an edit, even choosing the date already stored.
                btnSave.setEnabled(true);
            }
        }, year, month, day);

        picker.show();
    }

    @SuppressWarnings("unused")
    @OnTextChanged({R.id.userprofile_name, R.id.userprofile_surname, R.id.userprofile_phonenumber})
    void onFormTextChanged() {
        // Also fires from the setText calls in populateProfile; that method disables the button
        // again at its end.
        btnSave.setEnabled(true);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.userprofile_button_save)
    void onSaveClick() {
        callback.onSaveClick();
    }

    @SuppressWarnings("unused")
    @OnCheckedChanged({R.id.userprofile_radiobutton_male, R.id.userprofile_radiobutton_female, R.id.userprofile_radiobutton_other, R.id.userprofile_newsletter})
    void onSexCheckedChanged() {
        btnSave.setEnabled(true);
    }

    @Override
    protected void onFinishInflate() {
        // The body uses toolbar and both password links directly, so these fields must already be
        // bound when this runs.
        super.onFinishInflate();
        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onBackClick();
            }
        });
        updateBirthdateText();
        // OR in the underline flag so the paint flags already set on the view are kept.
        tvPasswordChange.setPaintFlags(tvPasswordChange.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvPasswordSave.setPaintFlags(tvPasswordSave.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    final void updateBirthdateText() {
        if (birthdate != null) {
            // The same format gets ints here and strings below, so its placeholders must accept
            // both; 5 March 1990 passes 5, 3, 1990.
            tvBirthdate.setText(getContext().getString(R.string.userprofile_birthdate, birthdate.getDayOfMonth(), birthdate.getMonthValue(), birthdate.getYear()));
        } else {
            tvBirthdate.setText(getContext().getString(R.string.userprofile_birthdate, "--", "--", "----"));
        }
    }

    /**
     * Update password visibility and save button enabled state.
     */
    private void updatePasswordVisibility() {
        if (passwordExpanded) {
            tvPasswordChange.setVisibility(GONE);
            tvPasswordSave.setVisibility(VISIBLE);
        } else {
            tvPasswordChange.setVisibility(VISIBLE);
            tvPasswordSave.setVisibility(GONE);
        }
        // The save link is enabled only while isPasswordValid holds, re-checked on every keystroke
        // in the password fields.
        tvPasswordSave.setEnabled(isPasswordValid());
        // Any password interaction also enables the main save button, including the reset inside
        // populateProfile, which disables it again afterwards.
        btnSave.setEnabled(true);
    }

    /**
     * Populate fields with profile information.
     */
    public void populateProfile(String email, String salutation, String firstname, String lastname, String phone, LocalDate birthdate, boolean newsletter) {
        tvHeaderEmail.setText(email);
        tvEmail.setText(email);

        updatePasswordFields();

        // The null check keeps the string switch from throwing; an unknown salutation leaves the
        // radio buttons as they were.
        if (salutation != null) {
            switch(salutation) {
                case "male":
                    rbMale.setChecked(true);
                    break;
                case "female":
                    rbFemale.setChecked(true);
                    break;
                case "other":
                    rbOther.setChecked(true);
                    break;
            }
        }

        etName.setText(firstname);
        etSurname.setText(lastname);
        etPhoneNumber.setText(phone);
        this.birthdate = birthdate;
        updateBirthdateText();

        cbNewsletter.setChecked(newsletter);

        // Must stay last: the setText and setChecked calls above fire listeners that enable the
        // button, so disabling it earlier would be undone.
        btnSave.setEnabled(false);
    }

    public void showPasswordChangedMessage() {
        Toast.makeText(getContext(), R.string.userprofile_notification_password_changed, Toast.LENGTH_LONG).show();
        // Collapse the section; updatePasswordFields then restores the placeholder and empties
        // both new-password fields.
        passwordExpanded = false;
        updatePasswordVisibility();
        updatePasswordFields();
    }

    public void showConnectionError() {
        Toast.makeText(getContext(), R.string.general_connection_error, Toast.LENGTH_LONG).show();
    }

    public void showProfileLoadError() {
        Toast.makeText(getContext(), R.string.userprofile_notification_profile_error_load, Toast.LENGTH_LONG).show();
    }

    public void showProfileSavedMessage() {
        Toast.makeText(getContext(), R.string.userprofile_notification_profile_saved, Toast.LENGTH_LONG).show();
    }

    public void showSaveConnectionError() {
        Toast.makeText(getContext(), R.string.general_connection_error, Toast.LENGTH_LONG).show();
    }

    public String getCurrentPassword() {
        return etPassword.getText().toString();
    }

    public String getNewPassword() {
        return etPasswordNew.getText().toString();
    }

    public boolean isMaleSelected() {
        return rbMale.isChecked();
    }

    public boolean isFemaleSelected() {
        return rbFemale.isChecked();
    }

    public boolean isOtherSelected() {
        return rbOther.isChecked();
    }

    public String getName() {
        return etName.getText().toString();
    }

    public String getSurname() {
        return etSurname.getText().toString();
    }

    public LocalDate getBirthdate() {
        return birthdate;
    }

    public String getPhoneNumber() {
        return etPhoneNumber.getText().toString();
    }

    public boolean isNewsletterChecked() {
        return cbNewsletter.isChecked();
    }

    /**
     * Update fields visibility, text for {@link #passwordExpanded} field.
     */
    private void updatePasswordFields() {
        if (passwordExpanded) {
            etPassword.setEnabled(true);
            // Empty the current password so the user types it anew; this change also re-runs
            // updatePasswordVisibility via the text listener.
            etPassword.setText("");
            AnimationUtil.playInSequence(
                    AnimationUtil.fadeOut(tvPasswordChange),
                    AnimationUtil.fadeIn(etPasswordNew),
                    AnimationUtil.fadeIn(etPasswordNewRepeat),
                    AnimationUtil.fadeIn(tvPasswordSave)
            );
        } else {
            etPassword.setEnabled(false);
            AnimationUtil.playInSequence(
                    AnimationUtil.fadeOut(tvPasswordSave),
                    AnimationUtil.fadeOut(etPasswordNewRepeat),
                    AnimationUtil.fadeOut(etPasswordNew),
                    AnimationUtil.fadeIn(tvPasswordChange)
            );
            // Refill the disabled current-password field with the five-character placeholder and
            // clear both new entries; each setText fires the password listener.
            etPassword.setText("*****");
            etPasswordNew.setText(null);
            etPasswordNewRepeat.setText(null);
        }
    }

    /**
     * Implemented by the owner to receive back navigation, password save and profile save
     * requests; of these, only the password save is checked by the view before it is sent.
     */
    public interface Callback extends BaseViewCallback {
        void onBackClick();
        void onSavePasswordClick();
        void onSaveClick();
    }
}
