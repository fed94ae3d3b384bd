/*
 * Binds each view of the user profile layout to its UserProfileView field and wires listeners that
 * forward UI events to the view's handler methods. bind looks up each id in source through the
 * finder, casts it to the field's type, then attaches a click listener, TextWatcher or
 * OnCheckedChangeListener as needed. Text and check listeners forward every change, including ones
 * made in code by setText or setChecked, so UserProfileView must reset its save button after
 * filling the form. unbind clears the same seventeen fields, so both methods must change together
 * when a view is added or removed.
 */
package at.mobility.ui.view.compound;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ch.swift.lilli.R;

public class UserProfileView$$ViewBinder<T extends UserProfileView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each quoted description names the field and handler; findRequiredView puts it in the error
   * raised when source lacks the id, so every view here is mandatory.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the declared field type, so a layout view of another class fails here at
    // bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.userprofile_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.userprofile_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.userprofile_header_email, "field 'tvHeaderEmail'");
    target.tvHeaderEmail = finder.castView(view, R.id.userprofile_header_email, "field 'tvHeaderEmail'");
    view = finder.findRequiredView(source, R.id.userprofile_textView_changePassword, "field 'tvPasswordChange' and method 'onChangePassword'");
    target.tvPasswordChange = finder.castView(view, R.id.userprofile_textView_changePassword, "field 'tvPasswordChange'");
    // DebouncingOnClickListener drops a click arriving in quick succession after another, so a
    // double tap runs onChangePassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onChangePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.userprofile_textView_savePassword, "field 'tvPasswordSave' and method 'onSavePassword'");
    target.tvPasswordSave = finder.castView(view, R.id.userprofile_textView_savePassword, "field 'tvPasswordSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSavePassword();
      }
    });
    // Of the three TextWatcher callbacks only onTextChanged forwards; the other two exist only to
    // satisfy the interface.
    view = finder.findRequiredView(source, R.id.userprofile_edittext_password, "field 'etPassword' and method 'onPasswordTextChanged'");
    target.etPassword = finder.castView(view, R.id.userprofile_edittext_password, "field 'etPassword'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Fires on every change of the text, including setText in updatePasswordFields, so clearing
      // or refilling the password also re-runs onPasswordTextChanged.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPasswordTextChanged();
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    // All three password fields share onPasswordTextChanged, so a change in any one re-checks
    // whether the password save link may be enabled.
    view = finder.findRequiredView(source, R.id.userprofile_edittext_passwordNew, "field 'etPasswordNew' and method 'onPasswordTextChanged'");
    target.etPasswordNew = finder.castView(view, R.id.userprofile_edittext_passwordNew, "field 'etPasswordNew'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPasswordTextChanged();
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.userprofile_edittext_passwordNewRepeat, "field 'etPasswordNewRepeat' and method 'onPasswordTextChanged'");
    target.etPasswordNewRepeat = finder.castView(view, R.id.userprofile_edittext_passwordNewRepeat, "field 'etPasswordNewRepeat'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPasswordTextChanged();
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    // The listener fires whenever the checked state flips either way, so a button being unchecked
    // also calls onSexCheckedChanged.
    view = finder.findRequiredView(source, R.id.userprofile_radiobutton_male, "field 'rbMale' and method 'onSexCheckedChanged'");
    target.rbMale = finder.castView(view, R.id.userprofile_radiobutton_male, "field 'rbMale'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          target.onSexCheckedChanged();
        }
      });
    view = finder.findRequiredView(source, R.id.userprofile_radiobutton_female, "field 'rbFemale' and method 'onSexCheckedChanged'");
    target.rbFemale = finder.castView(view, R.id.userprofile_radiobutton_female, "field 'rbFemale'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          target.onSexCheckedChanged();
        }
      });
    view = finder.findRequiredView(source, R.id.userprofile_radiobutton_other, "field 'rbOther' and method 'onSexCheckedChanged'");
    target.rbOther = finder.castView(view, R.id.userprofile_radiobutton_other, "field 'rbOther'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          target.onSexCheckedChanged();
        }
      });
    // tvEmail gets no listener; it only shows the email passed to populateProfile.
    view = finder.findRequiredView(source, R.id.userprofile_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.userprofile_email, "field 'tvEmail'");
    // Name, surname and phone all forward to onFormTextChanged, which enables the save button on
    // any edit.
    view = finder.findRequiredView(source, R.id.userprofile_name, "field 'etName' and method 'onFormTextChanged'");
    target.etName = finder.castView(view, R.id.userprofile_name, "field 'etName'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onFormTextChanged();
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.userprofile_surname, "field 'etSurname' and method 'onFormTextChanged'");
    target.etSurname = finder.castView(view, R.id.userprofile_surname, "field 'etSurname'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onFormTextChanged();
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.userprofile_phonenumber, "field 'etPhoneNumber' and method 'onFormTextChanged'");
    target.etPhoneNumber = finder.castView(view, R.id.userprofile_phonenumber, "field 'etPhoneNumber'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onFormTextChanged();
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    // The birthdate TextView acts as a button: a click opens the date picker, and the picked date
    // is later written back into its text.
    view = finder.findRequiredView(source, R.id.userprofile_button_birthdate, "field 'tvBirthdate' and method 'onBirthdateClick'");
    target.tvBirthdate = finder.castView(view, R.id.userprofile_button_birthdate, "field 'tvBirthdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBirthdateClick();
      }
    });
    // The newsletter checkbox is routed to onSexCheckedChanged too; that handler only enables the
    // save button, so a toggle here does the same.
    view = finder.findRequiredView(source, R.id.userprofile_newsletter, "field 'cbNewsletter' and method 'onSexCheckedChanged'");
    target.cbNewsletter = finder.castView(view, R.id.userprofile_newsletter, "field 'cbNewsletter'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          target.onSexCheckedChanged();
        }
      });
    // The save button forwards straight to onSaveClick, which passes to the callback with no
    // checks of its own.
    view = finder.findRequiredView(source, R.id.userprofile_button_save, "field 'btnSave' and method 'onSaveClick'");
    target.btnSave = finder.castView(view, R.id.userprofile_button_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSaveClick();
      }
    });
  }

  /**
   * Only the field references are cleared; after this, any UserProfileView method that touches
   * these fields fails with a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvHeaderEmail = null;
    target.tvPasswordChange = null;
    target.tvPasswordSave = null;
    target.etPassword = null;
    target.etPasswordNew = null;
    target.etPasswordNewRepeat = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rbOther = null;
    target.tvEmail = null;
    target.etName = null;
    target.etSurname = null;
    target.etPhoneNumber = null;
    target.tvBirthdate = null;
    target.cbNewsletter = null;
    target.btnSave = null;
  }
}
