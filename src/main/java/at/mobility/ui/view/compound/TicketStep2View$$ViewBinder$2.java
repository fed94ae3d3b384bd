package at.mobility.ui.view.compound;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Opens the card type dialog. The debouncing base ignores rapid repeated taps.
 */
class TicketStep2View$$ViewBinder$2 extends DebouncingOnClickListener {
  final TicketStep2View$$ViewBinder binder;

  final TicketStep2View view;

  TicketStep2View$$ViewBinder$2(TicketStep2View$$ViewBinder binder, TicketStep2View view) {
    this.binder = binder;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onTypeClick();
  }
}
