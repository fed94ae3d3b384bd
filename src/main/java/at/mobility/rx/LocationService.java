/*
 * Streams device locations to a caller and checks the fine-location permission. subscribeLocation
 * merges the last known location with periodic high-accuracy updates. AcceptLocationFunc1 then
 * drops repeats, using the last accepted location and time kept on this service, and accepted ones
 * arrive on the main thread. Because that state lives on the service, every subscription made
 * through one instance shares it. locationProvider and clock must be injected before
 * subscribeLocation is called.
 */
package at.mobility.rx;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.google.android.gms.location.LocationRequest;

import javax.inject.Inject;

import org.threeten.bp.Clock;
import org.threeten.bp.Instant;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public final class LocationService {

    @Inject ReactiveLocationProvider locationProvider;
    @Inject Clock clock;

    Timber.Tree log = Timber.tag("LOCATION");

    /**
     * Written only together by AcceptLocationFunc1, so both are null or both are set.
     */
    Location lastLocation;
    Instant lastLocationTime;

    /**
     * Returns the Subscription that stops updates when unsubscribed; resendDurationThreshold is in
     * seconds, because AcceptLocationFunc1 adds it with plusSeconds.
     */
    public Subscription subscribeLocation(Action1<Location> onNextAction, final int resendDurationThreshold) {

        log.i("Start location provider");

        // Asks for high-accuracy fixes about every 10 s, never faster than every 5 s, and only
        // after the device has moved at least 50 m.
        LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setSmallestDisplacement(50)
                .setFastestInterval(5000L)
                .setInterval(10000L);

        // resendDurationThreshold goes to the AcceptLocationFunc1 filter; the other two objects only
        // log.
        return Observable.merge(locationProvider.getLastKnownLocation(), locationProvider.getUpdatedLocation(request))
                .filter(new AcceptLocationFunc1(this, resendDurationThreshold))
                .doOnUnsubscribe(new LogStopAction0(this))
                .doOnError(new LogErrorAction1(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNextAction);
    }

    /**
     * Returns true only when ACCESS_FINE_LOCATION is already granted. Otherwise it starts a
     * permission request under requestCode and returns false, so the caller learns the outcome
     * later through the fragment's permission result callback.
     */
    public boolean checkLocationPermission(Fragment context, int requestCode)
    {
        boolean permissionGranted = false;

        if (ActivityCompat.checkSelfPermission(context.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            // Permission to access the location is missing, request it
            if (context.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION))
            {
                // Both branches issue the same request; they differ only in the log message.
                log.d("Request location permission");
                context.requestPermissions(new String[]{ Manifest.permission.ACCESS_FINE_LOCATION }, requestCode);
            }
            else
            {
                log.d("Location permission has not been granted yet. Request it directly.");
                context.requestPermissions(new String[]{ Manifest.permission.ACCESS_FINE_LOCATION }, requestCode);
            }
        }
        else
        {
            permissionGranted = true;
        }

        return permissionGranted;
    }

    /**
     * Passed to doOnError: it logs the Throwable without consuming it, so the error continues down
     * the stream.
     */
    private static class LogErrorAction1 implements Action1 {

        LogErrorAction1(LocationService service) {
            this.service = service;
        }

        public void logError(Throwable throwable) {
            service.log.e("Error while processing locations", throwable);
        }

        @Override
        public void call(Object obj) {
            logError((Throwable)obj);
        }

        final LocationService service;
    }

    private static class LogStopAction0 implements Action0 {

        LogStopAction0(LocationService service) {
            this.service = service;
        }

        @Override
        public void call() {
            service.log.i("Stop location provider");
        }

        final LocationService service;
    }

    /**
     * Stateful filter: a location passes when none was accepted yet, when more than
     * resendDurationThreshold seconds have passed since the last accepted one, or when its
     * accuracy radius in meters is smaller than the last accepted one's.
     */
    private static class AcceptLocationFunc1 implements Func1 {

        AcceptLocationFunc1(LocationService service, int i) {
            this.service = service;
            resendDurationThreshold = i;
        }

        // Accepts a location once the threshold has passed or its accuracy improved
        public Boolean filter(Location location) {
            boolean thresholdPassed;
            // isAfter is strict: with a threshold of 30 and the last accept at 100 s, a location
            // at 130 s is not past it, one at 131 s is.
            if(service.lastLocationTime != null && service.clock.instant().isAfter(service.lastLocationTime.plusSeconds(resendDurationThreshold)))
                thresholdPassed = true;
            else
                thresholdPassed = false;
            boolean accuracyImproved;
            if(service.lastLocation != null && location.getAccuracy() < service.lastLocation.getAccuracy())
                accuracyImproved = true;
            else
                accuracyImproved = false;
            if(accuracyImproved)
                service.log.d("The location accuracy improved");
            if(service.lastLocation != null) {
                service.log.d("The last location update was %s seconds ago", service.clock.instant().getEpochSecond() - service.lastLocationTime.getEpochSecond());
            }
            // Example: last accepted fix 20 m at 100 s, threshold 30. A 25 m fix at 120 s is
            // dropped, the same fix at 131 s is accepted, and a 15 m fix at 120 s passes because
            // its accuracy improved.
            if(service.lastLocation != null && (!thresholdPassed && !accuracyImproved)) {
                service.log.d("Filter %s", location);
                if(!thresholdPassed)
                    service.log.d("Not yet passed the threshold of %s seconds", resendDurationThreshold);
                return false;
            } else {
                service.log.d("Accept %s", location);
                // The stored time is the acceptance time from the clock, not the location's own
                // timestamp, so the threshold counts from when this filter last let one through.
                service.lastLocation = location;
                service.lastLocationTime = service.clock.instant();
                return true;
            }
        }

        @Override
        public Object call(Object obj) {
            return filter((Location)obj);
        }

        final LocationService service;
        final int resendDurationThreshold;
    }
}
