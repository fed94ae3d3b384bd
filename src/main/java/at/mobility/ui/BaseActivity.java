/*
 * Base activity that, in onCreate, injects dependencies, restores Icepick state, opens a Realm and
 * creates two subscription containers; onDestroy releases them. Both one-argument setContentView
 * calls bind ButterKnife views after inflation, while the three-argument variant throws.
 * lifecycleSubscriptions is emptied on each pause, and both containers are unsubscribed on
 * destroy. Apptentive is notified on start and stop.
 */
package at.mobility.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import at.mobility.IMobilityApp;
import at.mobility.analytics.Analytics;
import at.mobility.data.realm.RealmProvider;
import at.mobility.data.realm.model.KeyValueDao;

import butterknife.ButterKnife;

import com.apptentive.android.sdk.Apptentive;

import icepick.Icepick;

import io.realm.Realm;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    protected Analytics analytics;
    @Inject
    public RealmProvider realmProvider;

    /**
     * Do not close or call methods that close the Realm, we do this for you!
     */
    public Realm realm;

    protected CompositeSubscription viewSubscriptions;
    protected CompositeSubscription lifecycleSubscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede openRealm, which uses the injected realmProvider.
        IMobilityApp.getInstance(this).inject(this);
        Icepick.restoreInstanceState(this, savedInstanceState);
        realm = realmProvider.openRealm(this);
        viewSubscriptions = new CompositeSubscription();
        lifecycleSubscriptions = new CompositeSubscription();
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Apptentive.onStart(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear() unsubscribes the current entries but keeps the container usable for the next
        // resume. unsubscribe() in onDestroy instead makes any later addition unsubscribe at once.
        lifecycleSubscriptions.clear();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Apptentive.onStop(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realmProvider.closeRealm(this);
        lifecycleSubscriptions.unsubscribe();
        viewSubscriptions.unsubscribe();
    }


    /**
     * Uses the Realm opened in onCreate, so it must not be called before onCreate.
     */
    public boolean hasKeyValueStore() {
        return KeyValueDao.hasCredentials(realm);
    }
}
