/*
 * Connects the my-location row's layout to its holder: bind looks up the container view and
 * installs a listener whose taps call the holder's onClick. findRequiredView throws if the layout
 * lacks the container. Being a DebouncingOnClickListener, the listener drops taps that come in
 * quick succession. unbind has nothing to clear, since no view is stored on the holder.
 */
package at.mobility.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ch.swift.lilli.R;

public class SearchResultAdapter$MyLocationItem$$ViewBinder<T extends SearchResultAdapter$MyLocationItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        ((View) finder.findRequiredView(source, R.id.stations_search_results_item_mylocation_container, "method 'onClick'")).setOnClickListener(new MyLocationClickListener(this, target));
    }

    @Override
    public void unbind(T t) {
    }

    static class MyLocationClickListener extends DebouncingOnClickListener {
        final SearchResultAdapter$MyLocationItem$$ViewBinder binder;
        final SearchResultAdapter$MyLocationItem item;

        MyLocationClickListener(SearchResultAdapter$MyLocationItem$$ViewBinder binder,
                SearchResultAdapter$MyLocationItem myLocationItem) {
            this.binder = binder;
            this.item = myLocationItem;
        }

        @Override
        public void doClick(View view) {
            this.item.onClick();
        }
    }
}
