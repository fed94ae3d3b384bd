/*
 * A ticket screen view that inflates its own layout, sends toolbar navigation clicks to its
 * callback, and passes step changes on to the header view.
 */
package at.mobility.ui.view.compound;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

import at.mobility.ui.BaseView;
import at.mobility.ui.BaseViewCallback;

import butterknife.Bind;

import ch.swift.lilli.R;

public class TicketView extends BaseView<TicketView.Callback> {

    @Bind(R.id.ticket_header)
    TicketHeaderView header;

    @Bind(R.id.ticket_toolbar)
    Toolbar toolbar;

    public TicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this makes the layout's children its own children, where the bound
        // toolbar and header fields are found.
        inflate(context, R.layout.view_ticket, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // toolbar must already be bound here, and callback, inherited from BaseView, must be set
        // before the first click, or the listener dereferences null.
        toolbar.setNavigationOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                callback.onNavigationClick();
            }
        });
    }

    public void setHeaderState(int step) {
        // The step value goes unchanged to TicketHeaderView.showStep, which decides how it is
        // displayed.
        header.showStep(step);
    }

    public interface Callback extends BaseViewCallback {

    }
}
