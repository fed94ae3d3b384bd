/*
 * Presents a ticket's price with a toolbar and ticket header, and forwards two actions to its
 * callback: Next calls proceed, and the toolbar's up arrow calls onNavigationClick. After
 * inflation it tints the up arrow with the primary color and asks the header to show its tutorial.
 * On detach it clears the color filter from a drawable fetched for the same arrow resource.
 */
package at.mobility.ui.view.compound;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import at.mobility.ui.BaseView;
import at.mobility.ui.BaseViewCallback;

import butterknife.Bind;
import butterknife.OnClick;

import ch.swift.lilli.R;

public class TicketValView extends BaseView<TicketValView.Callback> {

    @Bind(R.id.ticketVal_toolbar) Toolbar toolbar;
    @Bind(R.id.ticketVal_textView_price) TextView tvPrice;
    @Bind(R.id.ticketVal_ticketHeader) TicketHeaderView ticketHeader;

    public TicketValView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_ticket_val, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after super.onFinishInflate so the toolbar and header fields used here are already
        // set.
        setupToolbar();
        ticketHeader.showTutorial();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha)
                .clearColorFilter();
    }

    @OnClick(R.id.ticketVal_button_next)
    void onButtonClick() {
        callback.proceed();
    }

    public void setPrice(int price) {
        // Example: 12 is shown as "12€!"; the euro sign is appended to the plain integer with no
        // locale formatting.
        tvPrice.setText(price + "\u20ac!");
    }

    public void showConnectionError() {
        Toast.makeText(getContext(), getContext().getString(R.string.general_connection_error), Toast.LENGTH_LONG).show();
    }

    private void setupToolbar() {
        toolbar.setNavigationOnClickListener(new NavigationOnClickListener(this));
        Drawable upArrow = ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        // SRC_ATOP recolors only the arrow's drawn pixels with R.color.primary, keeping its shape
        // and transparent background.
        upArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.primary), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(upArrow);
    }

    public interface Callback extends BaseViewCallback {

        void proceed();
    }

    /**
     * Listener for the toolbar's up arrow; it reads callback at click time, so it uses whatever
     * callback the view has when tapped.
     */
    static class NavigationOnClickListener implements View.OnClickListener {
        final TicketValView view;

        NavigationOnClickListener(TicketValView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            // The toolbar's up arrow leaves this step through the callback's onNavigationClick.
            view.callback.onNavigationClick();
        }
    }
}
