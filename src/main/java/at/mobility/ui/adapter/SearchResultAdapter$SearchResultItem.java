package at.mobility.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.swift.lilli.R;

/**
 * Row for one address; the address is looked up from the adapter on click, not kept in the holder.
 */
public class SearchResultAdapter$SearchResultItem extends RecyclerView.ViewHolder {
	final SearchResultAdapter adapter;
	@Bind(R.id.stations_search_results_item_title)
	public TextView title;
	@Bind(R.id.stations_search_results_item_subtitle)
	public TextView subtitle;

	public SearchResultAdapter$SearchResultItem(final SearchResultAdapter adapter, final View view) {
		super(view);
		this.adapter = adapter;
		ButterKnife.bind(this, view);
	}

	@OnClick(R.id.stations_search_results_item_container)
	void onClick() {

		// Read at click time, so the address matches the row's current place after list changes
		// since binding.
		final int position = getAdapterPosition();
		// Until the next layout pass after a change, or while the row is removed, the row has no
		// position, and the tap is ignored.
		if (position == RecyclerView.NO_POSITION) {
			return;
		}
		final SearchResultAdapter.Address address = adapter.getAddress(position);

		adapter.callback.onAddressClick(adapter.sourceIndex, address);
	}
}
