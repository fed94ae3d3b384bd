package at.mobility.rx;

import rx.functions.Action0;

class LocationService$2 implements Action0 {

    LocationService$2(LocationService service) {
        this.service = service;
    }

    @Override
    public void call() {
        // Pairs with the "Start location provider" message in subscribeLocation.
        service.log.i("Stop location provider");
    }

    final LocationService service;
}
