/*
 * Builds the networking stack for injection. One OkHttp client carries an interceptor that adds
 * the stored session cookie, and one Gson handles dates and LocalDate. Three Retrofit services
 * share that client, so every call to all three hosts passes through the cookie interceptor.
 * LovelyService and PaymentService decode JSON with the shared Gson, AmazonService does not use
 * Gson, and all three return RxJava Observables.
 */
package at.mobility.data;

import android.content.Context;

import at.mobility.data.api.AmazonService;
import at.mobility.data.api.LovelyService;
import at.mobility.data.api.PaymentService;
import at.mobility.data.api.ToStringConverterFactory;
import at.mobility.data.realm.RealmProvider;
import at.mobility.data.realm.model.KeyValueDao;
import at.mobility.util.Strings;

import ch.swift.lilli.BuildConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;

import javax.inject.Singleton;

import org.threeten.bp.Clock;
import org.threeten.bp.LocalDate;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

/**
 * Network bindings: one OkHttp client, Gson and the Retrofit services on the BuildConfig base
 * URLs. Context comes from MainModule.
 */
@Module(library = true, complete = false)
public final class DataModule {

    /**
     * Sends the stored session cookie ("auth_imob=...", saved by RxLovely once createSession
     * answered) with every request; before that, requests go without it.
     */
    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(final Context context) {
        OkHttpClient client = new OkHttpClient();
        client.interceptors().add(new Interceptor() {
            @Override
            public com.squareup.okhttp.Response intercept(Chain chain) throws IOException {
                // The token is read from Realm on every request instead of being cached, so a
                // newly stored token applies to the next call without rebuilding the client.
                RealmProvider realmProvider = new RealmProvider();
                realmProvider.openRealm(context);
                String token = KeyValueDao.getSessionToken(realmProvider.getRealm());
                // The realm is closed before the network call, so it is not held open while the
                // request waits on the server.
                realmProvider.closeRealm(context);

                Request request = chain.request();
                // With an empty token the original request goes out unchanged; otherwise header()
                // replaces any Cookie header the request already had.
                if (!Strings.isEmpty(token)) {
                    request = request.newBuilder().header("Cookie", token).build();
                }
                return chain.proceed(request);
            }
        });
        return client;
    }

    /**
     * Dates go as ISO 8601 (e.g. 2016-02-04T14:05:00+0100), LocalDate as 2016-02-04.
     */
    @Provides
    @Singleton
    Gson provideGson() {
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(LocalDate.class, new TypeAdapter<LocalDate>() {
                    @Override
                    public void write(JsonWriter out, LocalDate value) throws IOException {
                        // nullSafe() wraps this adapter, so write and read only ever see non-null
                        // values, and a JSON null maps to a null LocalDate.
                        out.value(value.toString());
                    }

                    @Override
                    public LocalDate read(JsonReader in) throws IOException {
                        // A string not in the 2016-02-04 form makes parse throw, which aborts
                        // decoding of the whole response.
                        return LocalDate.parse(in.nextString());
                    }
                }.nullSafe())
                .create();
    }

    @Provides
    @Singleton
    LovelyService provideLovelyService(OkHttpClient client, Gson gson) {
        // Relative paths such as "session" in LovelyService resolve against LOVELY_URL, so the
        // base URL needs a trailing slash or its last segment is dropped.
        return new Retrofit.Builder()
                .baseUrl(BuildConfig.LOVELY_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(LovelyService.class);
    }

    @Provides
    @Singleton
    PaymentService providePaymentService(OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(BuildConfig.PAYMENT_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(PaymentService.class);
    }

    @Provides
    @Singleton
    AmazonService provideAmazonService(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(BuildConfig.AMAZON_URL)
                .client(client)
                .addConverterFactory(new ToStringConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(AmazonService.class);
    }

    @Provides
    Clock provideClock() {
        // Without @Singleton every injection gets a new Clock, read in whatever default zone the
        // system has at that moment.
        return Clock.systemDefaultZone();
    }
}
