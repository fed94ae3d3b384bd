/*
 * Abstract base shared by the transit data providers: the constructor copies the provider's server
 * URL, setListener sets the callback target, and subclasses implement the request methods and
 * deliver results through the matching Listener callback.
 */
package at.mobility.legacy.net;

import at.mobility.legacy.model.database.Provider;
import at.mobility.legacy.model.database.Station;
import at.mobility.legacy.model.database.TripHistory;
import at.mobility.legacy.model.internal.DepartureResponse;
import at.mobility.legacy.model.internal.STOPResponse;
import at.mobility.legacy.model.internal.TripResponse;

import java.util.Date;

/**
 * The requests a transit data provider answers. Each returns whether the request was sent off;
 * the answer goes to the listener.
 */
public abstract class IDataHandler {

    /**
     * Receives the answers of the requests, on the thread that fetched them.
     */
    public interface Listener {
        void onTripResponse(TripResponse response);

        void onDepartureResponse(DepartureResponse response);

        void onAutoCompleteStations(STOPResponse response);

        void onNearbyStations(STOPResponse response);
    }

    /**
     * The provider's (primary) server URL; the request paths are relative to it.
     */
    protected String mServerUrl;

    /**
     * Where the answers go; null drops them.
     */
    protected Listener mListener;

    /**
     * The URL is copied once, so later changes to the Provider do not reach this handler; a null
     * provider throws NullPointerException here.
     */
    public IDataHandler(Provider provider) {
        this.mServerUrl = provider.getServerurl();
    }

    /**
     * Replaces any earlier listener; only one listener is held at a time.
     */
    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    public abstract boolean requestTrip(TripHistory tripHistory);

    public abstract boolean requestTripExtension(TripResponse previous, String direction);

    public abstract boolean requestAutoCompleteStations(String suggestion);

    /**
     * The REQUEST_TYPE argument is the same enum that a DepartureResponse carries.
     */
    public abstract boolean requestDepartures(Station station, boolean checkCache, DepartureResponse.REQUEST_TYPE type);

    public abstract boolean requestNearbyStations(String place, String name, double dlat, double dlon);

    public abstract boolean requestTravelInformation(Date date);
}
