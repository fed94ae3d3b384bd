/*
 * Attaches an address row's layout to its holder. bind fills the title and subtitle fields and
 * throws if the layout lacks either view or it is not a TextView. Taps on the row container go to
 * the holder's onClick through a debouncing listener. unbind only nulls the two text fields.
 */
package at.mobility.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ch.swift.lilli.R;

public class SearchResultAdapter$SearchResultItem$$ViewBinder<T extends SearchResultAdapter$SearchResultItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The description string appears only in the error raised when the view is missing or of
        // the wrong type.
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stations_search_results_item_title, "field 'title'"), R.id.stations_search_results_item_title, "field 'title'");
        target.subtitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stations_search_results_item_subtitle, "field 'subtitle'"), R.id.stations_search_results_item_subtitle, "field 'subtitle'");
        ((View) finder.findRequiredView(source, R.id.stations_search_results_item_container, "method 'onClick'")).setOnClickListener(new AddressClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.subtitle = null;
    }

    static class AddressClickListener extends DebouncingOnClickListener {
        final SearchResultAdapter$SearchResultItem$$ViewBinder binder;
        final SearchResultAdapter$SearchResultItem item;

        AddressClickListener(SearchResultAdapter$SearchResultItem$$ViewBinder binder,
                SearchResultAdapter$SearchResultItem searchResultItem) {
            this.binder = binder;
            this.item = searchResultItem;
        }

        @Override
        public void doClick(View view) {
            this.item.onClick();
        }
    }
}
