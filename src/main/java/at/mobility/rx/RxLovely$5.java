package at.mobility.rx;

import android.location.Location;

import at.mobility.data.api.CommaSeparatedValues;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * The location argument is ignored here. The request always uses the favorite station and line ids
 * captured when fetchFavoriteStations built the chain. Changes to favorites after that point are
 * not picked up.
 */
class RxLovely$5 implements Func1<Location, Observable<List<String>>> {
    final RxLovely lovely;
    final CommaSeparatedValues lineExternalIds;
    final CommaSeparatedValues stationExternalIds;

    RxLovely$5(RxLovely lovely, CommaSeparatedValues commaSeparatedValues, CommaSeparatedValues commaSeparatedValues2) {
        super();
        this.lovely = lovely;
        this.stationExternalIds = commaSeparatedValues;
        this.lineExternalIds = commaSeparatedValues2;
    }

    @Override public Observable<List<String>> call(Location location) {
        return RxLovely$5.this.departuresFor(location);
    }

    public Observable<List<String>> departuresFor(Location location) {
        return lovely.departures(stationExternalIds, lineExternalIds);
    }
}
