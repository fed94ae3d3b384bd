/*
 * Base of compound views driven by a presenter through a typed callback. After inflation,
 * ButterKnife binds the view's annotated children. Icepick wraps the framework's saved state so
 * that @State fields survive recreation. Back handling goes through canGoBack, which subclasses
 * change by overriding handleBackPress.
 */
package at.mobility.ui;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import icepick.Icepick;

/**
 * Base of the compound views a presenter drives. Subclasses inflate their children in the
 * constructor; they are bound here once inflation finishes, @State fields are kept across
 * restarts, and events go to the callback the presenter sets. Screens without a view of their own
 * (MainActivity, AboutActivity, IntroActivity) use it as the activity_content root.
 */
public class BaseView<T> extends FrameLayout {

    /**
     * Null until the presenter calls setCallback. Public because the views' listener classes in
     * their own files read it.
     */
    public T callback;

    /**
     * Only the XML constructor exists, so these views are always inflated from layouts.
     */
    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must wait until inflation ends; in the constructor, the children to bind do not
        // exist yet.
        ButterKnife.bind(this);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Icepick stores the @State fields alongside the parent's state, so neither is lost.
        return Icepick.saveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The state is unwrapped before super sees it, the reverse of the save order.
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state));
    }

    /**
     * Overwrites any earlier callback; a view holds at most one.
     */
    public void setCallback(T callback) {
        this.callback = callback;
    }

    /**
     * False while the view uses a back press itself, e.g. to close its search.
     */
    public boolean canGoBack() {
        // Calling this runs handleBackPress, so any back action of a subclass happens right here.
        return handleBackPress();
    }

    /**
     * Returns false when the view has used the back press itself.
     */
    public boolean handleBackPress() {
        // The base view never uses the back press itself.
        return true;
    }
}
