/*
 * Fragment base that injects dependencies on first attach, registers itself as the callback of the
 * content view once that view exists, saves and restores Icepick state, and holds two subscription
 * containers. pauseSubscriptions is cleared on each pause, and both containers are unsubscribed on
 * destroy, after which the fragment is handed to a ref watcher. Back navigation is delegated to
 * the host, which must be a BasePresenterActivity.
 */
package at.mobility.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import at.mobility.IMobilityApp;
import at.mobility.analytics.Analytics;

import icepick.Icepick;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenterFragment<T extends BaseView> extends Fragment implements BaseViewCallback {
    @Inject
    protected Analytics analytics;
    // subscriptions that we dispose when the fragment is destroyed
    protected CompositeSubscription destroySubscriptions;
    protected CompositeSubscription pauseSubscriptions;

    private boolean needsInjection;

    /**
     * The containers are created here, so they exist before onCreate. They are not recreated after
     * onDestroy unsubscribes them.
     */
    public BasePresenterFragment() {
        needsInjection = true;
        destroySubscriptions = new CompositeSubscription();
        pauseSubscriptions = new CompositeSubscription();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The flag limits injection to the first onAttach, even if the fragment is attached again.
        if (needsInjection) {
            IMobilityApp.getInstance(context).inject(this);
            needsInjection = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getContentView().setCallback(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    /**
     * Returns the root view cast to T, which is null before onCreateView and after the view is
     * destroyed.
     */
    public T getContentView() {
        return (T) super.getView();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseSubscriptions.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pauseSubscriptions.unsubscribe();
        destroySubscriptions.unsubscribe();
        IMobilityApp.getRefWatcher(getActivity()).watch(this);
    }

    @Override
    public void navigateBack() {
        ((BasePresenterActivity) getActivity()).navigateBack();
    }

    /**
     * Applies the same check as BasePresenterActivity.onBackPressed without navigating.
     */
    public boolean canNavigateBack() {
        return allowsBackPress() && getContentView().canGoBack();
    }

    public boolean allowsBackPress() {
        return true;
    }
}
