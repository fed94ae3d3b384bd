/*
 * Presenter of the login screen. LoginView calls login, openAgb and openPrivacy through its
 * callback, and this class runs the request through RxLovely. The reply decides the outcome: a
 * created account goes on to LoginCreatedActivity, a successful login stores the credentials in
 * Realm and closes the screen, and any other status goes back to the view. The legal texts open as
 * dialogs.
 */
package at.mobility.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import at.mobility.data.api.model.StatusJson;
import at.mobility.data.realm.model.KeyValueDao;
import at.mobility.rx.RxLovely;
import at.mobility.ui.BasePresenterActivity;
import at.mobility.ui.dialog.AgbDialog;
import at.mobility.ui.dialog.PrivacyPolicyDialog;
import at.mobility.ui.view.compound.LoginView;

import ch.swift.lilli.R;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import retrofit.Response;

import rx.Observer;

import timber.log.Timber;

/**
 * Logs in with e-mail and password, or registers the e-mail when it is new.
 */
public class LoginActivity extends BasePresenterActivity<LoginView> implements LoginView.Callback {

    /**
     * Injected, so it is set before login can be called.
     */
    @Inject RxLovely rxLovely;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The LoginView inflated here becomes the content view that getContentView returns below.
        setContentView(R.layout.activity_login);
    }

    @Override
    public void login(final String email, String password) {
        // The subscription is kept in viewSubscriptions, and the callbacks below reach the view
        // only through getContentView.
        viewSubscriptions.add(rxLovely.login(email, password,
                new Observer<Response<StatusJson>>() {
                    @Override public void onCompleted() {}

                    @Override public void onError(Throwable e) {
                        // Only failures without any HTTP reply reach here; error status codes
                        // arrive in onNext.
                        Timber.e(e, "Login failed");
                        getContentView().showConnectionError();
                    }

                    @Override public void onNext(Response<StatusJson> response) {
                        // 201: the account was created and waits for its e-mail to be confirmed.
                        // 200: a known account is now logged in under the current session. Other
                        // codes (400 unconfirmed, 403 wrong password) are shown by the view.
                        if (response.code() == HttpURLConnection.HTTP_CREATED) {
                            // The e-mail is passed on so the next screen can show it; finish takes
                            // the login screen off the back stack.
                            LoginCreatedActivity.start(LoginActivity.this, email);
                            finish();
                        } else if (response.isSuccess()) {
                            // Realm writes need an open transaction, committed below before the
                            // screen closes.
                            realmProvider.getRealm().beginTransaction();
                            // The e-mail is stored next to the session token already in Realm,
                            // which is read inside the same transaction.
                            KeyValueDao.saveCredentials(realmProvider.getRealm(), email, KeyValueDao.getSessionToken(realmProvider.getRealm()));
                            realmProvider.getRealm().commitTransaction();
                            finish();
                        } else {
                            // The raw status code is handed over, and the view picks the message.
                            getContentView().showLoginError(response.code());
                        }
                    }
                }));
    }

    @Override
    public void openAgb() {
        // The tag names the dialog in the fragment manager.
        AgbDialog.newInstance().show(getFragmentManager(), "agb_dialog");
    }

    @Override
    public void openPrivacy() {
        // A separate tag from the AGB dialog, so both can be told apart.
        PrivacyPolicyDialog.newInstance().show(getFragmentManager(), "privacy_policy_dialog");
    }

    /**
     * No new-task flag is set, so an Activity context is needed.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
