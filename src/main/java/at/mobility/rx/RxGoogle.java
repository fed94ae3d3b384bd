package at.mobility.rx;

import android.location.Location;

import at.mobility.ui.adapter.SearchResultAdapter;

import java.util.List;

import javax.inject.Inject;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public class RxGoogle {

    @Inject ReactiveLocationProvider locationProvider;

    public Subscription autocomplete(String query, final Location userLocation, final Observer<List<SearchResultAdapter.Address>> observer) {

        Subscription autocompleteSubscription;

        // Either null skips the lookup entirely. A null userLocation is allowed and only leaves
        // the bounds null in RxGoogle$3.
        if (query == null || observer == null) {
            Timber.e("At least one argument is null!");
            autocompleteSubscription = Subscriptions.empty();
        } else {

            Timber.i("Autocomplete %s", query);

            // Steps must stay in this order: query to prediction buffer, buffer to predictions,
            // prediction to Address, then toList() produces the list the observer takes.
            autocompleteSubscription = Observable
                    .just(query)
                    .flatMap(new RxGoogle$3(this, userLocation))
                    .flatMap(new RxGoogle$2(this))
                    .map(new RxGoogle$1(this))
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }

        return autocompleteSubscription;
    }

    public Observable<Location> lookupPlace(String primaryText) {

        // Runs PlaceBuffer to Place to LatLng to Location. No schedulers are set here, so the
        // caller picks the threads.
        return locationProvider.a(primaryText)
                .flatMapIterable(new RxGoogle$6(this))
                .flatMap(new RxGoogle$5(this))
                .flatMap(new RxGoogle$4(this));
    }
}
