package at.mobility.ui.view.compound;

import at.mobility.ui.BaseViewCallback;

/**
 * Events raised by StationDetailView. onNavigationClick comes from BaseViewCallback.
 */
public interface StationDetailView$Callback extends BaseViewCallback {
	void onStationClick(String station);

	void onDirectionClick(String direction);

	void onRefreshRequested();

	void onTransportationTypeClick(int transportationType);

	void onFavoriteClick();
}
