/*
 * An app bar that sorts each vertical offset it reports to itself into one of three states and
 * tells registered callbacks only when the state changes. Both constructors register the view as
 * its own offset listener, so callers only need to add callbacks.
 */
package at.mobility.ui.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class ScrollAppBarLayout extends AppBarLayout implements AppBarLayout.OnOffsetChangedListener {
    private final List<Callback> callbacks = new ArrayList<>();
    /**
     * Starts at 0, which equals EXPANDED, so an initial offset of 0 sends no notification.
     */
    private int currentState;

    public ScrollAppBarLayout(Context context) {
        super(context);
        addOnOffsetChangedListener(this);
    }

    public ScrollAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int newState;

        if (offset == 0) {
            newState = Callback.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            newState = Callback.COLLAPSED;
        } else {
            newState = Callback.TOOLBAR;
        }

        if (currentState != newState) {
            for (Callback callback : callbacks) {
                callback.onStateChanged(newState);
            }
        }

        currentState = newState;
    }

    public void addCallback(Callback callback) {
        // Null and duplicate callbacks are ignored, so each callback is notified at most once per
        // state change.
        if (callback != null && !callbacks.contains(callback))
            callbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        if (callback != null) {
            callbacks.remove(callback);
        }
    }

    public interface Callback {
        int TOOLBAR = 2;
        int COLLAPSED = 1;
        int EXPANDED = 0;

        void onStateChanged(int state);
    }
}
