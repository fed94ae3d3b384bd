package at.mobility.ui.adapter;

/**
 * Row actions of DepartureAdapter. The ids are passed as read from the tapped Departure.
 */
public interface DepartureAdapter$Callback {
        void onDepartureSelected(String departureId);

        void onFavoriteToggled(String stationId, String lineId);
    }
