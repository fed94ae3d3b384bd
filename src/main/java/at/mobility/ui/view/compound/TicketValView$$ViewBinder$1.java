package at.mobility.ui.view.compound;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls onButtonClick for the next button. Rapid repeated taps are debounced.
 */
class TicketValView$$ViewBinder$1 extends DebouncingOnClickListener {
  final TicketValView$$ViewBinder binder;

  final TicketValView view;

  TicketValView$$ViewBinder$1(TicketValView$$ViewBinder binder, TicketValView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onButtonClick();
  }
}
