package at.mobility.ui.view.compound;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import org.threeten.bp.LocalDate;

/**
 * Stores the chosen expiry, then refreshes the expiry label and the next button.
 */
class TicketStep2View$2 implements DatePickerDialog.OnDateSetListener {
  final TicketStep2View view;

  TicketStep2View$2(TicketStep2View view) {
    this.view = view;
  }

  @Override
  public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
    // Undoes the zero-based month, e.g. picker month 11 becomes December.
    view.validUntil = LocalDate.of(year, month + 1, dayOfMonth);
    view.updateValidUntilButton();
    view.updateNextButton();
  }
}
