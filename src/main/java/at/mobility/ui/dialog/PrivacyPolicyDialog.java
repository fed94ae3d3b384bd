/*
 * Shows the privacy policy in an AlertDialog built around an inflated layout. RxAmazon's secondary
 * fetch supplies the text, which showContent renders as HTML into the layout's privacyPolicy
 * content TextView. A failure is logged, announced with a connection-error toast and ends the
 * dialog through dismiss. The subscription is stored in the inherited composite, so BaseDialog
 * cancels it when the view is destroyed.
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

public class PrivacyPolicyDialog extends BaseDialog {

    @Inject RxAmazon rxAmazon;

    public PrivacyPolicyDialog() {

    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with a null parent because the AlertDialog becomes its container.
        // The final local lets the observer find the content view later.
        final View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_privacy_policy, null);

        subscriptions.add(
                rxAmazon.fetchSecondary(new SafeObserver<String>() {
                    @Override public void onValue(String source) {
                        showContent(source);
                    }

                    @Override public void onCompletedHook() {
                    }

                    @Override public void onFailure(Throwable e) {
                        Timber.w(e, "Error while getting privacy policy source code");

                        Toast.makeText(getActivity(), getString(R.string.general_connection_error), Toast.LENGTH_LONG).show();

                        dismiss();
                    }

                    public void showContent(String source) {
                        TextView tvContent = (TextView) view.findViewById(R.id.privacyPolicy_textView_content);
                        TextViewUtil.setHtmlText(tvContent, source);
                    }

                })
        );

        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }

    public static PrivacyPolicyDialog newInstance() {
        return new PrivacyPolicyDialog();
    }

}
