package at.mobility.rx;

import android.location.Location;

import rx.functions.Func1;

import timber.log.Timber;

class LocationService$3 implements Func1 {

    LocationService$3(LocationService service, int i) {
        this.service = service;
        resendDurationThreshold = i;
    }

    // Accepts a location once the threshold has passed or its accuracy improved
    public Boolean filter(Location location) {
        boolean thresholdPassed;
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
        // Checking lastLocation is enough because lastLocationTime is set alongside it below.
        if(service.lastLocation != null) {
            Timber.Tree tree = service.log;
            String message = "The last location update was %s seconds ago";
            Object args[] = new Object[1];
            args[0] = Long.valueOf(service.clock.instant().getEpochSecond() - service.lastLocationTime.getEpochSecond());
            tree.d(message, args);
        }
        if(service.lastLocation != null && (!thresholdPassed && !accuracyImproved)) {
            service.log.d("Filter %s", location);
            if(!thresholdPassed)
                service.log.d("Not yet passed the threshold of %s seconds", resendDurationThreshold);
            return Boolean.valueOf(false);
        } else {
            service.log.d("Accept %s", location);
            // Accepting resets both the time base for the threshold and the accuracy to beat.
            service.lastLocation = location;
            service.lastLocationTime = service.clock.instant();
            return Boolean.valueOf(true);
        }
    }

    @Override
    public Object call(Object obj) {
        return filter((Location)obj);
    }

    final LocationService service;
    final int resendDurationThreshold;
}
