/*
 * Retrofit interface on PAYMENT_URL: addCreditCard posts the card as Gson JSON, passes the token
 * unchanged as the Authorization header, and returns a Response so the status stays readable.
 */
package at.mobility.data.api;

import at.mobility.data.api.model.CreditCard;

import retrofit.Response;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

/**
 * The payment service. The token is the api_key the backend hands out for one payment; an
 * invalid card is answered with 422.
 */
public interface PaymentService {
    @POST("creditcards")
    Observable<Response<CreditCard>> addCreditCard(@Header("Authorization") String token, @Body CreditCard card);
}
