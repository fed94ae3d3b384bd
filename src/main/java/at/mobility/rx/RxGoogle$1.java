package at.mobility.rx;

import at.mobility.ui.adapter.SearchResultAdapter;

import com.google.android.gms.location.places.AutocompletePrediction;

import rx.functions.Func1;

import timber.log.Timber;

class RxGoogle$1 implements Func1 {

    RxGoogle$1(RxGoogle google) {
        this.google = google;
    }

    /**
     * Each prediction is logged before it becomes an Address; only key, title and subtitle are
     * filled.
     */
    public SearchResultAdapter.Address toAddress(AutocompletePrediction autocompletePrediction) {
        Timber.d("%s", autocompletePrediction);
        SearchResultAdapter.Address address = new SearchResultAdapter.Address();
        address.key = autocompletePrediction.b();
        address.title = autocompletePrediction.a(null).toString();
        address.subtitle = autocompletePrediction.b(null).toString();
        return address;
    }

    @Override
    public Object call(Object obj) {
        return toAddress((AutocompletePrediction)obj);
    }

    final RxGoogle google;
}
