/*
 * Base for route screens with a toolbar. Once inflated, it routes the toolbar's navigation and
 * menu clicks to the callback and lets the owner switch the favorite icon. Subclasses supply the
 * toolbar, which must exist by the time onFinishInflate runs.
 */
package at.mobility.ui.view.compound;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import at.mobility.ui.BaseView;
import at.mobility.ui.BaseViewCallback;

import ch.swift.lilli.R;

public abstract class BaseRouteView<T extends BaseRouteView.RouteBaseViewCallback> extends BaseView<T> implements Toolbar.OnMenuItemClickListener {

    public BaseRouteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract Toolbar getToolbar();

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        getToolbar().setOnMenuItemClickListener(this);
        getToolbar().setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // callback is inherited from BaseView and is read when the click happens, not when
                // the listener is set.
                callback.onNavigationClick();
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_favorite:
                callback.onFavoriteClick();
                break;
        }

        // Every menu item click is reported as handled, including ids other than the favorite
        // action.
        return true;
    }

    public void updateFavoriteIcon(boolean isFavorite) {
        // The toolbar menu must contain the favorite action for this lookup to find an item to
        // update.
        MenuItem item = getToolbar().getMenu().findItem(R.id.action_favorite);

        if (isFavorite) {
            item.setIcon(R.drawable.ic_navbar_fav_set);
        } else {
            item.setIcon(R.drawable.ic_navbar_fav_unset);
        }
    }

    public interface RouteBaseViewCallback extends BaseViewCallback {
        void onFavoriteClick();
    }
}
