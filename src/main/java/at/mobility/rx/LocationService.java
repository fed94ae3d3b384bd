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
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * lastLocation and lastLocationTime live per instance and are shared by every subscription made on
 * it.
 */
public final class LocationService {

    @Inject ReactiveLocationProvider locationProvider;
    @Inject Clock clock;

    Timber.Tree log = Timber.tag("LOCATION");

    /**
     * Written only together by LocationService$3, so both are null or both are set.
     */
    Location lastLocation;
    Instant lastLocationTime;

    public Subscription subscribeLocation(Action1<Location> onNextAction, final int resendDurationThreshold) {

        log.i("Start location provider");

        // Displacement is in meters: moves shorter than 50 m produce no update from this request.
        LocationRequest request = LocationRequest.create()
                .a(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setSmallestDisplacement(50)
                .b(5000L)
                .a(10000L);

        // resendDurationThreshold goes to the LocationService$3 filter; the other two objects only
        // log.
        return Observable.merge(locationProvider.a(), locationProvider.a(request))
                .filter(new LocationService$3(this, resendDurationThreshold))
                .doOnUnsubscribe(new LocationService$2(this))
                .doOnError(new LocationService$1(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNextAction);
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it requests the
     * permission under requestCode and returns false, and the answer arrives through the
     * fragment's permission result callback.
     */
    public boolean checkLocationPermission(Fragment context, int requestCode)
    {
        boolean permissionGranted = false;

        if (ActivityCompat.checkSelfPermission(context.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            // Permission to access the location is missing, request it
            if (context.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION))
            {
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
}
