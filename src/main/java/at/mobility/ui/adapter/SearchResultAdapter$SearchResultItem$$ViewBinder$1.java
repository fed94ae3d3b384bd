package at.mobility.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for an address row; the debouncing base drops further clicks until its posted
 * re-enable has run.
 */
class SearchResultAdapter$SearchResultItem$$ViewBinder$1 extends DebouncingOnClickListener {
    final SearchResultAdapter$SearchResultItem$$ViewBinder binder;
    final SearchResultAdapter$SearchResultItem item;

    SearchResultAdapter$SearchResultItem$$ViewBinder$1(SearchResultAdapter$SearchResultItem$$ViewBinder binder,
            SearchResultAdapter$SearchResultItem searchResultItem) {
        this.binder = binder;
        this.item = searchResultItem;
    }

    @Override
    public void doClick(View view) {
        this.item.onClick();
    }
}
