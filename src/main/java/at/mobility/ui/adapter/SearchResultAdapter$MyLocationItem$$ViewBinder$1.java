package at.mobility.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the my-location row; the debouncing base drops further clicks until its
 * posted re-enable has run.
 */
class SearchResultAdapter$MyLocationItem$$ViewBinder$1 extends DebouncingOnClickListener {
    final SearchResultAdapter$MyLocationItem$$ViewBinder binder;
    final SearchResultAdapter$MyLocationItem item;

    SearchResultAdapter$MyLocationItem$$ViewBinder$1(SearchResultAdapter$MyLocationItem$$ViewBinder binder,
            SearchResultAdapter$MyLocationItem myLocationItem) {
        this.binder = binder;
        this.item = myLocationItem;
    }

    @Override
    public void doClick(View view) {
        this.item.onClick();
    }
}
