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
        if(service.lastLocationTime != null && service.clock.e().b(service.lastLocationTime.c(resendDurationThreshold)))
            thresholdPassed = true;
        else
            thresholdPassed = false;
        boolean accuracyImproved;
        if(service.lastLocation != null && location.getAccuracy() < service.lastLocation.getAccuracy())
            accuracyImproved = true;
        else
            accuracyImproved = false;
        if(accuracyImproved)
            service.log.a("The location accuracy improved");
        // Checking lastLocation is enough because lastLocationTime is set alongside it below.
        if(service.lastLocation != null) {
            Timber.Tree tree = service.log;
            String message = "The last location update was %s seconds ago";
            Object args[] = new Object[1];
            args[0] = Long.valueOf(service.clock.e().b() - service.lastLocationTime.b());
            tree.a(message, args);
        }
        if(service.lastLocation != null && (!thresholdPassed && !accuracyImproved)) {
            service.log.a("Filter %s", location);
            if(!thresholdPassed)
                service.log.a("Not yet passed the threshold of %s seconds", resendDurationThreshold);
            return Boolean.valueOf(false);
        } else {
            service.log.a("Accept %s", location);
            // Accepting resets both the time base for the threshold and the accuracy to beat.
            service.lastLocation = location;
            service.lastLocationTime = service.clock.e();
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
