/*
 * Shows the third ticket step by inflating view_ticket_step_3 into itself; it has no bound fields,
 * handlers or typed callback.
 */
package at.mobility.ui.view.compound;

import android.content.Context;
import android.util.AttributeSet;

import at.mobility.ui.BaseView;

import ch.swift.lilli.R;

public class TicketStep3View extends BaseView<Object> {

    public TicketStep3View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_ticket_step_3, this);
    }
}
