package at.mobility.ui.adapter;

/**
 * Events from station rows; each carries string ids rather than model objects.
 */
public interface StationsAdapter$Callback {

	void onFavoriteClick(String stationId);

	void onDepartureClick(String stationId, String departureId);

	void onStationExpanded();

	void onMoreClick(String stationId);
}
