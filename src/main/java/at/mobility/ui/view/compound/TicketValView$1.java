package at.mobility.ui.view.compound;

import android.view.View;

class TicketValView$1 implements View.OnClickListener {
  final TicketValView view;

  TicketValView$1(TicketValView view) {
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    // The toolbar's up arrow leaves this step through the callback's onNavigationClick.
    view.callback.onNavigationClick();
  }
}
