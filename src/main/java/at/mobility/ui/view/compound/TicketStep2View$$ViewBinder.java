/*
 * Wires TicketStep2View's card form to its layout through ButterKnife. bind finds each required
 * view by id and casts it into the matching target field. For the four text fields it attaches a
 * watcher, and for the three buttons a click listener, each forwarding the event to one
 * package-level handler on the view. unbind only clears the eleven fields; the listeners stay
 * attached to the views. Each listener keeps the binder and view it was built with, and does
 * nothing but call its handler.
 */
package at.mobility.ui.view.compound;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ch.swift.lilli.R;

public class TicketStep2View$$ViewBinder<T extends at.mobility.ui.view.compound.TicketStep2View> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup, and each listener is attached to that raw view right
    // after its field is cast and stored.
    View view;
    // findRequiredView throws instead of returning null, and the description string names the
    // field (and handler) so a missing id fails with a message saying what could not be bound.
    view = finder.findRequiredView(source, R.id.ticketStep2_textInputLayout_number, "field 'tilNumber'");
    target.tilNumber = finder.castView(view, R.id.ticketStep2_textInputLayout_number, "field 'tilNumber'");
    view = finder.findRequiredView(source, R.id.ticketStep2_editText_number, "field 'etNumber' and method 'onNumberTextChanged'");
    target.etNumber = finder.castView(view, R.id.ticketStep2_editText_number, "field 'etNumber'");
    ((TextView) view).addTextChangedListener(new NumberTextWatcher(this, target));
    view = finder.findRequiredView(source, R.id.ticketStep2_button_type, "field 'btnType' and method 'onTypeClick'");
    target.btnType = finder.castView(view, R.id.ticketStep2_button_type, "field 'btnType'");
    // The debouncing base class ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a quick double tap opens one type dialog.
    view.setOnClickListener(new TypeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ticketStep2_textInputLayout_holder, "field 'tilHolder'");
    target.tilHolder = finder.castView(view, R.id.ticketStep2_textInputLayout_holder, "field 'tilHolder'");
    view = finder.findRequiredView(source, R.id.ticketStep2_editText_holder, "field 'etHolder' and method 'onHolderTextChanged'");
    target.etHolder = finder.castView(view, R.id.ticketStep2_editText_holder, "field 'etHolder'");
    ((TextView) view).addTextChangedListener(new HolderTextWatcher(this, target));
    view = finder.findRequiredView(source, R.id.ticketStep2_textInputLayout_cvc, "field 'tilCvc'");
    target.tilCvc = finder.castView(view, R.id.ticketStep2_textInputLayout_cvc, "field 'tilCvc'");
    view = finder.findRequiredView(source, R.id.ticketStep2_editText_cvc, "field 'etCvc' and method 'onCvcTextChanged'");
    target.etCvc = finder.castView(view, R.id.ticketStep2_editText_cvc, "field 'etCvc'");
    ((TextView) view).addTextChangedListener(new CvcTextWatcher(this, target));
    view = finder.findRequiredView(source, R.id.ticketStep2_button_validUntil, "field 'btnCardValidUntil' and method 'onValidUntilClick'");
    target.btnCardValidUntil = finder.castView(view, R.id.ticketStep2_button_validUntil, "field 'btnCardValidUntil'");
    // This only opens the expiry picker; the chosen date comes back through the view's own date
    // listener, not through this binder.
    view.setOnClickListener(new ValidUntilClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ticketStep2_textInputLayout_email, "field 'tilEmail'");
    target.tilEmail = finder.castView(view, R.id.ticketStep2_textInputLayout_email, "field 'tilEmail'");
    view = finder.findRequiredView(source, R.id.ticketStep2_editText_email, "field 'etEmail' and method 'onEmailTextChanged'");
    target.etEmail = finder.castView(view, R.id.ticketStep2_editText_email, "field 'etEmail'");
    ((TextView) view).addTextChangedListener(new EmailTextWatcher(this, target));
    view = finder.findRequiredView(source, R.id.ticketStep2_button, "field 'btnNext' and method 'onButtonClick'");
    target.btnNext = finder.castView(view, R.id.ticketStep2_button, "field 'btnNext'");
    // Next submits only when the view's validation passes; the listener itself checks nothing.
    view.setOnClickListener(new NextClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only field references are dropped here; the watchers and click listeners added in bind
    // remain on the views and still hold the target.
    target.tilNumber = null;
    target.etNumber = null;
    target.btnType = null;
    target.tilHolder = null;
    target.etHolder = null;
    target.tilCvc = null;
    target.etCvc = null;
    target.btnCardValidUntil = null;
    target.tilEmail = null;
    target.etEmail = null;
    target.btnNext = null;
  }

  /**
   * Forwards each change of the card number text to onNumberTextChanged. Only onTextChanged does
   * work, so the handler runs once per change, including changes made by setText.
   */
  static class NumberTextWatcher implements TextWatcher {
    final TicketStep2View$$ViewBinder binder;

    final TicketStep2View view;

    NumberTextWatcher(TicketStep2View$$ViewBinder binder, TicketStep2View view) {
      this.binder = binder;
      this.view = view;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      view.onNumberTextChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  }

  /**
   * Debounced click on the type button that opens the card-type dialog through onTypeClick.
   */
  static class TypeClickListener extends DebouncingOnClickListener {
    final TicketStep2View$$ViewBinder binder;

    final TicketStep2View view;

    TypeClickListener(TicketStep2View$$ViewBinder binder, TicketStep2View view) {
      this.binder = binder;
      this.view = view;
    }

    @Override
    public void doClick(View v) {
      view.onTypeClick();
    }
  }

  /**
   * Forwards each change of the holder text to onHolderTextChanged; the before and after hooks are
   * empty.
   */
  static class HolderTextWatcher implements TextWatcher {
    final TicketStep2View$$ViewBinder binder;

    final TicketStep2View view;

    HolderTextWatcher(TicketStep2View$$ViewBinder binder, TicketStep2View view) {
      this.binder = binder;
      this.view = view;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      view.onHolderTextChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  }

  /**
   * Forwards each change of the CVC text to onCvcTextChanged; the before and after hooks are
   * empty.
   */
  static class CvcTextWatcher implements TextWatcher {
    final TicketStep2View$$ViewBinder binder;

    final TicketStep2View view;

    CvcTextWatcher(TicketStep2View$$ViewBinder binder, TicketStep2View view) {
      this.binder = binder;
      this.view = view;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      view.onCvcTextChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  }

  /**
   * Debounced click on the expiry button, forwarded to onValidUntilClick.
   */
  static class ValidUntilClickListener extends DebouncingOnClickListener {
    final TicketStep2View$$ViewBinder binder;

    final TicketStep2View view;

    ValidUntilClickListener(TicketStep2View$$ViewBinder binder, TicketStep2View view) {
      this.binder = binder;
      this.view = view;
    }

    @Override
    public void doClick(View v) {
      view.onValidUntilClick();
    }
  }

  /**
   * Forwards each change of the email text to onEmailTextChanged; the before and after hooks are
   * empty.
   */
  static class EmailTextWatcher implements TextWatcher {
    final TicketStep2View$$ViewBinder binder;

    final TicketStep2View view;

    EmailTextWatcher(TicketStep2View$$ViewBinder binder, TicketStep2View view) {
      this.binder = binder;
      this.view = view;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      view.onEmailTextChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  }

  /**
   * Debounced click on Next, forwarded to onButtonClick, which validates before submitting.
   */
  static class NextClickListener extends DebouncingOnClickListener {
    final TicketStep2View$$ViewBinder binder;

    final TicketStep2View view;

    NextClickListener(TicketStep2View$$ViewBinder binder, TicketStep2View view) {
      this.binder = binder;
      this.view = view;
    }

    @Override
    public void doClick(View v) {
      view.onButtonClick();
    }
  }
}
