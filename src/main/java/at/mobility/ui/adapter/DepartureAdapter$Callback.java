package at.mobility.ui.adapter;

/**
 * Row actions of DepartureAdapter. The direction and ids are passed as read from the tapped
 * Departure.
 */
public interface DepartureAdapter$Callback {
        void onDepartureSelected(String direction);

        void onFavoriteToggled(String stationId, String lineId);
    }
