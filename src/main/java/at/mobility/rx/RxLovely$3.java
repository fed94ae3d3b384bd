package at.mobility.rx;

import at.mobility.data.api.CommaSeparatedValues;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class RxLovely$3 implements Func1<List<String>, Observable<List<String>>> {
    final RxLovely lovely;

    RxLovely$3(RxLovely lovely) {
        this.lovely = lovely;
    }

    /**
     * Each batch of up to five ids becomes one departures request with no line ids.
     */
    @Override public Observable<List<String>> call(List<String> stationIds) {
        return RxLovely$3.this.stationDepartures(stationIds);
    }

    public Observable<List<String>> stationDepartures(List<String> stationExternalIds) {
        return lovely.departures(new CommaSeparatedValues(stationExternalIds), null);
    }
}
