/*
 * Shows the terms text in an AlertDialog. The layout is inflated and an RxAmazon fetch is started;
 * when the string arrives it is rendered as HTML into the layout's content TextView. A failed
 * fetch logs a warning, shows a connection-error toast and dismisses the dialog. The fetch's
 * subscription is added to the composite inherited from BaseDialog, so onDestroyView cancels it.
 */
package at.mobility.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import at.mobility.rx.RxAmazon;
import at.mobility.rx.SafeObserver;
import at.mobility.util.TextViewUtil;

import ch.swift.lilli.R;

import javax.inject.Inject;

import timber.log.Timber;

public class AgbDialog extends BaseDialog {

    @Inject RxAmazon rxAmazon;

    public AgbDialog() {

    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_agb, null);

        subscriptions.add(
                rxAmazon.fetchTertiary(new SafeObserver<String>() {
                    @Override public void onValue(String source) {
                        showContent(source);
                    }

                    @Override public void onCompletedHook() {
                    }

                    @Override public void onFailure(Throwable e) {
                        Timber.w(e, "Error while getting AGB source code");

                        Toast.makeText(getActivity(), getString(R.string.general_connection_error), Toast.LENGTH_LONG).show();

                        dismiss();
                    }

                    public void showContent(String source) {
                        TextView tvContent = (TextView) view.findViewById(R.id.agb_textView_content);
                        TextViewUtil.setHtmlText(tvContent, source);
                    }

                })
        );

        // The dialog is returned before the text arrives, and the observer fills in the content
        // view later.
        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }

    public static AgbDialog newInstance() {
        return new AgbDialog();
    }

}
