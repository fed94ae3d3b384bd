/*
 * Connects a LoginCreatedView to its layout. bind looks up the toolbar and two clickable views by
 * id in the given source and forwards their clicks to the view's handlers, and unbind clears the
 * toolbar reference. The quoted descriptions name the field or method in the error raised when a
 * required view is missing.
 */
package at.mobility.ui.view.compound;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ch.swift.lilli.R;

public class LoginCreatedView$$ViewBinder<T extends LoginCreatedView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.loginCreated_toolbar, "field \'toolbar\'"), R.id.loginCreated_toolbar, "field \'toolbar\'");
        ((View) finder.findRequiredView(source, R.id.loginCreated_textView_resend, "method \'onResendClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResendClick();
            }
        });
        ((View) finder.findRequiredView(source, R.id.loginCreated_button_ok, "method \'onOkClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOkClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared; the click listeners stay attached to their views.
        target.toolbar = null;
    }
}
