/*
 * Common base for the dialog fragments. On first attach it injects itself through the
 * application's object graph. It also keeps a CompositeSubscription that subclasses fill with
 * their fetches, and onDestroyView unsubscribes it after unbinding views.
 */
package at.mobility.ui.dialog;

import android.app.Activity;
import android.app.DialogFragment;

import at.mobility.IMobilityApp;
import at.mobility.analytics.Analytics;

import butterknife.ButterKnife;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class BaseDialog extends DialogFragment {

    @Inject protected Analytics analytics;

    protected CompositeSubscription subscriptions  = new CompositeSubscription();

    private boolean needsInjection  = true;

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (needsInjection) {
            // inject only on the first attach of this instance
            IMobilityApp.getInstance(activity).inject(this);
            needsInjection = false;
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels any fetch still running, so its callbacks stop after the view is gone.
        subscriptions.unsubscribe();
    }

}
