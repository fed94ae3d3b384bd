/*
 * Looks up the header's step icons, divider images, titles and subtitles in a source view and
 * stores each group as a list on a TicketHeaderView, then clears those lists on unbind. List order
 * follows argument order, so index 0 is always step or part one, and the header's step and
 * tutorial methods rely on that order.
 */
package at.mobility.ui.view.compound;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ch.swift.lilli.R;

public class TicketHeaderView$$ViewBinder<T extends TicketHeaderView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Every lookup is required: if an id is missing from the source, the finder fails with an
        // error naming the field given in the last argument rather than putting a null into the
        // list.
        target.icons = ButterKnife.Finder.listOf(
                finder.<ImageView>findRequiredView(source, R.id.ticketHeader_imageView_step1, "field 'icons'"),
                finder.<ImageView>findRequiredView(source, R.id.ticketHeader_imageView_step2, "field 'icons'"),
                finder.<ImageView>findRequiredView(source, R.id.ticketHeader_imageView_step3, "field 'icons'"));
        // Six dividers, two each for the left, middle and right sections, kept in that
        // left-to-right order.
        target.dividers = ButterKnife.Finder.listOf(
                finder.<ImageView>findRequiredView(source, R.id.ticketHeader_divider_leftPart1, "field 'dividers'"),
                finder.<ImageView>findRequiredView(source, R.id.ticketHeader_divider_leftPart2, "field 'dividers'"),
                finder.<ImageView>findRequiredView(source, R.id.ticketHeader_divider_middlePart1, "field 'dividers'"),
                finder.<ImageView>findRequiredView(source, R.id.ticketHeader_divider_middlePart2, "field 'dividers'"),
                finder.<ImageView>findRequiredView(source, R.id.ticketHeader_divider_rightPart1, "field 'dividers'"),
                finder.<ImageView>findRequiredView(source, R.id.ticketHeader_divider_rightPart2, "field 'dividers'"));
        target.titles = ButterKnife.Finder.listOf(
                finder.<TextView>findRequiredView(source, R.id.ticketHeader_textView_title1, "field 'titles'"),
                finder.<TextView>findRequiredView(source, R.id.ticketHeader_textView_title2, "field 'titles'"),
                finder.<TextView>findRequiredView(source, R.id.ticketHeader_textView_title3, "field 'titles'"));
        target.subtitles = ButterKnife.Finder.listOf(
                finder.<TextView>findRequiredView(source, R.id.ticketHeader_textView_subtitle1, "field 'subtitles'"),
                finder.<TextView>findRequiredView(source, R.id.ticketHeader_textView_subtitle2, "field 'subtitles'"),
                finder.<TextView>findRequiredView(source, R.id.ticketHeader_textView_subtitle3, "field 'subtitles'"));
    }

    @Override
    public void unbind(T target) {
        // After this, any showStep or showTutorial call on the target would fail on a null list
        // until it is bound again.
        target.icons = null;
        target.dividers = null;
        target.titles = null;
        target.subtitles = null;
    }
}
