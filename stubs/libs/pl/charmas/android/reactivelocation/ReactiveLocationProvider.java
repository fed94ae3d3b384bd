// Stand-in for the reactive location provider (pl.charmas android-reactive-location, not served):
// locations come from Android's LocationManager, place suggestions and look-ups from the place
// list places.csv (stubs/libs, on the class path as /places.csv).
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public class ReactiveLocationProvider {

    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context;
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last fix of the enabled providers, or nothing. */
    public Observable<Location> getLastKnownLocation() {
        return Observable.create(subscriber -> {
            LocationManager manager = locationManager();
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            if (newest != null) {
                subscriber.onNext(newest);
            }
            subscriber.onCompleted();
        });
    }

    /** Fixes of the enabled providers until unsubscribed. */
    public Observable<Location> getUpdatedLocation(LocationRequest request) {
        return Observable.create(subscriber -> {
            LocationManager manager = locationManager();
            LocationListener listener = subscriber::onNext;
            for (String provider : manager.getProviders(true)) {
                // GPS only for high accuracy; the passive provider repeats the others' fixes.
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)
                        || (LocationManager.GPS_PROVIDER.equals(provider) && request.getPriority() != LocationRequest.PRIORITY_HIGH_ACCURACY)) {
                    continue;
                }
                // Only the interval, smallest displacement and priority are read from the request;
                // its number of updates, expiration and fastest interval are ignored here, where
                // the fused provider honours them, so fixes keep coming until unsubscribe.
                manager.requestLocationUpdates(provider, request.getInterval(), request.getSmallestDisplacement(), listener, Looper.getMainLooper());
            }
            subscriber.add(Subscriptions.create(() -> manager.removeUpdates(listener)));
        });
    }

    /** The listed place with this id, if any. */
    public Observable<PlaceBuffer> getPlaceById(String placeId) {
        return Observable.create(subscriber -> {
            List<Place> found = new ArrayList<>();
            for (String[] place : places()) {
                if (place[0].equals(placeId)) {
                    found.add(new Place(latLng(place)));
                }
            }
            subscriber.onNext(new PlaceBuffer(found));
            subscriber.onCompleted();
        });
    }

    /** Listed places whose name contains the text, within bounds. */
    public Observable<AutocompletePredictionBuffer> getPlaceAutocompletePredictions(String text, LatLngBounds bounds, AutocompleteFilter filter) {
        return Observable.create(subscriber -> {
            String typed = text.toLowerCase(Locale.ROOT);
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (String[] place : places()) {
                LatLng point = latLng(place);
                // Bounds here drop every place outside them, where the Places API only biases
                // results toward the bounds; the filter argument is not used at all.
                if (place[1].toLowerCase(Locale.ROOT).contains(typed) && (bounds == null
                        || (point.latitude >= bounds.southwest.latitude && point.latitude <= bounds.northeast.latitude
                        && point.longitude >= bounds.southwest.longitude && point.longitude <= bounds.northeast.longitude))) {
                    predictions.add(new AutocompletePrediction(place[0], place[1], place[2]));
                }
            }
            subscriber.onNext(new AutocompletePredictionBuffer(new Status(Status.SUCCESS), predictions));
            subscriber.onCompleted();
        });
    }

    private static LatLng latLng(String[] place) {
        return new LatLng(Double.parseDouble(place[3]), Double.parseDouble(place[4]));
    }

    /** Rows of places.csv: id;name;secondary text;latitude;longitude ('#' starts a comment). */
    private static List<String[]> places() {
        List<String[]> places = new ArrayList<>();
        try (InputStream in = ReactiveLocationProvider.class.getResourceAsStream("/places.csv")) {
            if (in == null) {
                throw new IllegalStateException("places.csv is not on the class path");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    places.add(line.split(";"));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("places.csv could not be read", e);
        }
        return places;
    }
}
