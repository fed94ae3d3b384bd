package at.mobility.ui.view.compound;

import android.content.DialogInterface;

import at.mobility.util.CreditCardUtil;

/**
 * Maps the tapped row back to a card type. which is the row index in the list from getCardTypes,
 * so getCardType must use the same order.
 */
class TicketStep2View$1 implements DialogInterface.OnClickListener {
  final TicketStep2View view;

  TicketStep2View$1(TicketStep2View view) {
    this.view = view;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    view.cardType = CreditCardUtil.getCardType(which);
    view.updateTypeButton();
    view.updateNextButton();
    dialog.dismiss();
  }
}
