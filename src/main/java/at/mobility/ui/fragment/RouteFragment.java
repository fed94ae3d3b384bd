/*
 * Lets the user plan a trip. Each end of the trip is kept as either a place id or a coordinate,
 * and the device location is tracked for the current-location choice and for autocomplete.
 * onSearchRequested passes the view's inputs and the stored ends to requestTrip, which turns both
 * ends into coordinates, sends the request on an IO thread, stores the response in Realm as a Trip
 * with its routes and segments, and then opens the results screen with the trip's uuid. Location
 * updates run from onResume to onPause, and loadDirection fills in the ends from a saved
 * Direction.
 */
package at.mobility.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import at.mobility.data.realm.RealmProvider;
import at.mobility.data.realm.model.Direction;
import at.mobility.data.realm.model.DirectionDao;
import at.mobility.data.realm.model.Line;
import at.mobility.data.realm.model.LineDao;
import at.mobility.data.realm.model.Route;
import at.mobility.data.realm.model.RouteSegment;
import at.mobility.data.realm.model.Trip;
import at.mobility.legacy.model.database.Provider;
import at.mobility.legacy.model.database.TripHistory;
import at.mobility.legacy.model.internal.TripPart;
import at.mobility.legacy.model.internal.TripPartHop;
import at.mobility.legacy.model.internal.TripResponse;
import at.mobility.legacy.net.hafas.RequestTripObservable;
import at.mobility.rx.LocationService;
import at.mobility.rx.RxGoogle;
import at.mobility.ui.BasePresenterFragment;
import at.mobility.ui.activity.MainActivity;
import at.mobility.ui.activity.MainActivityUtil;
import at.mobility.ui.activity.RouteResultsActivity;
import at.mobility.ui.adapter.SearchResultAdapter;
import at.mobility.ui.view.compound.RouteView;

import ch.swift.lilli.R;

import io.realm.Realm;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.Vector;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Contains UI for searching a new route.
 *
 * @see RouteView
 */
public class RouteFragment extends BasePresenterFragment<RouteView> implements RouteView.Callback {
    /**
     * Filled by the generated inject adapter. realmProvider opens and closes the Realm around each
     * read or write here.
     */
    @Inject RealmProvider realmProvider;
    @Inject LocationService locationService;
    @Inject RxGoogle rxGoogle;

    /**
     * Latest device fix. While it is null, onFromLocationRequested and onToLocationRequested do
     * nothing.
     */
    Location lastLocation;

    /**
     * Coordinate ends of the trip. The selection handlers leave at most one of location and place
     * id set for each side. requestTrip uses the place id when both are set, which can happen
     * after loadDirection.
     */
    Location lastFromLocation;
    Location lastToLocation;
    String fromPlaceId, toPlaceId;

    /**
     * Kept so that stopLocationUpdates can end the updates that were started last.
     */
    private Subscription locationSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_route, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // An activity started with a direction_id extra opens this screen already filled from that
        // saved direction.
        Intent intent = getActivity().getIntent();
        if (intent != null && intent.hasExtra("direction_id")) {
            loadDirection(intent.getStringExtra("direction_id"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        startLocationUpdates();
    }

    public void loadDirection(String directionId) {
        // A null or empty id leaves every field as it is.
        if (!TextUtils.isEmpty(directionId)) {
            realmProvider.openRealm(getContext());

            // The values are copied out while the Realm is open, and the Realm is closed at the
            // end of this block.
            Direction direction = DirectionDao.findById(realmProvider.getRealm(), directionId);

            float fromLatitude = direction.getFromLatitude();
            float fromLongitude = direction.getFromLongitude();

            // A 0 in either coordinate counts as no coordinate, so this side keeps its previous
            // location and place id.
            if (fromLatitude != 0 && fromLongitude != 0) {
                // The provider name is empty because requestTrip reads only latitude and
                // longitude.
                lastFromLocation = new Location("");
                lastFromLocation.setLatitude(fromLatitude);
                lastFromLocation.setLongitude(fromLongitude);
            }

            float toLatitude = direction.getToLatitude();
            float toLongitude = direction.getToLongitude();

            if (toLatitude != 0 && toLongitude != 0) {
                lastToLocation = new Location("");
                lastToLocation.setLatitude(toLatitude);
                lastToLocation.setLongitude(toLongitude);
            }

            String from = direction.getFromPlaceId();
            if (!TextUtils.isEmpty(from)) {
                fromPlaceId = from;
            }

            String to = direction.getToPlaceId();
            if (!TextUtils.isEmpty(to)) {
                toPlaceId = to;
            }

            // Both sides are set with type 3, the same value that onFromLocationRequested compares
            // and that requestTrip stores as the start and stop type.
            getContentView().setFromAddress(direction.getFromLabel(), 3);
            getContentView().setToAddress(direction.getFromPlaceName(), 3);

            realmProvider.closeRealm(getContext());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // This pairs with onResume, so location updates run only while the fragment is resumed.
        stopLocationUpdates();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        stopLocationUpdates();
    }

    @Override
    public void onSearchRequested() {
        RouteView view = getContentView();

        // tripObserver hides this dialog on completion, on error and on each result.
        view.showLoadingDialog();

        String from = view.getFrom();
        int fromType = view.getFromType();
        String to = view.getTo();
        int toType = view.getToType();

        // Milliseconds since the epoch, stored as the history's schedule time.
        long startTimestamp = view
                .getDateTime()
                .getTimeInMillis();

        boolean showEarliest = view.isFastestPathChecked();
        boolean searchAllowed = view.isSearchAllowed();
        boolean departureTime = view.isDepartureTimeChecked();

        // The view's search-allowed flag goes in as the foot argument, the fastest-path check as
        // fastest, and the departure check as timeDeparture.
        requestTrip(
                from, fromType,
                to, toType,
                startTimestamp,
                lastFromLocation,
                lastToLocation,
                fromPlaceId,
                toPlaceId,
                showEarliest,
                searchAllowed,
                departureTime
        );

        analytics.trackRouteFind(getActivity());
    }

    @Override
    public void onSwitchRequested() {
        // Only the stored locations and place ids are swapped here, as pairs, so each side keeps
        // the rule that its place id wins over its location.
        Location curLocation = lastFromLocation;

        lastFromLocation = lastToLocation;
        lastToLocation = curLocation;

        String tmpPlaceId = fromPlaceId;
        fromPlaceId = toPlaceId;
        toPlaceId = tmpPlaceId;
    }

    @Override
    public void onFromLocateRequested() {
        // The event is tracked before delegating, even when no location is known yet.
        analytics.trackPositionDetermined(getActivity(), "route", "route");

        onFromLocationRequested();
    }

    @Override
    public void onFromTextChanged() {
    }

    @Override
    public void onToTextChanged() {
    }

    @Override
    public void onFromTypeReset() {
    }

    @Override
    public void onToTypeReset() {
    }

    @Override
    public void onSearchResultsHidden() {
        ((MainActivity)getActivity()).showDepartures();
    }

    @Override
    public void onSearchResultsShown() {
        ((MainActivity)getActivity()).showRoutes();
    }

    @Override
    public void onFromAddressSelected(SearchResultAdapter.Address address) {
        // An address replaces any coordinate for this side, so requestTrip will look the place up.
        fromPlaceId = address.key;
        lastFromLocation = null;
    }

    @Override
    public void onFromLocationRequested() {
        if (lastLocation == null)
            return;

        RouteView view = getContentView();

        // The fix is taken only when the field's type is 3. For any other type the place id is
        // still cleared and the location keeps its old value.
        if (view.getFromType() == 3)
            lastFromLocation = lastLocation;

        // As in onFromAddressSelected, the other source of this side is dropped.
        fromPlaceId = null;

        view.showFromLocation();

        analytics.trackPositionDetermined(getActivity(), "route", "route");
    }

    @Override
    public void onToLocationRequested() {
        // The same rules apply as in onFromLocationRequested, but without the analytics event.
        if (lastLocation == null)
            return;

        RouteView view = getContentView();

        if (view.getToType() == 3)
            lastToLocation = lastLocation;

        toPlaceId = null;

        view.showToLocation();
    }

    @Override
    public void onToAddressSelected(SearchResultAdapter.Address address) {
        toPlaceId = address.key;
        lastToLocation = null;
    }

    @Override
    public void onSearchTextChanged(CharSequence input) {
        // Each text change adds a new subscription held in pauseSubscriptions. An error shows a
        // toast for that search only, and the next change subscribes again. lastLocation may still
        // be null here.
        pauseSubscriptions.add(rxGoogle
                .autocomplete(input.toString(), lastLocation, new Observer<List<SearchResultAdapter.Address>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Error while autocompletion");
                        Toast.makeText(getContext(), R.string.general_connection_error_google, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<SearchResultAdapter.Address> addresses) {
                        getContentView().setSearchResults(addresses);
                    }
                })
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Timber.d("Permission result %s, %s, %s", requestCode, Arrays.toString(permissions), Arrays.toString(grantResults));

        // Only a result with exactly one entry that is granted restarts updates. A denial leaves
        // lastLocation as it was.
        if (requestCode == 0 && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Timber.i("Location permission granted!");
            startLocationUpdates();
        }
    }

    private void startLocationUpdates() {
        // Without the permission nothing starts. The request code 0 given here is the one
        // onRequestPermissionsResult checks before it tries again.
        if (!locationService.checkLocationPermission(this, 0)) {
            Timber.i("Location permission not granted");
            return;
        }

        // A permission grant and the next onResume both start updates; the earlier ones end here,
        // or onPause would stop only the later ones.
        stopLocationUpdates();
        // Each fix replaces lastLocation. The 30 is passed to the service as is.
        locationSubscription = locationService.subscribeLocation(
                new Action1<Location>() {

                    @Override
                    public void call(Location location) {
                        onLocationFound(location);
                    }

                    public void onLocationFound(Location location) {
                        Timber.i("Found %s", location);

                        setLastLocation(location);
                    }
                },
                30
        );
    }

    void stopLocationUpdates() {
        // null as long as location updates were never started
        if (locationSubscription != null) {
            locationSubscription.unsubscribe();
        }
    }

    void setLastLocation(Location location) {
        lastLocation = location;
    }

    /**
     * from and to serve only as names in the history. The request itself uses coordinates taken
     * from startPlace or stopPlace, else from startLocation or stopLocation.
     */
    private void requestTrip(String from, final int fromType, String to, final int toType, final long scheduleTime,
                             Location startLocation, Location stopLocation, final String startPlace, final String stopPlace,
                             final boolean fastest, final boolean foot, final boolean timeDeparture) {

        // Each request gets a new provider and a new history. The history carries the search
        // options and, once zip has run, both ends' coordinates.
        final Provider provider = MainActivityUtil.createVaoProvider();
        final TripHistory history = new TripHistory();

        Observable<Location> startObservable = null;
        Observable<Location> stopObservable = null;

        // A place id is looked up to a location, while a stored location is emitted as it is. With
        // neither, the observable for that side stays null and only an error is logged.
        if (startPlace != null) {
            startObservable = rxGoogle.lookupPlace(startPlace);
        } else if (startLocation != null) {
            startObservable = Observable.just(startLocation);
        } else {
            Timber.e("Internal error");
        }

        if (stopPlace != null) {
            stopObservable = rxGoogle.lookupPlace(stopPlace);
        } else if (stopLocation != null) {
            stopObservable = Observable.just(stopLocation);
        } else {
            Timber.e("Internal error");
        }

        history.setStartName(from);
        history.setStopName(to);
        history.setScheduleTime(scheduleTime);
        history.setFastest(fastest);
        history.setFoot(foot);
        history.setTimeDeparture(timeDeparture);

        // Every outcome hides the loading dialog from onSearchRequested, and only a result opens
        // the results screen.
        final Observer<String> tripObserver = new Observer<String>() {

            @Override
            public void onCompleted() {
                getContentView().hideLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "Error occurred on request trip");

                getContentView().hideLoadingDialog();
            }

            @Override
            public void onNext(String tripUuid) {
                getContentView().hideLoadingDialog();

                Timber.i("Trip %s saved to database", tripUuid);

                RouteResultsActivity.start(getActivity(), tripUuid);
            }
        };

        // zip waits for one location from each side and pairs them, and each pair becomes one trip
        // request.
        Observable<String> stringObservable = Observable
                .zip(startObservable, stopObservable, new Func2<Location, Location, RequestTripObservable>() {

                    @Override
                    public RequestTripObservable call(Location start, Location stop) {
                        // Coordinates are stored as whole microdegrees. For example, 48.306912
                        // becomes 48306912; further digits are rounded, so the degrees of a stored
                        // direction, planned again, come back to the same stored values.
                        history.setStartType(3);
                        history.setStartLatitude((int) Math.round(start.getLatitude() * 1E6));
                        history.setStartLongitude((int) Math.round(start.getLongitude() * 1E6));

                        history.setStopType(3);
                        history.setStopLatitude((int) Math.round(stop.getLatitude() * 1E6));
                        history.setStopLongitude((int) Math.round(stop.getLongitude() * 1E6));

                        return new RequestTripObservable(getContext(), provider, history);
                    }
                })
                .flatMap(new Func1<RequestTripObservable, Observable<TripResponse>>() {

                    @Override
                    public Observable<TripResponse> call(RequestTripObservable observable) {
                        // Observable.create runs the request once it is subscribed, and
                        // subscribeOn moves that network work onto the IO scheduler.
                        return Observable.create(observable).subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<TripResponse, String>() {

                    @Override
                    public String call(TripResponse response) {
                        // Because of the observeOn above, this mapping runs on the main thread,
                        // which the toast needs, and so does the Realm transaction below.
                        TripHistory tripHistory = response.getTripHistory();

                        if (tripHistory == null) {
                            // A thrown exception reaches tripObserver.onError, which hides the
                            // dialog.
                            throw new RuntimeException("Trip history is empty");
                        }

                        // A handled server error (e.g. K890, no connection) shows its text instead
                        // of results; start() opens nothing for a null id.
                        if (response.getErrorMessage() != null) {
                            Toast.makeText(getContext(), response.getErrorMessage(), Toast.LENGTH_LONG).show();
                            return null;
                        }

                        // The history holds microdegrees; loadDirection reads degrees.
                        float fromLatitude = tripHistory.getStartLatitude() / 1E6f;
                        // For example, a stored 48306912 comes back as about 48.30691, within
                        // float precision.
                        float fromLongitude = tripHistory.getStartLongitude() / 1E6f;
                        float toLatitude = tripHistory.getStopLatitude() / 1E6f;
                        float toLongitude = tripHistory.getStopLongitude() / 1E6f;

                        realmProvider.openRealm(getContext());

                        Realm realm = realmProvider.getRealm();
                        realm.beginTransaction();
                        // An exception while mapping cancels the write and closes the Realm (catch
                        // below) before it reaches the trip observer's onError.
                        try {

                        Trip trip = realm.createObject(Trip.class);
                        trip.setUuid(UUID.randomUUID().toString());

                        // DirectionDao finds or creates the direction from these coordinates and
                        // place ids, and its labels and coordinates are then overwritten with this
                        // response's values.
                        Direction direction = DirectionDao.findOrCreate(realm, fromLatitude, fromLongitude, toLatitude, toLongitude, startPlace, stopPlace);

                        direction.setFromLabel(tripHistory.getStartName());
                        direction.setToLabel(tripHistory.getStartID());

                        direction.setFromLatitude(fromLatitude);
                        direction.setFromLongitude(fromLongitude);

                        direction.setFromPlaceName(tripHistory.getStopName());
                        direction.setToPlaceName(tripHistory.getStopID());

                        direction.setToLatitude(toLatitude);
                        direction.setToLongitude(toLongitude);

                        trip.setDirection(direction);

                        trip.setReversed(response.isFastest());
                        trip.setExpanded(response.isFoot());
                        trip.setSaved(response.isTimeDeparture());

                        // Read before commit, so the uuid can be returned after the Realm is
                        // closed.
                        String tripUuid = trip.getUuid();

                        // One Route for each trip alternative in the response. Each is linked back
                        // to the trip and added to the trip's routes.
                        for (at.mobility.legacy.model.internal.Trip t : response.getTrips()) {
                            Route route = realm.createObject(Route.class);
                            route.setId(UUID.randomUUID().toString());
                            route.setDuration(t.getDurationTime());
                            // Departure and arrival are epoch milliseconds, the unit Date expects.
                            route.setStartTime(new Date(t.getDepartureTimeLong()));
                            route.setEndTime(new Date(t.getArriveTimeLong()));
                            route.setTitle(t.getChanges());
                            route.setTrip(trip);

                            Vector<TripPart> tripParts = t.getTripParts();
                            int size = tripParts.size();
                            for (int i = 0; i < size; i++) {
                                TripPart p = tripParts.get(i);

                                // A part without hops gets no segment, because the first and last
                                // hops give a segment's times and stops.
                                if (p.getTripPartHops() == null) {
                                    continue;
                                }

                                // Every segment gets a new Line, even when several parts share a
                                // line name.
                                Line line = LineDao.createLine(realm);
                                line.setName(p.getLineName());

                                RouteSegment segment = realm.createObject(RouteSegment.class);
                                segment.setIndex(p.getInternalLineType());
                                segment.setLine(line);
                                segment.setHeadsign(p.getPlatform());

                                segment.setDelayMinutes(p.getNumberOfPassedStations());
                                segment.setLineLabel(p.getDestination());
                                segment.setDurationMinutes(p.getDuration());

                                TripPartHop firstHop = (TripPartHop) p.getTripPartHops().firstElement();
                                segment.setDepartureTime(firstHop.getDate());

                                // Stop name and id are set only when the hop has a station;
                                // otherwise they stay unset.
                                if (firstHop.getStation() != null) {
                                    segment.setFromStopName(firstHop.getStation().getName());
                                    segment.setFromStopId(firstHop.getStation().getObjectname());
                                }

                                TripPartHop lastHop = (TripPartHop) p.getTripPartHops().lastElement();
                                segment.setArrivalTime(lastHop.getDate());

                                if (lastHop.getStation() != null) {
                                    segment.setToStopName(lastHop.getStation().getName());
                                    segment.setToStopId(lastHop.getStation().getObjectname());
                                }

                                // consecutive parts of line type 5 are merged into this segment
                                if (p.getInternalLineType() == 5) {
                                    // Trace with part types 5, 5, 5, 2: part 0 opens the segment,
                                    // parts 1 and 2 add their durations and move its arrival and
                                    // end stop, and i ends at 2, so the for loop reads part 3
                                    // next.
                                    int j = i + 1;
                                    while (j < size && tripParts.get(j).getInternalLineType() == 5) {
                                        segment.setDurationMinutes(segment.getDurationMinutes() + tripParts.get(j).getDuration());
                                        lastHop = (TripPartHop) tripParts.get(j).getTripPartHops().lastElement();
                                        segment.setArrivalTime(lastHop.getDate());

                                        if (lastHop.getStation() != null) {
                                            segment.setToStopName(lastHop.getStation().getName());
                                            segment.setToStopId(lastHop.getStation().getObjectname());
                                        }

                                        // Advancing i makes the outer loop skip each part that was
                                        // merged here.
                                        i++;
                                        j++;
                                    }
                                }

                                // Segments are added in the order of the trip parts, merged runs
                                // counting once.
                                route.getSegments().add(segment);
                            }

                            trip.getRoutes().add(route);
                        }

                        // The commit comes before the Realm is closed, and the uuid then goes to
                        // tripObserver.onNext.
                        realm.commitTransaction();
                        realmProvider.closeRealm(getContext());

                        return tripUuid;
                        } catch (RuntimeException e) {
                            realm.cancelTransaction();
                            realmProvider.closeRealm(getContext());
                            throw e;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());

        // Subscribing starts the whole chain on the IO scheduler, and results reach tripObserver
        // on the main thread. The subscription is held in pauseSubscriptions from the base class.
        pauseSubscriptions.add(stringObservable.subscribe(tripObserver));
    }
}
