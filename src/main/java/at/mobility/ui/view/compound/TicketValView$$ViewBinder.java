/*
 * Binds TicketValView's toolbar, price text and ticket header by id, and routes the Next button to
 * onButtonClick through a debounced listener. The button is looked up only to attach that
 * listener, so no field holds it, and unbind clears just the three fields.
 */
package at.mobility.ui.view.compound;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ch.swift.lilli.R;

public class TicketValView$$ViewBinder<T extends at.mobility.ui.view.compound.TicketValView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ticketVal_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.ticketVal_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ticketVal_textView_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.ticketVal_textView_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ticketVal_ticketHeader, "field 'ticketHeader'");
    target.ticketHeader = finder.castView(view, R.id.ticketVal_ticketHeader, "field 'ticketHeader'");
    // A missing id is still an error, reported against the method name only because no field is
    // bound to this button.
    view = finder.findRequiredView(source, R.id.ticketVal_button_next, "method 'onButtonClick'");
    view.setOnClickListener(new NextClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tvPrice = null;
    target.ticketHeader = null;
  }

  /**
   * Debounced click on Next that calls the view's onButtonClick, which in turn calls
   * callback.proceed.
   */
  static class NextClickListener extends DebouncingOnClickListener {
    final TicketValView$$ViewBinder binder;

    final TicketValView view;

    NextClickListener(TicketValView$$ViewBinder binder, TicketValView view) {
      this.binder = binder;
      this.view = view;
    }

    @Override
    public void doClick(View v) {
      view.onButtonClick();
    }
  }
}
