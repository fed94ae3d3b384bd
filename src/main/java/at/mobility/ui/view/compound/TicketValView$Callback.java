package at.mobility.ui.view.compound;

import at.mobility.ui.BaseViewCallback;

public interface TicketValView$Callback extends BaseViewCallback {

    /**
     * Called when the user taps next to continue past the price.
     */
    void proceed();
}
