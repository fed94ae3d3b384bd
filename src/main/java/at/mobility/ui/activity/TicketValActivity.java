/*
 * Fetches a ticket offer when the screen is created and shows its total price, or a connection
 * error if the request fails. proceed moves on to TicketActivity, and the offer is not passed
 * along with it.
 */
package at.mobility.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import at.mobility.data.api.model.ticket.OfferResponseEnvelopeJson;
import at.mobility.rx.RxLovely;
import at.mobility.ui.BasePresenterActivity;
import at.mobility.ui.view.compound.TicketValView;

import ch.swift.lilli.R;

import javax.inject.Inject;

import retrofit.Response;

import rx.Observer;

import timber.log.Timber;

public class TicketValActivity extends BasePresenterActivity<TicketValView> implements TicketValView.Callback {

    @Inject RxLovely rxLovely;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The request below needs the content view, so the layout is set first.
        setContentView(R.layout.activity_vienna_airport_lines);

        // Called from onCreate, so the offer is requested once per creation rather than on every
        // resume.
        loadOffer();
    }

    @Override
    public void proceed() {
        // TicketActivity.start takes only a context, so no offer data reaches the next screen.
        TicketActivity.start(this);
    }

    private void loadOffer() {
        // The subscription is held in viewSubscriptions together with the screen's other
        // view-bound work.
        viewSubscriptions.add(rxLovely.fetchOffers(
                new Observer<Response<OfferResponseEnvelopeJson>>() {
                    // Nothing happens on completion, because the price is set in onNext.
                    @Override public void onCompleted() {}

                    @Override public void onError(Throwable e) {
                        // The throwable is logged before the view switches to its error state.
                        Timber.e(e, "To init. offer failed");
                        getContentView().showConnectionError();
                    }

                    @Override public void onNext(Response<OfferResponseEnvelopeJson> response) {
                        // A non-success HTTP status is shown as a connection error. A failure that
                        // reaches onError shows the same error.
                        if (response.isSuccess()) {
                            // A successful body is expected to carry data.price.total.
                            getContentView().setPrice(response.body().data.price.total);
                        } else {
                            getContentView().showConnectionError();
                        }
                    }
                }));
    }

    /* ************************************************************************************** */
    /* Extras */
    /* ************************************************************************************** */

    public static void start(Context context) {
        // Starts with no extras, since onCreate reads nothing from the intent.
        context.startActivity(new Intent(context, TicketValActivity.class));
    }

}
