package at.mobility.ui.adapter;

/**
 * Both calls carry the adapter's sourceIndex as it is at click time.
 */
public interface SearchResultAdapter$Callback {
	void onMyLocationClick(int sourceIndex);

	void onAddressClick(int sourceIndex, SearchResultAdapter.Address address);
}
