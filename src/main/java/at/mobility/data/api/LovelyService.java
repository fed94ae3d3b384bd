/*
 * Retrofit interface for the backend, built by DataModule on LOVELY_URL with Gson converters and
 * RxJava Observables; each call runs when its Observable is subscribed. Methods returning
 * Response<...> expose the HTTP status and headers, while the others yield only the decoded body.
 */
package at.mobility.data.api;

import at.mobility.data.api.model.CredentialsJson;
import at.mobility.data.api.model.DepartureEnvelopeJson;
import at.mobility.data.api.model.PasswordJson;
import at.mobility.data.api.model.PaymentTokenEnvelopeJson;
import at.mobility.data.api.model.StationEnvelopeJson;
import at.mobility.data.api.model.StatusJson;
import at.mobility.data.api.model.UserEnvelopeJson;
import at.mobility.data.api.model.UserJson;
import at.mobility.data.api.model.ticket.OfferRequestJson;
import at.mobility.data.api.model.ticket.OfferResponseEnvelopeJson;

import retrofit.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

import rx.Observable;

/**
 * The app's own backend. Every call but createSession expects the session cookie, which the
 * OkHttp client of DataModule adds; a null query value is left out of the URL.
 */
public interface LovelyService {
    /**
     * The answer's Set-Cookie header carries the new session cookie auth_imob.
     */
    @POST("session")
    Observable<Response<StatusJson>> createSession();

    @POST("login")
    Observable<Response<StatusJson>> login(@Body CredentialsJson credentials);

    @POST("logout")
    Observable<Response<StatusJson>> logout();

    @POST("password/reset")
    Observable<StatusJson> resetPassword(@Body CredentialsJson credentials);

    @GET("user")
    Observable<UserEnvelopeJson> getUser();

    @PUT("user")
    Observable<UserEnvelopeJson> updateUser(@Body UserJson user);

    @PUT("password")
    Observable<StatusJson> changePassword(@Body PasswordJson password);

    /**
     * QueryType is sent as its toString value and the numbers in decimal form, e.g.
     * stations?type=nearby&lat=48.2&lon=16.37&limit=10.
     */
    @GET("stations")
    Observable<StationEnvelopeJson> getStations(@Query("type") QueryType type, @Query("lat") double latitude,
                                                @Query("lon") double longitude, @Query("limit") int limit);

    /**
     * Each CommaSeparatedValues is sent through its toString, so station ids ["1", "2"] travel as
     * one stations parameter with the value 1,2.
     */
    @GET("departures")
    Observable<DepartureEnvelopeJson> getDepartures(@Query("stations") CommaSeparatedValues stations,
                                                    @Query("lines") CommaSeparatedValues lines);

    /**
     * The offer request body is serialized by the shared Gson, e.g.
     * {"adults":2,"children":0,"type":"single"}.
     */
    @POST("offers")
    Observable<Response<OfferResponseEnvelopeJson>> getOffers(@Body OfferRequestJson offerRequest);

    /**
     * This call sends no body; the session cookie from the OkHttp interceptor is its only per-user
     * input.
     */
    @POST("payment/token")
    Observable<Response<PaymentTokenEnvelopeJson>> requestPaymentToken();
}
