package at.mobility.ui.view.compound;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards every change to the holder text to onHolderTextChanged. Nothing is done before or after
 * the change.
 */
class TicketStep2View$$ViewBinder$3 implements TextWatcher {
  final TicketStep2View$$ViewBinder binder;

  final TicketStep2View view;

  TicketStep2View$$ViewBinder$3(TicketStep2View$$ViewBinder binder, TicketStep2View view) {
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
