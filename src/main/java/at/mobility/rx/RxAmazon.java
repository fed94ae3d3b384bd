/*
 * Wraps the three AmazonService fetches so each runs on the IO scheduler and reports its String
 * results to the observer on the Android main thread. Each call subscribes immediately and returns
 * the Subscription, which the caller unsubscribes to drop pending results.
 */
package at.mobility.rx;

import at.mobility.data.api.AmazonService;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxAmazon {

    /**
     * Must be injected before any fetch method runs.
     */
    @Inject AmazonService amazonService;

    public Subscription fetchPrimary(final Observer<String> observer) {

        return amazonService.fetchPrimary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription fetchSecondary(final Observer<String> observer) {

        return amazonService.fetchSecondary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription fetchTertiary(final Observer<String> observer) {

        return amazonService.fetchTertiary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
