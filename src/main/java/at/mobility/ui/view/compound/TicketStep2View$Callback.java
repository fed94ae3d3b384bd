package at.mobility.ui.view.compound;

import at.mobility.ui.BaseViewCallback;

public interface TicketStep2View$Callback extends BaseViewCallback {

    /**
     * validUntil is formatted as YYMM, e.g. "2703" for March 2027.
     */
    void submitCard(String cardType, String number, String validUntil, String cvc);
}
