/*
 * Feeds a RecyclerView with search-result rows and, when there are none, with a single my-location
 * row instead. Each holder keeps a reference to this adapter, and on a tap it calls callback with
 * sourceIndex, plus the Address at its position for result rows. The list and sourceIndex are set
 * from outside, and setAddresses triggers a full rebind.
 */
package at.mobility.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ch.swift.lilli.R;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter {
	final SearchResultAdapter.Callback callback;
	private List<SearchResultAdapter.Address> addresses;
	/**
	 * Forwarded unchanged in every click callback and 0 until setSourceIndex is called; changing
	 * it needs no rebind, because holders read it at click time.
	 */
	int sourceIndex = 0;

	public SearchResultAdapter(final SearchResultAdapter.Callback callback) {
		this.callback = callback;
	}

	public void setSourceIndex(final int sourceIndex) {
		this.sourceIndex = sourceIndex;
	}

	/**
	 * Null or an empty list switches the adapter to the one my-location row. The list is kept by
	 * reference, so later changes to it only show after another notify.
	 */
	public void setAddresses(final List<SearchResultAdapter.Address> addresses) {
		this.addresses = addresses;
		this.notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

		RecyclerView.ViewHolder viewHolder;

		// getItemViewType returns only ADDRESS or MYLOCATION, so the else branch serves exactly
		// the my-location row.
		if (viewType == ViewType.ADDRESS) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_stations_search_results_item,
					parent, false);
			viewHolder = new SearchResultAdapter$SearchResultItem(this, view);
		}
		else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
					.view_stations_search_results_item_myocation, parent, false);
			viewHolder = new SearchResultAdapter$MyLocationItem(this, view);
		}

		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

		if (holder instanceof SearchResultAdapter$SearchResultItem) {
			SearchResultAdapter$SearchResultItem item = (SearchResultAdapter$SearchResultItem) holder;

			SearchResultAdapter.Address address = getAddress(position);
			item.title.setText(address.title);
			item.subtitle.setText(address.subtitle);
		}
		else if (holder instanceof SearchResultAdapter$MyLocationItem) {
			SearchResultAdapter$MyLocationItem item = (SearchResultAdapter$MyLocationItem) holder;

		}
	}

	// Without results a single "my location" entry is shown
	@Override
	public int getItemCount() {
		return isEmpty() ? 1 : addresses.size();
	}

	@Override
	public int getItemViewType(final int position) {
		return (isEmpty() && position == 0 ? ViewType.MYLOCATION : ViewType.ADDRESS);
	}

	private boolean isEmpty() {
		return (addresses == null || addresses.size() == 0);
	}

	final SearchResultAdapter.Address getAddress(final int position) {
		return addresses.get(position);
	}

	private static class ViewType {
		public static final int ADDRESS = 0;
		public static final int MYLOCATION = 1;
	}

	public static class Address {
		public String title;
		public String subtitle;
		public String key;
	}

	public interface Callback {
		void onMyLocationClick(int sourceIndex);

		void onAddressClick(int sourceIndex, SearchResultAdapter.Address address);
	}
}
