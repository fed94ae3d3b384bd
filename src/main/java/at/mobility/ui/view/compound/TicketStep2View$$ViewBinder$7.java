package at.mobility.ui.view.compound;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Submits through onButtonClick. The debouncing base keeps quick repeated taps from firing it
 * twice.
 */
class TicketStep2View$$ViewBinder$7 extends DebouncingOnClickListener {
  final TicketStep2View$$ViewBinder binder;

  final TicketStep2View view;

  TicketStep2View$$ViewBinder$7(TicketStep2View$$ViewBinder binder, TicketStep2View view) {
    this.binder = binder;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onButtonClick();
  }
}
