/*
 * Loads the user's profile into a form when the screen is created, and sends either a password
 * change or an edited profile back through rxLovely. The profile fetch is held in
 * viewSubscriptions, while each save request is kept in its own field and unsubscribed in
 * onDestroy. A successful profile save closes the screen, whereas a successful password change
 * only shows a message and leaves it open.
 */
package at.mobility.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import at.mobility.data.api.model.PasswordJson;
import at.mobility.data.api.model.StatusJson;
import at.mobility.data.api.model.UserJson;
import at.mobility.rx.RxLovely;
import at.mobility.ui.BasePresenterActivity;
import at.mobility.ui.view.compound.UserProfileView;

import ch.swift.lilli.R;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class UserProfileActivity
        extends BasePresenterActivity<UserProfileView>
        implements UserProfileView.Callback {

    @Inject RxLovely rxLovely;

    private Subscription profileSubscription;
    private Subscription passwordSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userprofile);

        // The fetch starts once at creation. The form stays empty until onNext fills it.
        viewSubscriptions.add(rxLovely.fetchUser(
                new Observer<UserJson>() {
                    @Override public void onCompleted() {}

                    @Override public void onError(Throwable e) {
                        // Logs the failure, then shows a load error, and the form is left
                        // unfilled.
                        Timber.e("Could not retrieve the users profile", e);
                        getContentView().showProfileLoadError();
                    }

                    @Override public void onNext(UserJson userJson) {
                        // All seven values from the response are passed straight to the view in
                        // this order.
                        getContentView().populateProfile(
                                userJson.email,
                                userJson.sex,
                                userJson.firstName,
                                userJson.lastName,
                                userJson.phoneNumber,
                                userJson.birthday,
                                userJson.newsletter);
                    }
                }));
    }

    @Override
    public void onSavePasswordClick() {
        UserProfileView view = getContentView();
        // Both passwords are taken from the view as typed, and this method does not check whether
        // they are empty or equal.
        PasswordJson passwordJson = new PasswordJson(
                view.getCurrentPassword(),
                view.getNewPassword());

        // Held in a field rather than in viewSubscriptions, and released in onDestroy.
        passwordSubscription = rxLovely.changePassword(
                passwordJson, new Observer<StatusJson>() {
                    @Override public void onCompleted() {}

                    @Override public void onError(Throwable e) {
                        getContentView().showConnectionError();
                    }

                    @Override public void onNext(StatusJson statusJson) {
                        getContentView().showPasswordChangedMessage();
                    }

                });
    }

    @Override
    public void onSaveClick() {
        UserProfileView view = getContentView();

        // A fresh UserJson is built from the form fields. Email is not read from the form here.
        UserJson userJson = new UserJson();
        userJson.firstName = view.getName();
        userJson.lastName = view.getSurname();
        userJson.phoneNumber = view.getPhoneNumber();
        userJson.birthday = view.getBirthdate();
        userJson.newsletter = view.isNewsletterChecked();

        // The selections are checked in the order male, female, other, and the first one set wins.
        // With none selected, sex is sent as null.
        if (view.isMaleSelected()) {
            userJson.sex = "male";
        } else if (view.isFemaleSelected()) {
            userJson.sex = "female";
        } else if (view.isOtherSelected()) {
            userJson.sex = "other";
        } else {
            userJson.sex = null;
        }

        profileSubscription = rxLovely.updateUser(
                userJson, new Observer<UserJson>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        // On failure the screen stays open with an error, so the user can try
                        // again.
                        getContentView().showSaveConnectionError();
                    }

                    // The returned user is ignored. The confirmation is shown and then finish
                    // closes the screen.
                    @Override public void onNext(UserJson userJson) {
                        getContentView().showProfileSavedMessage();
                        finish();
                    }
                });
    }

    @Override
    public void onBackClick() {
        // Back is delegated to the base class's navigateBack.
        navigateBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Either field is still null if its save was never clicked, hence the checks before
        // unsubscribing.
        if (profileSubscription != null) {
            profileSubscription.unsubscribe();
        }

        if (passwordSubscription != null) {
            passwordSubscription.unsubscribe();
        }
    }

    /* ************************************************************************************** */
    /* Extras */
    /* ************************************************************************************** */

    public static void start(Context context) {
        // A null context starts nothing.
        if (context == null) return;

        context.startActivity(new Intent(context, UserProfileActivity.class));
    }
}
