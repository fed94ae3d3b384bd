/*
 * A coordinator layout whose nested scrolling can be switched off: while scrolling is disallowed
 * it declines every nested scroll start, so children such as an app bar don't react to scrolling
 * content.
 */
package at.mobility.ui.view;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class ScrollCoordinatorLayout extends CoordinatorLayout {
    private boolean allowScroll = true;

    public ScrollCoordinatorLayout(Context context) {
        super(context);
    }

    public ScrollCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Short-circuits so the superclass isn't consulted while scrolling is disabled.
        return allowScroll && super.onStartNestedScroll(child, target, nestedScrollAxes);
    }

    public void setAllowForScroll(boolean allow) {
        allowScroll = allow;
    }
}
