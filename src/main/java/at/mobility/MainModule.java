package at.mobility;

import android.app.Application;
import android.content.Context;

import at.mobility.analytics.Analytics;
import at.mobility.analytics.AnalyticsRelease;
import at.mobility.data.DataModule;
import at.mobility.data.realm.RealmModule;
import at.mobility.legacy.LegacyModule;
import at.mobility.receiver.ReceiverModule;
import at.mobility.rx.RxModule;
import at.mobility.ui.UiModule;
import at.mobility.util.BuildConfigUtil;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Module for injecting application stuff
 */
@dagger.Module(
        //Tells Dagger that this module is expecting other modules to exist as dependency to provide its objects
        complete = false,
        includes = {
                //includes the subModules
                UiModule.class,
                DataModule.class,
                LegacyModule.class,
                RealmModule.class,
                RxModule.class,
                ReceiverModule.class
        },
        injects = {
                IMobilityApp.class,
        },
        library = true                              //Tells Dagger that not all bindings of this module have to be used
)
public final class MainModule {

    private final Application application;

    public MainModule(Application application) {
        this.application = application;
    }

    /*
     * Provides Application instance
     */
    @Provides
    /*package*/ Application provideApplication() {
        return application;
    }

    @Provides
    /*package*/ Context provideContext() {
        // Returns the application context, so an injected Context never refers to an activity.
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    /*package*/ Analytics provideAnalytics(Context context) {
        // Release builds send to real services; other builds get an anonymous subclass that only
        // logs. As a singleton, the release constructor's setup runs once per graph.
        return BuildConfigUtil.isRelease() ? new AnalyticsRelease(context) : new Analytics() { };
    }
}
