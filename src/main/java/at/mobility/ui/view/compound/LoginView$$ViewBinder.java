/*
 * Binds LoginView's widget fields and listeners for ButterKnife. bind looks up each required id in
 * the source, casts it to the field's type and stores it on the target, then attaches the
 * listeners. Text changes in the email and password fields call
 * target.onEmailOrPasswordTextChanged. Clicks on the login button call
 * target.onLoginOrRegisterClick. unbind clears only the five field references.
 */
package at.mobility.ui.view.compound;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import ch.swift.lilli.R;

public class LoginView$$ViewBinder<T extends LoginView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.login_toolbar, "field 'toolbar'");
    // The id lookup runs once, and that view is used both for the cast and for the listener
    // registration that follows.
    view = finder.findRequiredView(source, R.id.login_editText_email, "field 'editTextEmail' and method 'onEmailOrPasswordTextChanged'");
    target.editTextEmail = finder.castView(view, R.id.login_editText_email, "field 'editTextEmail'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onEmailOrPasswordTextChanged();
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    // The view with id login_editText_passport is stored in the field editTextPassword.
    view = finder.findRequiredView(source, R.id.login_editText_passport, "field 'editTextPassword' and method 'onEmailOrPasswordTextChanged'");
    target.editTextPassword = finder.castView(view, R.id.login_editText_passport, "field 'editTextPassword'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onEmailOrPasswordTextChanged();
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.login_button_loginOrRegister, "field 'buttonLoginOrRegister' and method 'onLoginOrRegisterClick'");
    target.buttonLoginOrRegister = finder.castView(view, R.id.login_button_loginOrRegister, "field 'buttonLoginOrRegister'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // double tap triggers only one login attempt.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onLoginOrRegisterClick();
        }
      });
    view = finder.findRequiredView(source, R.id.login_textView_agb, "field 'textViewAgb'");
    target.textViewAgb = finder.castView(view, R.id.login_textView_agb, "field 'textViewAgb'");
  }

  /**
   * Only the fields are reset here; the watchers and click listener added in bind stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.editTextEmail = null;
    target.editTextPassword = null;
    target.buttonLoginOrRegister = null;
    target.textViewAgb = null;
  }
}
