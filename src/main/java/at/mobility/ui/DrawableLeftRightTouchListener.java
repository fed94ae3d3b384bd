package at.mobility.ui;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import timber.log.Timber;

public abstract class DrawableLeftRightTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Must be attached to a TextView; any other view throws ClassCastException.
        TextView textView = (TextView) v;
        Timber.d(event.toString());

        boolean handledTouch = false;
        // Only up events count as clicks. Down and move events always return false, so the view
        // still receives them.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Compound drawables are ordered left, top, right, bottom, so index 2 is the right one
            // and index 0 the left.
            final Drawable rightDrawable = textView.getCompoundDrawables()[2];
            final Drawable leftDrawable = textView.getCompoundDrawables()[0];

            // The right drawable is checked first and wins if both regions overlap. Example:
            // width 1000 with a 48 px drawable accepts x from 952, x being relative to the view.
            if (rightDrawable != null && event.getX() >= (textView.getWidth() - rightDrawable.getBounds().width())) {

                handledTouch = true;
                onRightDrawableClick(v);

            } else {
                // The left region covers padding, drawable width and drawable padding. Example: 16
                // + 48 + 8 accepts x up to 72.
                if (leftDrawable != null && event.getX() <= (textView.getPaddingLeft() + leftDrawable.getBounds().width() + textView.getCompoundDrawablePadding())) {
                    onLeftDrawableClick(v);
                    return true;
                }
                // the result is ignored, the touch is reported as not handled
                onOtherTouch(v);
            }
        }
        return handledTouch;
    }

    /**
     * Called for an up event that hits neither the left nor the right drawable.
     */
    public boolean onOtherTouch(View view) {
        return false;
    }

    public void onRightDrawableClick(View view) {

    }

    public void onLeftDrawableClick(View view) {

    }

}
