/*
 * Exposes the app's server calls as subscriptions and routes each request through withSession,
 * which reads the stored session token and, when it is empty, creates a session and stores its
 * cookie before the request runs. The station pipelines turn a place lookup or a given location
 * into station searches and departure requests. Their responses are written to Realm by
 * SaveStationSearchFunc1 and SaveDeparturesFunc1, which pass on only ids. Work runs on io and
 * computation threads, and observers are called on the Android main thread. Each public method
 * returns the Subscription, so the caller can unsubscribe.
 */
package at.mobility.rx;

import android.content.Context;
import android.location.Location;

import at.mobility.data.api.CommaSeparatedValues;
import at.mobility.data.api.LovelyService;
import at.mobility.data.api.QueryType;
import at.mobility.data.api.model.CoordinateJson;
import at.mobility.data.api.model.CredentialsJson;
import at.mobility.data.api.model.DepartureEnvelopeJson;
import at.mobility.data.api.model.DepartureJson;
import at.mobility.data.api.model.PasswordJson;
import at.mobility.data.api.model.StationDistanceJson;
import at.mobility.data.api.model.StationEnvelopeJson;
import at.mobility.data.api.model.StationJson;
import at.mobility.data.api.model.StatusJson;
import at.mobility.data.api.model.UserEnvelopeJson;
import at.mobility.data.api.model.UserJson;
import at.mobility.data.api.model.ticket.OfferRequestJson;
import at.mobility.data.api.model.ticket.OfferResponseEnvelopeJson;
import at.mobility.data.realm.RealmProvider;
import at.mobility.data.realm.model.Coordinate;
import at.mobility.data.realm.model.Departure;
import at.mobility.data.realm.model.DepartureDao;
import at.mobility.data.realm.model.KeyValueDao;
import at.mobility.data.realm.model.Line;
import at.mobility.data.realm.model.LineDao;
import at.mobility.data.realm.model.Station;
import at.mobility.data.realm.model.StationDao;
import at.mobility.data.realm.model.StationSearch;
import at.mobility.data.realm.model.StationSearchDao;
import at.mobility.data.realm.model.TransportationType;
import at.mobility.data.realm.model.TransportationTypeDao;
import at.mobility.ui.adapter.SearchResultAdapter;
import at.mobility.util.DateUtil;
import at.mobility.util.GeolocationUtil;
import at.mobility.util.LovelyUtil;
import at.mobility.util.Strings;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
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
        // EmitSessionTokenOnSubscribe emits exactly one token and then completes, so flatMap runs
        // the wrapped request once. subscribeOn(io) keeps that Realm read and the network calls
        // off the calling thread. Because observeOn(mainThread) comes after flatMap, the caller's
        // observer always receives results on the main thread.
        return Observable.create(new EmitSessionTokenOnSubscribe(this))
                .flatMap(new ResolveSessionFunc1<T>(this, observable))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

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
        // Only the user inside the envelope reaches the observer.
        return withSession(lovelyService.getUser().map(new ExtractUserFunc1(this))).subscribe(observer);
    }

    public Subscription updateUser(UserJson user, Observer<UserJson> observer) {
        return withSession(lovelyService.updateUser(user).map(new ExtractUpdatedUserFunc1(this))).subscribe(observer);
    }

    public Subscription changePassword(PasswordJson passwordJson, Observer<StatusJson> observer) {
        return withSession(lovelyService.changePassword(passwordJson)).subscribe(observer);
    }

    public Subscription fetchOffers(Observer<Response<OfferResponseEnvelopeJson>> observer) {
        return withSession(lovelyService.getOffers(new OfferRequestJson(1, 0, "single"))).subscribe(observer);
    }

    /**
     * stationIdObserver receives the id of each saved station search, while statusJsonObserver
     * receives, for each departures response, the list of local ids of the updated stations.
     */
    public Subscription fetchNearbyStations(SearchResultAdapter.Address address, int limit, Observer<String> stationIdObserver, Observer<List<String>> statusJsonObserver) {
        Timber.i("Fetching nearby stations for address %s", address.title);

        return fetchNearbyStations(address, null, limit, stationIdObserver, statusJsonObserver);
    }

    public Subscription fetchNearbyStations(Location location, int limit, Observer<String> stationIdObserver, Observer<List<String>> statusJsonObserver) {
        Timber.i("Fetching nearby stations for location %s", location);

        return fetchNearbyStations(null, location, limit, stationIdObserver, statusJsonObserver);
    }

    public Subscription fetchDepartures(CommaSeparatedValues externalIds, Observer<List<String>> stationIdsObserver) {
        Timber.i("Fetching departures for stations %s", externalIds);

        // A null line argument requests departures for the given stations without a line filter.
        return withSession(departures(externalIds, null)).subscribe(stationIdsObserver);
    }

    private Subscription fetchNearbyStations(SearchResultAdapter.Address address, Location location, int limit, Observer<String> stationIdObserver, Observer<List<String>> statusJsonObserver) {
        Observable<Location> locationObservable = null;

        // An address wins when both are given. Its key is resolved to a location through rxGoogle
        // before any station request is made.
        if (address != null) {
            locationObservable = rxGoogle.lookupPlace(address.key);
        } else if (location != null) {
            locationObservable = Observable.just(location);
        }

        // With neither input nothing is subscribed, and the caller gets a null Subscription
        // instead of an error.
        if (locationObservable == null) {
            Timber.e("Observable should not be null");
            return null;
        } else {
            // withSession wraps the whole chain, so a missing session is created before the place
            // lookup runs. doOnEach passes every search id, as well as completion or error, to
            // stationIdObserver on the main thread. buffer(5) groups station external ids into
            // batches: with twelve stations it sends three departure requests of five, five and
            // two ids.
            return withSession(locationObservable
                            .observeOn(Schedulers.computation())
                            .flatMap(new RxLovely$CalculateFavoriteStationsDistanceFunc1(this))
                            .observeOn(Schedulers.io())
                            .flatMap(new FetchNearbyStationIdsFunc1(this, limit))
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnEach(stationIdObserver)
                            .observeOn(Schedulers.computation())
                            .flatMap(new RxLovely$GetStationExternalIdsFunc1(this))
                            .observeOn(Schedulers.io())
                            .buffer(5)
                            .flatMap(new FetchStationDeparturesFunc1(this))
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
     * The favorite station and line ids are read on the calling thread when this method runs, not
     * at subscription, so favorites changed later are not included.
     */
    private Subscription fetchFavoriteStations(SearchResultAdapter.Address address, Location location, Observer<List<String>> statusJsonObserver) {
        Observable<Location> locationObservable = null;

        RealmProvider realmProvider = new RealmProvider();
        realmProvider.openRealm(context);

        CommaSeparatedValues stationExternalIds = new CommaSeparatedValues();
        List<Station> stations = StationDao.getFavorites(realmProvider.getRealm());
        for (Station station : stations) {
            stationExternalIds.add(station.getExternalId());
        }

        CommaSeparatedValues lineExternalIds = new CommaSeparatedValues();
        lineExternalIds.addAll(LineDao.getFavoriteExternalIds(realmProvider.getRealm()));

        // The Realm is closed before any network work; only the plain id lists leave this block.
        realmProvider.closeRealm(context);

        if (address != null) {
            locationObservable = rxGoogle.lookupPlace(address.key);
        } else if (location != null) {
            locationObservable = Observable.just(location);
        }

        if (locationObservable == null) {
            Timber.e("Observable should not be null");
            return null;
        } else {
            return withSession(locationObservable
                            .observeOn(Schedulers.computation())
                            .flatMap(new RxLovely$CalculateFavoriteStationsDistanceFunc1(this))
                            .observeOn(Schedulers.io())
                            .flatMap(new FetchFavoriteDeparturesFunc1(this, stationExternalIds, lineExternalIds))
            ).subscribe(statusJsonObserver);
        }
    }

    /**
     * Package-private because FetchNearbyStationIdsFunc1 calls it. Saving moves to a computation
     * thread, and each non-empty response yields exactly one search id.
     */
    Observable<String> nearbyStationIds(final Location location, final int limit) {
        return lovelyService.getStations(QueryType.NEARBY, location.getLatitude(), location.getLongitude(), limit)
                .observeOn(Schedulers.computation())
                .flatMap(new SaveStationSearchFunc1(this, location));
    }

    /**
     * The response is persisted on a computation thread, and the stream emits the local ids of the
     * stations that were updated.
     */
    Observable<List<String>> departures(CommaSeparatedValues stationExternalIds, CommaSeparatedValues lineExternalIds) {
        return lovelyService.getDepartures(stationExternalIds, lineExternalIds)
                .observeOn(Schedulers.computation())
                .flatMap(new SaveDeparturesFunc1(this));
    }

    private static class ExtractUserFunc1 implements Func1<UserEnvelopeJson, UserJson> {
        final RxLovely lovely;

        ExtractUserFunc1(RxLovely lovely) {
            this.lovely = lovely;
        }

        @Override public UserJson call(UserEnvelopeJson userEnvelopeJson) {
            return ExtractUserFunc1.this.extractUser(userEnvelopeJson);
        }

        /**
         * Returns the envelope's data field unchanged, which may be null if the envelope carries
         * none.
         */
        public UserJson extractUser(UserEnvelopeJson userEnvelopeJson) {
            return userEnvelopeJson.data;
        }
    }

    private static class ExtractUpdatedUserFunc1 implements Func1<UserEnvelopeJson, UserJson> {
        final RxLovely lovely;

        ExtractUpdatedUserFunc1(RxLovely lovely) {
            this.lovely = lovely;
        }

        @Override public UserJson call(UserEnvelopeJson userEnvelopeJson) {
            return ExtractUpdatedUserFunc1.this.extractUser(userEnvelopeJson);
        }

        public UserJson extractUser(UserEnvelopeJson userEnvelopeJson) {
            return userEnvelopeJson.data;
        }
    }

    /**
     * Receives one batch of up to five station external ids from buffer(5) and sends it as a
     * single departures request.
     */
    private static class FetchStationDeparturesFunc1 implements Func1<List<String>, Observable<List<String>>> {
        final RxLovely lovely;

        FetchStationDeparturesFunc1(RxLovely lovely) {
            this.lovely = lovely;
        }

        @Override public Observable<List<String>> call(List<String> stationIds) {
            return FetchStationDeparturesFunc1.this.stationDepartures(stationIds);
        }

        public Observable<List<String>> stationDepartures(List<String> stationExternalIds) {
            return lovely.departures(new CommaSeparatedValues(stationExternalIds), null);
        }
    }

    private static class FetchNearbyStationIdsFunc1 implements Func1<Location, Observable<String>> {
        final RxLovely lovely;
        final int limit;

        /**
         * The limit is captured here, so every location that arrives uses the same maximum number
         * of stations.
         */
        FetchNearbyStationIdsFunc1(RxLovely lovely, int i) {
            super();
            this.lovely = lovely;
            this.limit = i;
        }

        @Override public Observable<String> call(Location location) {
            return FetchNearbyStationIdsFunc1.this.nearbyStations(location);
        }

        public Observable<String> nearbyStations(Location location) {
            return lovely.nearbyStationIds(location, limit);
        }
    }

    private static class FetchFavoriteDeparturesFunc1 implements Func1<Location, Observable<List<String>>> {
        final RxLovely lovely;
        final CommaSeparatedValues lineExternalIds;
        final CommaSeparatedValues stationExternalIds;

        /**
         * The order matters: the second argument holds station ids and the third holds line ids,
         * matching the call in fetchFavoriteStations.
         */
        FetchFavoriteDeparturesFunc1(RxLovely lovely, CommaSeparatedValues commaSeparatedValues, CommaSeparatedValues commaSeparatedValues2) {
            super();
            this.lovely = lovely;
            this.stationExternalIds = commaSeparatedValues;
            this.lineExternalIds = commaSeparatedValues2;
        }

        @Override public Observable<List<String>> call(Location location) {
            return FetchFavoriteDeparturesFunc1.this.departuresFor(location);
        }

        public Observable<List<String>> departuresFor(Location location) {
            return lovely.departures(stationExternalIds, lineExternalIds);
        }
    }

    private static class SaveStationSearchFunc1 implements Func1<StationEnvelopeJson, Observable<String>> {
        final RxLovely lovely;
        final Location location;

        SaveStationSearchFunc1(RxLovely lovely, Location location) {
            super();
            this.lovely = lovely;
            this.location = location;
        }

        @Override public Observable<String> call(StationEnvelopeJson stationEnvelopeJson) {
            return SaveStationSearchFunc1.this.mapStations(stationEnvelopeJson);
        }

        /**
         * A null envelope or null data yields an empty stream, so stationIdObserver and the
         * departure stages see nothing for that response.
         */
        public Observable<String> mapStations(StationEnvelopeJson stationEnvelopeJson) {
            if (stationEnvelopeJson != null && stationEnvelopeJson.data != null) {
                RealmProvider realmProvider = new RealmProvider();
                Realm realm = realmProvider.obtainRealm(lovely.context);

                // Every response creates a new StationSearch, and its id is what this stage emits.
                StationSearch stationSearch = StationSearchDao.create(realm);
                for (StationDistanceJson stationDistanceJson : stationEnvelopeJson.data) {
                    StationJson stationJson = stationDistanceJson.station;
                    CoordinateJson coordinateJson = stationJson.coordinate;

                    // A new Coordinate object is created for each station on every search, even
                    // when the station already exists.
                    Coordinate coordinate = realmProvider.getRealm().createObject(Coordinate.class);
                    coordinate.setLatitude(coordinateJson.latitude.doubleValue());
                    coordinate.setLongitude(coordinateJson.longitude.doubleValue());

                    // Stations are looked up by external id, so repeated searches update the same
                    // Station instead of adding duplicates.
                    Station station = StationDao.findOrCreate(realmProvider.getRealm(), "externalId", stationJson.id);
                    station.setExternalId(stationJson.id);
                    station.setName(stationJson.name);
                    station.setCity(stationJson.name);
                    station.setCoordinate(coordinate);
                    station.setUpdatedAt(new Date());
                    // Stores the distance in meters from the searched location to the station's
                    // new coordinate.
                    station.setDistanceInMeters(GeolocationUtil.distanceMeters(location.getLatitude(), location.getLongitude(),
                            station.getCoordinate().getLatitude(), station.getCoordinate().getLongitude()));

                    stationSearch.getStations().add(station);
                }

                // The id is read before commitAndClose, because Realm objects can no longer be
                // read once their Realm is closed.
                String query = stationSearch.getId();
                realmProvider.commitAndClose(lovely.context);

                return Observable.just(query);
            } else {
                return Observable.empty();
            }
        }
    }

    private static class SaveDeparturesFunc1 implements Func1<DepartureEnvelopeJson, Observable<List<String>>> {
        final RxLovely lovely;

        SaveDeparturesFunc1(RxLovely lovely) {
            this.lovely = lovely;
        }

        @Override public Observable<List<String>> call(DepartureEnvelopeJson departureEnvelopeJson) {
            return SaveDeparturesFunc1.this.stationDepartures(departureEnvelopeJson);
        }

        /**
         * All stations in one response are written in a single transaction that is committed only
         * after the loop.
         */
        public Observable<List<String>> stationDepartures(DepartureEnvelopeJson departureEnvelopeJson) {
            List<String> stationIds = new ArrayList<>();

            RealmProvider realmProvider = new RealmProvider();
            Realm realm = realmProvider.obtainRealm(lovely.context);
            for (Map.Entry<String, List<DepartureJson>> entry : departureEnvelopeJson.data.entrySet()) {
                Station station = StationDao.findByField(realm, "externalId", entry.getKey());

                // Every stored departure of the station is flagged deleted first. Departures that
                // the response does not repeat therefore remain deleted, while the ones added below
                // are new entries.
                for (Departure departure : station.getDepartures()) {
                    departure.setDeleted(true);
                }

                for (DepartureJson departureJson : entry.getValue()) {
                    // The transportation type is found by name and is not created here. Lines are
                    // found or created by external id, so departures of the same line share one
                    // Line.
                    TransportationType transportationType = TransportationTypeDao.findByName(realm, departureJson.line.transportType);

                    Line line = LineDao.findOrCreate(realm, "externalId", departureJson.line.id);
                    line.setExternalId(departureJson.line.id);
                    line.setName(departureJson.line.name);
                    line.setTransportationType(transportationType);

                    Departure departure = DepartureDao.createDeparture(realm);
                    departure.setDepartureTime(departureJson.departureTime);
                    departure.setStation(station);
                    departure.setDirection(departureJson.direction);
                    departure.setLine(line);

                    // A departure counts as live only when a live departure time is present. In that
                    // case the delay is the minutes from the scheduled to the live departure time; the
                    // scheduled time stays.
                    if (departureJson.live != null && departureJson.live.departureTime != null) {
                        departure.setLive(true);
                        departure.setDelayInMinutes(DateUtil.getDuration(departureJson.departureTime, departureJson.live.departureTime, TimeUnit.MINUTES));
                    } else {
                        departure.setLive(false);
                    }

                    station.getDepartures().add(departure);
                }

                // The local Station id is collected, not the external key, and the list follows
                // the map's iteration order.
                stationIds.add(station.getId());
            }

            // One list is emitted per response, after the commit, so downstream readers see the
            // saved departures.
            realmProvider.commitAndClose(lovely.context);

            return Observable.just(stationIds);
        }
    }

    private static class ResolveSessionFunc1<T> implements Func1<String, Observable<T>> {
        final RxLovely lovely;
        final Observable<T> observable;

        ResolveSessionFunc1(RxLovely lovely, Observable<T> observable) {
            super();
            this.lovely = lovely;
            this.observable = observable;
        }

        @Override public Observable<T> call(String s) {
            return ResolveSessionFunc1.this.resolveSession(s);
        }

        /**
         * When Strings.isEmpty accepts the token, a session is created first and the original
         * request runs only after PersistSessionFunc1 returns it; otherwise the request runs
         * directly.
         */
        public Observable<T> resolveSession(String s) {
            Observable<T> withSession;
            if (Strings.isEmpty(s)) {
                withSession = lovely.lovelyService.createSession().flatMap(new PersistSessionFunc1<T>(this));
            } else {
                withSession = observable;
            }

            return withSession;
        }

        private static class PersistSessionFunc1<T> implements Func1<Response<StatusJson>, Observable<T>> {
            final ResolveSessionFunc1<T> sessionFunc;

            PersistSessionFunc1(ResolveSessionFunc1<T> sessionFunc) {
                this.sessionFunc = sessionFunc;
            }

            @Override public Observable<T> call(Response<StatusJson> statusJsonResponse) {
                return PersistSessionFunc1.this.persistSession(statusJsonResponse);
            }

            /**
             * The session cookie is taken from the response headers and committed before the
             * original request is returned, so the token is stored by the time that request is
             * subscribed.
             */
            public Observable<T> persistSession(Response<StatusJson> statusJsonResponse) {
                RealmProvider realmProvider = new RealmProvider();
                realmProvider.obtainRealm(sessionFunc.lovely.context);
                KeyValueDao.saveSessionToken(realmProvider.getRealm(), LovelyUtil.extractAuthCookie(statusJsonResponse.headers()));
                realmProvider.commitAndClose(sessionFunc.lovely.context);
                return sessionFunc.observable;
            }
        }
    }

    private static class EmitSessionTokenOnSubscribe implements Observable.OnSubscribe<String> {
        final RxLovely lovely;

        EmitSessionTokenOnSubscribe(RxLovely lovely) {
            this.lovely = lovely;
        }

        @Override public void call(Subscriber<? super String> subscriber) {
            EmitSessionTokenOnSubscribe.this.emitToken(subscriber);
        }

        /**
         * The Realm is closed before onNext, so downstream work never runs while this Realm is
         * open.
         */
        public void emitToken(Subscriber<? super String> subscriber) {
            RealmProvider realmProvider = new RealmProvider();
            realmProvider.openRealm(lovely.context);
            String token = KeyValueDao.getSessionToken(realmProvider.getRealm());
            realmProvider.closeRealm(lovely.context);
            subscriber.onNext(token);
            subscriber.onCompleted();
        }
    }
}
