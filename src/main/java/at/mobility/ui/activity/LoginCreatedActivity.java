/*
 * Shown after sign-up: the resend button asks the backend, through RxLovely, to mail the address
 * again, and OK closes the screen. The address only arrives through the intent extra that start()
 * writes, so the screen must be opened through start() for resend to send a real address. Each
 * result is reported by a toast.
 */
package at.mobility.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import at.mobility.data.api.model.StatusJson;
import at.mobility.rx.RxLovely;
import at.mobility.ui.BasePresenterActivity;
import at.mobility.ui.view.compound.LoginCreatedView;

import ch.swift.lilli.R;

import javax.inject.Inject;

import rx.Observer;

import timber.log.Timber;

/**
 * Tells that the account was created and must be confirmed; the e-mail can be sent again.
 */
public class LoginCreatedActivity extends BasePresenterActivity<LoginCreatedView> implements LoginCreatedView.Callback {

    @Inject RxLovely rxLovely;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_created);
    }

    @Override
    public void onResendClick() {
        // Each click makes a new request, and its subscription goes into viewSubscriptions along
        // with the view's others. Only onNext or onError shows anything; onCompleted is left
        // empty.
        viewSubscriptions.add(rxLovely.resetPassword(getIntent().getStringExtra(KEY_EMAIL),
                new Observer<StatusJson>() {
                    @Override public void onCompleted() {}

                    @Override public void onError(Throwable e) {
                        Timber.e(e, "Resend failed");
                        Toast.makeText(LoginCreatedActivity.this, R.string.general_connection_error, Toast.LENGTH_LONG).show();
                    }

                    @Override public void onNext(StatusJson statusJson) {
                        Toast.makeText(LoginCreatedActivity.this, R.string.login_created_toast_resent, Toast.LENGTH_LONG).show();
                    }
                }));
    }

    @Override
    public void onOkClick() {
        // This only closes the screen; nothing is sent.
        finish();
    }

    /* ************************************************************************************** */
    /* Extras */
    /* ************************************************************************************** */

    private static final String KEY_EMAIL = "email";

    public static void start(Context context, String email) {
        Intent intent = new Intent(context, LoginCreatedActivity.class);
        intent.putExtra(KEY_EMAIL, email);
        context.startActivity(intent);
    }
}
