/*
 * A frame layout whose vertical position can be read and set as a fraction of the display height,
 * through a yFraction getter and setter pair that can be addressed by property name.
 */
package at.mobility.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlidingFrameLayout extends FrameLayout {

    public SlidingFrameLayout(Context context) {
        super(context);
    }

    public SlidingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Point getDisplaySize() {
        Point point = new Point();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getSize(point);
        return point;
    }

    @SuppressWarnings("unused")
    public float getYFraction() {
        Point displaySize = getDisplaySize();
        // A zero display height returns 0 instead of dividing by zero.
        return displaySize.y == 0 ? 0 : getY() / displaySize.y;
    }

    @SuppressWarnings("unused")
    public void setYFraction(float fraction) {
        Point displaySize = getDisplaySize();
        // E.g. a display 1920 pixels tall and a fraction of 0.5 put the top at 960; a height of
        // zero pins it at 0.
        setY(displaySize.y > 0 ? displaySize.y * fraction : 0);
    }
}
