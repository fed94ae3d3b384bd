/*
 * Retrofit interface in which each method GETs one page relative to the Amazon base URL and emits
 * its whole body once as a String.
 */
package at.mobility.data.api;

import retrofit.http.GET;

import rx.Observable;

/**
 * The legal documents, read as text through ToStringConverterFactory.
 */
public interface AmazonService {
    @GET("impressum.html")
    Observable<String> fetchPrimary();

    @GET("privacy.html")
    Observable<String> fetchSecondary();

    @GET("agb.html")
    Observable<String> fetchTertiary();
}
