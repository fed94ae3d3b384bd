/*
 * Spaces RecyclerView items with half padding: every item gets it below, and the first item also
 * above, so the gaps between items match the outer margins.
 */
package at.mobility.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ch.swift.lilli.R;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpaceItemDecoration(Context context) {
        spacing = context.getResources().getDimensionPixelSize(R.dimen.padding_half);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
        // Only the item at layout position 0 gets the top spacing.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing;
        }
    }
}
