/*
 * Second ticket step: takes credit card details from its view, submits them through
 * RxPaymentService, and shows success, an invalid card or a connection error depending on the
 * reply.
 */
package at.mobility.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.mobility.data.api.model.CreditCard;
import at.mobility.rx.RxPaymentService;
import at.mobility.ui.BasePresenterFragment;
import at.mobility.ui.view.compound.TicketStep2View;

import ch.swift.lilli.R;

import javax.inject.Inject;

import retrofit.Response;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class TicketStep2Fragment extends BasePresenterFragment<TicketStep2View> implements TicketStep2View.Callback {

  @Inject
  RxPaymentService rxPaymentService;

  public TicketStep2Fragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_ticket_step_2, container, false);
  }

  @Override
  public void submitCard(String type, String number, String validUntil, String cvv) {
    // CreditCard's constructor takes number before type, the reverse of this method's parameter
    // order.
    CreditCard creditCard = new CreditCard(number, type, validUntil, cvv);
    Subscription subscription = rxPaymentService.submitCreditCard(creditCard, new Observer<Response<CreditCard>>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        Timber.e(e, "Send credit card details to the mPAY24 failed");
        getContentView().showConnectionError();
      }

      @Override
      public void onNext(Response<CreditCard> creditCardResponse) {
        // Example: a 2xx reply shows success, 422 shows the invalid card message, and any other
        // status such as 500 is treated as a connection error, like a transport failure in
        // onError.
        if (creditCardResponse.isSuccess()) {
          getContentView().showSuccess();
        } else if (creditCardResponse.code() == 422) {
          getContentView().showInvalidCard();
        } else {
          getContentView().showConnectionError();
        }
      }
    });
    destroySubscriptions.add(subscription);
  }
}
