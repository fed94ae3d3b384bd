/*
 * Wires clicks on the TicketStep1View continue button to its onButtonClick method, failing with an
 * error if the button id is absent.
 */
package at.mobility.ui.view.compound;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ch.swift.lilli.R;

public class TicketStep1View$$ViewBinder<T extends TicketStep1View> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ticketStep1_button, "method 'onButtonClick'");
        // The debouncing listener ignores further clicks until the next frame, so a quick double
        // tap continues only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
