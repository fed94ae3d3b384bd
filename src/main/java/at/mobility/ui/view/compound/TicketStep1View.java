/*
 * Shows the first ticket-creation step and reports each press of its continue button to the
 * registered callback as onContinue.
 */
package at.mobility.ui.view.compound;

import android.content.Context;
import android.util.AttributeSet;

import at.mobility.ui.BaseView;
import at.mobility.ui.BaseViewCallback;

import butterknife.OnClick;

import ch.swift.lilli.R;

public class TicketStep1View extends BaseView<TicketStep1View.Callback> {

    public TicketStep1View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_ticket_step_1, this);
    }

    /**
     * Not private, because the binder calls this method directly from another class.
     */
    @OnClick(R.id.ticketStep1_button) void onButtonClick() {
        callback.onContinue();
    }

    //region --- CALLBACK ---

    public static interface Callback extends BaseViewCallback {
        public void onContinue();
    }

    //endregion
}
