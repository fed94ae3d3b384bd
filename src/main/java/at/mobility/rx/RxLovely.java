package at.mobility.rx;

import android.content.Context;
import android.location.Location;

import at.mobility.data.api.CommaSeparatedValues;
import at.mobility.data.api.LovelyService;
import at.mobility.data.api.QueryType;
import at.mobility.data.api.model.CredentialsJson;
import at.mobility.data.api.model.PasswordJson;
import at.mobility.data.api.model.StatusJson;
import at.mobility.data.api.model.UserJson;
import at.mobility.data.api.model.ticket.OfferRequestJson;
import at.mobility.data.api.model.ticket.OfferResponseEnvelopeJson;
import at.mobility.data.realm.RealmProvider;
import at.mobility.data.realm.model.LineDao;
import at.mobility.data.realm.model.Station;
import at.mobility.data.realm.model.StationDao;
import at.mobility.ui.adapter.SearchResultAdapter;

import java.util.List;

import javax.inject.Inject;

import retrofit.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RxLovely {
    @Inject
    LovelyService lovelyService;

    @Inject
    Context context;

    @Inject
    RxGoogle rxGoogle;

    // Runs the given request after making sure a session token is stored, creating a session first if needed.
    private <T> Observable<T> withSession(Observable<T> observable) {
        // Observer callbacks are delivered on the main thread. The stored token is read on the
        // subscribeOn scheduler, not on the caller's thread. The wrapped request is only
        // subscribed once the session step has run.
        return Observable.create(new RxLovely$9(this))
                .flatMap(new RxLovely$8<T>(this, observable))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * The subscription is returned so the caller can unsubscribe when the screen goes away.
     */
    public Subscription login(String username, String password, Observer<Response<StatusJson>> observer) {
        return withSession(lovelyService.login(new CredentialsJson(username, password, true))).subscribe(observer);
    }

    public Subscription logout(Observer<Response<StatusJson>> observer) {
        return withSession(lovelyService.logout()).subscribe(observer);
    }

    public Subscription resetPassword(String username, Observer<StatusJson> observer) {
        return withSession(lovelyService.resetPassword(new CredentialsJson(username))).subscribe(observer);
    }

    public Subscription fetchUser(Observer<UserJson> observer) {
        return withSession(lovelyService.getUser().map(new RxLovely$1(this))).subscribe(observer);
    }

    public Subscription updateUser(UserJson user, Observer<UserJson> observer) {
        return withSession(lovelyService.updateUser(user).map(new RxLovely$2(this))).subscribe(observer);
    }

    public Subscription changePassword(PasswordJson passwordJson, Observer<StatusJson> observer) {
        return withSession(lovelyService.changePassword(passwordJson)).subscribe(observer);
    }

    public Subscription fetchOffers(Observer<Response<OfferResponseEnvelopeJson>> observer) {
        return withSession(lovelyService.getOffers(new OfferRequestJson(1, 0, "single"))).subscribe(observer);
    }

    /**
     * The station observer receives the search query string emitted for the stored nearby search.
     * The second observer receives each batch of refreshed station ids.
     */
    public Subscription fetchNearbyStations(SearchResultAdapter.Address address, int limit, Observer<String> stationIdObserver, Observer<List<String>> statusJsonObserver) {
        Timber.i("Fetching nearby stations for address %s", address.title);

        return fetchNearbyStations(address, null, limit, stationIdObserver, statusJsonObserver);
    }

    public Subscription fetchNearbyStations(Location location, int limit, Observer<String> stationIdObserver, Observer<List<String>> statusJsonObserver) {
        Timber.i("Fetching nearby stations for location %s", location);

        return fetchNearbyStations(null, location, limit, stationIdObserver, statusJsonObserver);
    }

    /**
     * No line ids are passed, so departures are requested by station only.
     */
    public Subscription fetchDepartures(CommaSeparatedValues externalIds, Observer<List<String>> stationIdsObserver) {
        Timber.i("Fetching departures for stations %s", externalIds);

        return withSession(departures(externalIds, null)).subscribe(stationIdsObserver);
    }

    /**
     * Exactly one of address and location is expected. An address takes precedence. When both are
     * null, this returns null instead of a subscription, so callers must check the result.
     */
    private Subscription fetchNearbyStations(SearchResultAdapter.Address address, Location location, int limit, Observer<String> stationIdObserver, Observer<List<String>> statusJsonObserver) {
        Observable<Location> locationObservable = null;

        if (address != null) {
            locationObservable = rxGoogle.lookupPlace(address.key);
        } else if (location != null) {
            locationObservable = Observable.just(location);
        }

        if (locationObservable == null) {
            Timber.e("Observable should not be null");
            return null;
        } else {
            // Favorite distances are refreshed first. The nearby stations are then stored, and
            // their query is handed to the station observer before departures are loaded.
            return withSession(locationObservable
                            .observeOn(Schedulers.computation())
                            .flatMap(new RxLovely$CalcuclateFavoriteStationsDistanceFunc1(this))
                            .observeOn(Schedulers.io())
                            .flatMap(new RxLovely$4(this, limit))
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnEach(stationIdObserver)
                            .observeOn(Schedulers.computation())
                            .flatMap(new RxLovely$GetStationExternalIdsFunc1(this))
                            .observeOn(Schedulers.io())
                            .buffer(5)
                            .flatMap(new RxLovely$3(this))
            ).subscribe(statusJsonObserver);
        }
    }

    public Subscription fetchFavoriteStations(SearchResultAdapter.Address address, Observer<List<String>> statusJsonObserver) {
        Timber.i("Fetching favorite stations for address %s", address.title);

        return fetchFavoriteStations(address, null, statusJsonObserver);
    }

    public Subscription fetchFavoriteStations(Location location, Observer<List<String>> statusJsonObserver) {
        Timber.i("Fetching favorite stations for location %s", location);

        return fetchFavoriteStations(null, location, statusJsonObserver);
    }

    /**
     * The favorites are read on the calling thread before the chain is built, and the Realm is
     * closed again. The chain then uses only these captured ids, not live Realm objects.
     */
    private Subscription fetchFavoriteStations(SearchResultAdapter.Address address, Location location, Observer<List<String>> statusJsonObserver) {
        Observable<Location> locationObservable = null;

        RealmProvider realmProvider = new RealmProvider();
        realmProvider.openRealm(context);

        CommaSeparatedValues stationExternalIds = new CommaSeparatedValues();
        List<Station> stations = StationDao.getFavorites(realmProvider.getRealm());
        for (Station station : stations) {
            stationExternalIds.add(station.getName());
        }

        CommaSeparatedValues lineExternalIds = new CommaSeparatedValues();
        lineExternalIds.addAll(LineDao.getFavoriteExternalIds(realmProvider.getRealm()));

        realmProvider.closeRealm(context);

        if (address != null) {
            locationObservable = rxGoogle.lookupPlace(address.key);
        } else if (location != null) {
            locationObservable = Observable.just(location);
        }

        // When neither an address nor a location is given, this returns null, as in the nearby
        // variant.
        if (locationObservable == null) {
            Timber.e("Observable should not be null");
            return null;
        } else {
            return withSession(locationObservable
                            .observeOn(Schedulers.computation())
                            .flatMap(new RxLovely$CalcuclateFavoriteStationsDistanceFunc1(this))
                            .observeOn(Schedulers.io())
                            .flatMap(new RxLovely$5(this, stationExternalIds, lineExternalIds))
            ).subscribe(statusJsonObserver);
        }
    }

    /**
     * The limit goes straight to the nearby station query. Only the query string of the stored
     * search is emitted, not the stations.
     */
    Observable<String> nearbyStationIds(final Location location, final int limit) {
        return lovelyService.getStations(QueryType.NEARBY, location.getLatitude(), location.getLongitude(), limit)
                .observeOn(Schedulers.computation())
                .flatMap(new RxLovely$6(this, location));
    }

    /**
     * Either id list may be null. The nearby and single-station paths pass null for the line ids.
     */
    Observable<List<String>> departures(CommaSeparatedValues stationExternalIds, CommaSeparatedValues lineExternalIds) {
        return lovelyService.getDepartures(stationExternalIds, lineExternalIds)
                .observeOn(Schedulers.computation())
                .flatMap(new RxLovely$7(this));
    }
}
