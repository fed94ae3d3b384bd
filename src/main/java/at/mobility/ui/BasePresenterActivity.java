/*
 * Activity base that, after each setContentView, attaches itself as the BaseViewCallback of a
 * typed content view found by id activity_content. The view is looked up once and cached. Back
 * presses depend on the view's canGoBack, while navigateBack skips that check.
 */
package at.mobility.ui;

import android.view.View;

import ch.swift.lilli.R;

public abstract class BasePresenterActivity<T extends BaseView> extends BaseActivity implements BaseViewCallback {

    private T view;

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        getContentView().setCallback(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        getContentView().setCallback(this);
    }

    public T getContentView() {
        // Once cached, the view is reused; a layout without activity_content throws.
        if (view == null) {
            view = (T) findViewById(R.id.activity_content);
        }
        if (view == null) {
            throw new RuntimeException("The view can't be null! Probably id=@+id/activity_content is missing");
        }
        return view;
    }

    @Override
    public void navigateBack() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // A press goes through only if allowsBackPress and canGoBack both return true; otherwise
        // it is silently ignored.
        if (allowsBackPress() && getContentView().canGoBack()) {
            super.onBackPressed();
        }
    }

    public boolean allowsBackPress() {
        return true;
    }
}
