/*
 * The screen shown after a login is created. It inflates its layout, styles the toolbar with a
 * transparent background and a tinted back arrow, and forwards back, resend and OK clicks to its
 * callback. The toolbar field is filled by LoginCreatedView$$ViewBinder and must be bound before
 * onFinishInflate calls setupToolbar.
 */
package at.mobility.ui.view.compound;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

import at.mobility.ui.BaseView;
import at.mobility.ui.BaseViewCallback;

import butterknife.Bind;
import butterknife.OnClick;

import ch.swift.lilli.R;

public class LoginCreatedView extends BaseView<LoginCreatedView.Callback> {

    @Bind(R.id.loginCreated_toolbar)
    Toolbar toolbar;

    public LoginCreatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root adds the layout's views as its children.
        inflate(context, R.layout.view_login_created, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupToolbar();
    }

    @OnClick(R.id.loginCreated_textView_resend)
    void onResendClick() {
        callback.onResendClick();
    }

    @OnClick(R.id.loginCreated_button_ok)
    void onOkClick() { callback.onOkClick(); }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drawables loaded for the same resource without mutate() can share state, so the tint
        // applied in setupToolbar is cleared on detach so that it doesn't show where else this
        // icon is used.
        ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha).clearColorFilter();
    }

    private void setupToolbar() {
        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onNavigationClick();
            }
        });

        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));

        Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        // SRC_ATOP recolors only the arrow's opaque pixels with the primary color, keeping its
        // shape.
        d.setColorFilter(ContextCompat.getColor(getContext(), R.color.primary), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(d);
    }

    public interface Callback extends BaseViewCallback {
        void onResendClick();

        void onOkClick();
    }
}
