/*
 * Adds a credit card through two chained requests. A payment token is fetched first, and its API
 * key then authorizes the card submission. Both services are injected fields, so the object must
 * be injected before use. Work runs on the IO scheduler, and the observer is called on the Android
 * main thread.
 */
package at.mobility.rx;

import at.mobility.data.api.LovelyService;
import at.mobility.data.api.PaymentService;
import at.mobility.data.api.model.CreditCard;
import at.mobility.data.api.model.PaymentTokenEnvelopeJson;

import javax.inject.Inject;

import retrofit.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxPaymentService {

    @Inject
    PaymentService paymentService;
    @Inject
    LovelyService lovelyService;

    /**
     * The returned Subscription lets the caller cancel. The observer receives the addCreditCard
     * response as is, so a non-success second response arrives through onNext, not onError.
     */
    public Subscription submitCreditCard(final CreditCard card, Observer<Response<CreditCard>> observer) {
        return lovelyService.requestPaymentToken()
                .flatMap(new Func1<Response<PaymentTokenEnvelopeJson>, Observable<Response<CreditCard>>>() {
                    @Override
                    public Observable<Response<CreditCard>> call(
                            Response<PaymentTokenEnvelopeJson> response) {
                        // A failed token response never reaches the payment service; it becomes
                        // onError carrying the response message.
                        if (response.isSuccess()) {
                            return paymentService
                                    .addCreditCard(response.body().data.apiKey,
                                            card);
                        }
                        return Observable
                                .error(new Exception(response.message()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
