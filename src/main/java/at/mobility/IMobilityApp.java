/*
 * Application entry point that sets up date-time support, crash reporting, logging, dependency
 * injection and the Realm database when the process starts. The order in onCreate matters:
 * rebuildGraph injects the app itself, which fills realmProvider before initializeRealm is called
 * on it. Static helpers cast any Context's application context back to this class to reach the ref
 * watcher or the instance. inject lets other objects pull their fields from the current graph.
 */
package at.mobility;

import android.app.Application;
import android.content.Context;

import at.mobility.data.realm.RealmProvider;
import at.mobility.util.CrashlyticsTree;

import com.crashlytics.android.Crashlytics;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.squareup.leakcanary.RefWatcher;

import dagger.ObjectGraph;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Android-Application class for initializing ThreeTen, Crashlytics, Timber, Dagger and Realm
 *
 */
public class IMobilityApp extends Application {


    @Inject
    RealmProvider realmProvider;

    private ObjectGraph objectGraph;
    private RefWatcher refWatcher;

    /*
     * (non-Javadoc)
     *
     * @see android.app.Application#onCreate()
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize Threeten library for support backwards compatibility of java.time.** classes
        AndroidThreeTen.init(this);
        // Subclasses may override createRefWatcher; this class returns the disabled watcher, so
        // leak watching stays off unless a subclass changes it.
        refWatcher = createRefWatcher();

        //Fabric
        Fabric.with(this, new Crashlytics());

        //Timber
        Timber.plant(new CrashlyticsTree());

        // Initialize  Injection Framework
        rebuildGraph(RootModules.createModules(this));

        // Initialize Realm
        realmProvider.initializeRealm(this);

        Timber.d("App package name %s", "ch.swift.lilli");
    }

    protected RefWatcher createRefWatcher() {
        return RefWatcher.DISABLED;
    }

    public static RefWatcher getRefWatcher(Context context) {
        IMobilityApp application = (IMobilityApp) context.getApplicationContext();
        return application.refWatcher;
    }

    public static IMobilityApp getInstance(Context context) {
        return (IMobilityApp) context.getApplicationContext();
    }

    /**
     * Needs rebuildGraph to have run first; before that objectGraph is null and this call throws.
     */
    public void inject(Object object) {
        objectGraph.inject(object);
    }

    /**
     * Replaces the whole graph; objects injected earlier keep the values they got from the old
     * graph.
     */
    public void rebuildGraph(Object[] modules) {
        ObjectGraph newObjectGraph = ObjectGraph.create(modules);
        objectGraph = newObjectGraph;
        // Re-injects this app so realmProvider comes from the new graph.
        objectGraph.inject(this);
    }
}
