package at.mobility.ui.view.compound;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards every change to the card number text to onNumberTextChanged. Nothing is done before or
 * after the change.
 */
class TicketStep2View$$ViewBinder$1 implements TextWatcher {
  final TicketStep2View$$ViewBinder binder;

  final TicketStep2View view;

  TicketStep2View$$ViewBinder$1(TicketStep2View$$ViewBinder binder, TicketStep2View view) {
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
