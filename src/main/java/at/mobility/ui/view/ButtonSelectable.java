/*
 * A button that keeps its selected flag in its own field, shows it through the standard selected
 * drawable state, and preserves it across instance state save and restore with the companion
 * Icepick class.
 */
package at.mobility.ui.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Button;

import icepick.Icepick;

public class ButtonSelectable extends Button {
    private static final int[] selectedState = {android.R.attr.state_selected};
    /**
     * Package-private so the Icepick helper can read and write it directly.
     */
    boolean selected;

    public ButtonSelectable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asking the superclass for one extra slot leaves room to merge the single selected state
        // into the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (selected) {
            mergeDrawableStates(drawableState, selectedState);
        }
        return drawableState;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        // Refreshing makes the framework call onCreateDrawableState again, so state-list drawables
        // switch right away.
        refreshDrawableState();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return Icepick.saveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state));
    }
}
