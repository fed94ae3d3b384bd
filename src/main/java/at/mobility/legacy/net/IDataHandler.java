package at.mobility.legacy.net;

import at.mobility.legacy.model.database.Provider;
import at.mobility.legacy.model.database.Station;
import at.mobility.legacy.model.database.TripHistory;
import at.mobility.legacy.model.internal.DepartureResponse;
import at.mobility.legacy.model.internal.TripResponse;

import java.util.Date;

/**
 * The requests a transit data provider answers. Each returns whether the request was sent off.
 */
public abstract class IDataHandler {

    /**
     * The provider's (primary) server URL; the request paths are relative to it.
     */
    protected String mServerUrl;

    public IDataHandler(Provider provider) {
        this.mServerUrl = provider.getServerurl();
    }

    public abstract boolean requestTrip(TripHistory tripHistory);

    public abstract boolean requestTripExtention(TripResponse previous, String direction);

    public abstract boolean requestAutoCompleteStations(String suggestion);

    public abstract boolean requestDepartures(Station station, boolean checkCache, DepartureResponse.REQUEST_TYPE type);

    public abstract boolean requestNearbyStations(String place, String name, double dlat, double dlon);

    public abstract boolean requestTravelInformation(Date date);
}
