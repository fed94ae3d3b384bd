/*
 * Turns place searches into Google Places requests through the reactive location provider.
 * autocomplete feeds a query through a chain of Func1 steps, from a prediction buffer restricted
 * near the user to a list of SearchResultAdapter.Address. That one list reaches the observer on
 * the main thread. lookupPlace resolves a place id to its place, then its coordinates and finally
 * a Location, leaving threading to the caller. Each Func1 class casts its raw Object argument to
 * the type its step expects, so each step only fits where it is chained.
 */
package at.mobility.rx;

import android.location.Location;

import at.mobility.ui.adapter.SearchResultAdapter;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;

import java.util.List;

import javax.inject.Inject;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public class RxGoogle {

    @Inject ReactiveLocationProvider locationProvider;

    /**
     * The observer gets one onNext with the whole list, since toList waits for every prediction,
     * then onCompleted; a failure in any step arrives as onError instead.
     */
    public Subscription autocomplete(String query, final Location userLocation, final Observer<List<SearchResultAdapter.Address>> observer) {

        Subscription autocompleteSubscription;

        // Either null skips the lookup entirely. A null userLocation is allowed and only leaves
        // the bounds null in AutocompleteNearFunc1.
        if (query == null || observer == null) {
            Timber.e("At least one argument is null!");
            autocompleteSubscription = Subscriptions.empty();
        } else {

            Timber.i("Autocomplete %s", query);

            // Steps must stay in this order: query to prediction buffer, buffer to predictions,
            // prediction to Address, then toList() produces the list the observer takes.
            autocompleteSubscription = Observable
                    .just(query)
                    .flatMap(new AutocompleteNearFunc1(this, userLocation))
                    .flatMap(new ToPredictionsFunc1(this))
                    .map(new ToAddressFunc1(this))
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }

        return autocompleteSubscription;
    }

    /**
     * The argument goes to getPlaceById, so it must be a place id, such as the Address.key set
     * from autocomplete. No schedulers are applied, so the subscriber picks the threads.
     */
    public Observable<Location> lookupPlace(String primaryText) {

        return locationProvider.getPlaceById(primaryText)
                .flatMapIterable(new ToPlacesFunc1(this))
                .flatMap(new ToLatLngFunc1(this))
                .flatMap(new ToLocationFunc1(this));
    }

    /**
     * Maps one prediction to the Address shape the search results use.
     */
    private static class ToAddressFunc1 implements Func1 {

        ToAddressFunc1(RxGoogle google) {
            this.google = google;
        }

        /**
         * key keeps the place id so lookupPlace can resolve the chosen entry later; the primary
         * and secondary texts are CharSequences turned into plain Strings here.
         */
        public SearchResultAdapter.Address toAddress(AutocompletePrediction autocompletePrediction) {
            Timber.d("%s", autocompletePrediction);
            SearchResultAdapter.Address address = new SearchResultAdapter.Address();
            address.key = autocompletePrediction.getPlaceId();
            address.title = autocompletePrediction.getPrimaryText(null).toString();
            address.subtitle = autocompletePrediction.getSecondaryText(null).toString();
            return address;
        }

        @Override
        public Object call(Object obj) {
            return toAddress((AutocompletePrediction)obj);
        }

        final RxGoogle google;
    }

    private static class ToPredictionsFunc1 implements Func1 {

        ToPredictionsFunc1(RxGoogle google) {
            this.google = google;
        }

        /**
         * When the status reports isInterrupted() or isCanceled(), the stream fails with a RuntimeException instead of
         * emitting predictions; otherwise every prediction in the buffer is emitted.
         */
        public Observable<AutocompletePrediction> toPredictions(AutocompletePredictionBuffer autocompletePredictionBuffer) {
            Status status = autocompletePredictionBuffer.getStatus();
            Timber.d("Status %s", status.toString());
            Timber.d("%s results", autocompletePredictionBuffer.getCount());
            Observable<AutocompletePrediction> observable;
            // freezeAndClose copies each prediction out of the buffer and releases the buffer, so
            // the emitted predictions stay usable afterwards.
            if(status.isInterrupted() || status.isCanceled())
                observable = Observable.error(new RuntimeException("Interrupted or canceled by google API"));
            else
                observable = Observable.from(DataBufferUtils.freezeAndClose(autocompletePredictionBuffer));
            return observable;
        }

        @Override
        public Object call(Object obj) {
            return toPredictions((AutocompletePredictionBuffer)obj);
        }

        final RxGoogle google;
    }

    /**
     * Holds the user location captured when autocomplete was called, so every query in this chain
     * uses the same bounds.
     */
    private static class AutocompleteNearFunc1 implements Func1 {

        AutocompleteNearFunc1(RxGoogle google, Location location) {
            this.google = google;
            userLocation = location;
        }

        // Restricts the predictions to a box of 10 km around the user's location
        public Observable<AutocompletePredictionBuffer> autocompleteNear(String s) {
            LatLngBounds bounds = null;
            // Example: computeOffset moves 10,000 m from the center at headings 0, 90, 180 and 270
            // degrees; the built box spans those four points, about 20 km on each side.
            if(userLocation != null) {
                LatLng center = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
                LatLng north = SphericalUtil.computeOffset(center, 10000D, 0.0D);
                LatLng east = SphericalUtil.computeOffset(center, 10000D, 90D);
                LatLng south = SphericalUtil.computeOffset(center, 10000D, 180D);
                LatLng west = SphericalUtil.computeOffset(center, 10000D, 270D);
                bounds = (new LatLngBounds.Builder()).include(north).include(east).include(south).include(west).build();
            }
            // The third argument, the autocomplete filter, is null, so this call sets no
            // place-type filter.
            return google.locationProvider.getPlaceAutocompletePredictions(s, bounds, null);
        }

        @Override
        public Object call(Object obj) {
            return autocompleteNear((String)obj);
        }

        final RxGoogle google;
        final Location userLocation;
    }

    private static class ToLocationFunc1 implements Func1 {

        ToLocationFunc1(RxGoogle google) {
            this.google = google;
        }

        /**
         * Only latitude and longitude are set; the Location carries no accuracy, time or altitude.
         */
        public Observable<Location> toLocation(LatLng latlng) {
            Location location = new Location("");
            location.setLatitude(latlng.latitude);
            location.setLongitude(latlng.longitude);
            return Observable.just(location);
        }

        @Override
        public Object call(Object obj) {
            return toLocation((LatLng)obj);
        }

        final RxGoogle google;
    }

    private static class ToLatLngFunc1 implements Func1 {

        ToLatLngFunc1(RxGoogle google) {
            this.google = google;
        }

        /**
         * In lookupPlace this sits between ToPlacesFunc1 and ToLocationFunc1, turning each Place into the
         * LatLng that becomes a Location.
         */
        public Observable<LatLng> toLatLng(Place place) {
            return Observable.just(place.getLatLng());
        }

        @Override
        public Object call(Object obj) {
            return toLatLng((Place)obj);
        }

        final RxGoogle google;
    }

    private static class ToPlacesFunc1 implements Func1 {

        ToPlacesFunc1(RxGoogle google) {
            this.google = google;
        }

        /**
         * Gives lookupPlace an Iterable over the buffer's places, the step before ToLatLngFunc1 and
         * ToLocationFunc1.
         */
        public Iterable<? extends Place> toPlaces(PlaceBuffer placeBuffer) {
            // freezeAndClose releases the buffer after copying, so the returned places outlive it.
            return DataBufferUtils.freezeAndClose(placeBuffer);
        }

        @Override
        public Object call(Object obj) {
            return toPlaces((PlaceBuffer)obj);
        }

        final RxGoogle google;
    }
}
