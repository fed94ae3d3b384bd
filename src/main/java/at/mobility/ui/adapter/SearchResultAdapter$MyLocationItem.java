/*
 * Holds the single row shown when there are no search results; a tap on its container passes the
 * adapter's current sourceIndex to the adapter's callback, with no address attached.
 */
package at.mobility.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.swift.lilli.R;

public class SearchResultAdapter$MyLocationItem extends RecyclerView.ViewHolder {
	final SearchResultAdapter adapter;

	public SearchResultAdapter$MyLocationItem(final SearchResultAdapter adapter, final View view) {
		super(view);
		this.adapter = adapter;
		ButterKnife.bind(this, view);
	}

	@OnClick(R.id.stations_search_results_item_mylocation_container)
	void onClick() {

		adapter.callback.onMyLocationClick(adapter.sourceIndex);
	}
}
