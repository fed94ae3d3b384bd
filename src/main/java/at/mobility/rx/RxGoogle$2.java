package at.mobility.rx;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

class RxGoogle$2 implements Func1 {

    RxGoogle$2(RxGoogle google) {
        this.google = google;
    }

    /**
     * When the status reports g() or f(), the stream fails with a RuntimeException instead of
     * emitting predictions; otherwise every prediction in the buffer is emitted.
     */
    public Observable<AutocompletePrediction> toPredictions(AutocompletePredictionBuffer autocompletePredictionBuffer) {
        Status status = autocompletePredictionBuffer.a();
        Timber.d("Status %s", status.toString());
        Timber.d("%s results", Integer.valueOf(autocompletePredictionBuffer.c()));
        Observable<AutocompletePrediction> observable;
        // Status and result count are logged first, so a failing call still leaves both in the
        // log.
        if(status.g() || status.f())
            observable = Observable.error(new RuntimeException("Interrupted or canceled by google API"));
        else
            observable = Observable.from(DataBufferUtils.a(autocompletePredictionBuffer));
        return observable;
    }

    @Override
    public Object call(Object obj) {
        return toPredictions((AutocompletePredictionBuffer)obj);
    }

    final RxGoogle google;
}
