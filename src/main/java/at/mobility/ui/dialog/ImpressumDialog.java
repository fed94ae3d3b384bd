/*
 * Shows the imprint text in an AlertDialog whose whole view is the inflated TextView. The text
 * comes from RxAmazon's primary fetch and is rendered as HTML when it arrives. On failure a
 * warning is logged, a connection-error toast is shown and the dialog is dismissed. Unlike the
 * other dialogs here, it also records an analytics screen view.
 */
package at.mobility.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import android.widget.Toast;

import at.mobility.rx.RxAmazon;
import at.mobility.rx.SafeObserver;
import at.mobility.util.TextViewUtil;

import ch.swift.lilli.R;

import javax.inject.Inject;

import timber.log.Timber;

public class ImpressumDialog extends BaseDialog {

    @Inject RxAmazon rxAmazon;

    public ImpressumDialog() {

    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds only while the layout's root view is a TextView. Because of that, the
        // text is set on it directly with no view lookup.
        final TextView tv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.dialog_impressum, null);

        subscriptions.add(
                rxAmazon.fetchPrimary(new SafeObserver<String>() {
                    @Override public void onValue(String source) {
                        showContent(source);
                    }

                    @Override public void onCompletedHook() {
                    }

                    @Override public void onFailure(Throwable e) {
                        Timber.w(e, "Error while getting impressum source code");
                        Toast.makeText(getActivity(), getString(R.string.general_connection_error), Toast.LENGTH_LONG).show();
                        dismiss();
                    }

                    public void showContent(String source) {
                        TextViewUtil.setHtmlText(tv, source);
                    }

                })
        );

        Dialog dialog = new AlertDialog.Builder(getActivity()).setView(tv).create();
        // This runs on every dialog creation, so a recreated dialog is tracked again.
        analytics.trackScreen(getActivity(), "impressum");
        return dialog;
    }

    public static ImpressumDialog newInstance() {
        return new ImpressumDialog();
    }

}
