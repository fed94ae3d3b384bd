package at.mobility.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import ch.swift.lilli.R;

/**
 * Wires the container click to onClick; findRequiredView throws if the layout lacks that id.
 */
public class SearchResultAdapter$MyLocationItem$$ViewBinder<T extends SearchResultAdapter$MyLocationItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        ((View) finder.findRequiredView(source, R.id.stations_search_results_item_mylocation_container, "method 'onClick'")).setOnClickListener(new SearchResultAdapter$MyLocationItem$$ViewBinder$1(this, target));
    }

    /**
     * Nothing to clear: the holder has no bound fields and the listener stays set.
     */
    @Override
    public void unbind(T t) {
    }
}
