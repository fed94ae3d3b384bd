/*
 * Binds the ticket toolbar and header views from source into a TicketView's fields by resource id,
 * and clears both fields again on unbind.
 */
package at.mobility.ui.view.compound;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ch.swift.lilli.R;

public class TicketView$$ViewBinder<T extends TicketView> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // findRequiredView fails with an exception when no view with the id exists, so a layout
        // lacking either id stops binding here instead of leaving a null field.
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.ticket_toolbar, "field 'toolbar'"), R.id.ticket_toolbar, "field 'toolbar'");
        target.header = finder.castView((View) finder.findRequiredView(source, R.id.ticket_header, "field 'header'"), R.id.ticket_header, "field 'header'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.header = null;
    }
}
