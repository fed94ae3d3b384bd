package at.mobility.rx;

import rx.functions.Action1;

class LocationService$1 implements Action1 {

    LocationService$1(LocationService service) {
        this.service = service;
    }

    public void logError(Throwable throwable) {
        service.log.e("Error while processing locations", throwable);
    }

    @Override
    public void call(Object obj) {
        // A non-Throwable argument fails here with ClassCastException.
        logError((Throwable)obj);
    }

    final LocationService service;
}
