package at.mobility.rx;

import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;

import rx.functions.Func1;

class RxGoogle$6 implements Func1 {

    RxGoogle$6(RxGoogle google) {
        this.google = google;
    }

    /**
     * Gives lookupPlace an Iterable over the buffer's places, the step before RxGoogle$5 and
     * RxGoogle$4.
     */
    public Iterable<? extends Place> toPlaces(PlaceBuffer placeBuffer) {
        return DataBufferUtils.a(placeBuffer);
    }

    @Override
    public Object call(Object obj) {
        return toPlaces((PlaceBuffer)obj);
    }

    final RxGoogle google;
}
