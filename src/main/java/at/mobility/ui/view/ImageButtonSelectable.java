/*
 * An image button that keeps its own selected flag and adds the standard selected state to its
 * drawable state, so state-list images follow it. Unlike ButtonSelectable, the flag isn't saved
 * with instance state.
 */
package at.mobility.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class ImageButtonSelectable extends ImageButton {
    private static final int[] selectedState = {android.R.attr.state_selected};
    private boolean selected;

    public ImageButtonSelectable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for the merged selected state.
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
        refreshDrawableState();
    }
}
