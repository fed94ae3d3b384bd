/*
 * A login form view with email, password, a login button and a line of legal links. The button is
 * enabled only while isInputValid passes, and that check reruns after inflation and on every edit
 * of either field. A click validates again, then either passes both strings to callback.login or
 * shows the wrong-credentials toast. Failures reported back by the caller go through
 * showLoginError, which maps HTTP status codes to toasts. The links are built when the view is
 * attached, and clicks on them go to the callback.
 */
package at.mobility.ui.view.compound;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import at.mobility.ui.BaseView;
import at.mobility.ui.BaseViewCallback;
import at.mobility.util.SpanFormatter;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import ch.swift.lilli.R;

import java.net.HttpURLConnection;

public class LoginView extends BaseView<LoginView.Callback> {

    @Bind(R.id.login_toolbar)
    Toolbar toolbar;
    @Bind(R.id.login_editText_email)
    EditText editTextEmail;
    @Bind(R.id.login_editText_passport)
    EditText editTextPassword;
    @Bind(R.id.login_button_loginOrRegister)
    Button buttonLoginOrRegister;
    @Bind(R.id.login_textView_agb)
    TextView textViewAgb;

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates view_login with this view as the parent, so the layout's widgets become its
        // children.
        inflate(context, R.layout.view_login, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setupToolbar();
        // Sets the button's initial state; with empty fields the email pattern fails, so the
        // button starts disabled.
        updateLoginButton();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupLegalLinks();
    }

    @OnClick(R.id.login_button_loginOrRegister)
    void onLoginOrRegisterClick() {
        // The button is normally disabled when input is invalid, but this check runs again so an
        // invalid form never reaches callback.login.
        if (isInputValid()) {
            callback.login(editTextEmail.getText().toString(), editTextPassword.getText().toString());
        } else {
            // Invalid input reuses the 403 branch and shows the wrong-credentials message.
            showLoginError(HttpURLConnection.HTTP_FORBIDDEN);
        }
    }

    @OnTextChanged({R.id.login_editText_email, R.id.login_editText_passport})
    void onEmailOrPasswordTextChanged() {
        updateLoginButton();
    }

    /**
     * Maps a status code to a toast: 400 shows unconfirmed email, 403 shows wrong credentials, and
     * any other value, such as 0 or 500, shows the generic connection error.
     */
    public void showLoginError(int code){
        switch (code){
            case HttpURLConnection.HTTP_BAD_REQUEST:
                Toast.makeText(getContext(), getContext().getString(R.string.login_toast_unconfirmed_email), Toast.LENGTH_LONG).show();
                break;
            case HttpURLConnection.HTTP_FORBIDDEN:
                Toast.makeText(getContext(), getContext().getString(R.string.login_toast_wrong_credentials), Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(getContext(), getContext().getString(R.string.general_connection_error), Toast.LENGTH_LONG).show();
        }
    }
    public void showConnectionError(){
        // A code of 0 matches no case and falls through to the connection-error toast.
        showLoginError(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drawables loaded from the same resource share state unless mutate() is called, so
        // clearing the filter on a freshly loaded copy removes the primary tint that setupToolbar
        // applied.
        Drawable up = ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        up.clearColorFilter();
    }

    private boolean isInputValid(){
        return Patterns.EMAIL_ADDRESS.matcher(editTextEmail.getText()).matches()
                && editTextPassword.getText().length() >= 5;
    }

    private void setupToolbar(){
        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onNavigationClick();
            }
        });
        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        // The tint applied here is cleared again in onDetachedFromWindow.
        Drawable up = ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        up.setColorFilter(ContextCompat.getColor(getContext(), R.color.primary), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(up);
    }

    /**
     * Wraps each link string in a ClickableSpan covering its full length and passes both to
     * SpanFormatter.format with the login_agb_text format string. The result is shown in
     * textViewAgb.
     */
    private void setupLegalLinks(){
        final ClickableSpan agbSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openAgb();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces ClickableSpan's default drawing, which sets the link colour and an
                // underline, so the link is drawn in blue without an underline.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.blue));
            }
        };
        final String agbText = getContext().getString(R.string.login_agb_link);
        final SpannableString agbSpannable = new SpannableString(agbText);
        agbSpannable.setSpan(agbSpan, 0, agbSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        final ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openPrivacy();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.blue));
            }
        };
        final String privacyText = getContext().getString(R.string.login_privacy_link);
        final SpannableString privacySpannable = new SpannableString(privacyText);
        privacySpannable.setSpan(privacySpan, 0, privacySpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        final String formatString = getContext().getString(R.string.login_agb_text);
        final SpannedString spannedString = SpanFormatter.format(formatString, agbSpannable, privacySpannable);

        textViewAgb.setText(spannedString);
        // Without LinkMovementMethod the TextView would not dispatch touches to the spans, and
        // their onClick would never run.
        textViewAgb.setMovementMethod(LinkMovementMethod.getInstance());
    }

    final void openAgb(){
        callback.openAgb();
    }

    final void openPrivacy(){
        callback.openPrivacy();
    }

    /**
     * Called from onFinishInflate and after each edit, so the button's enabled state follows
     * isInputValid.
     */
    private void updateLoginButton(){
        if(isInputValid()){
            buttonLoginOrRegister.setEnabled(true);
        }else{
            buttonLoginOrRegister.setEnabled(false);
        }
    }

    /**
     * Adds the login and legal-link actions to the base callback that handles navigation clicks.
     */
    public interface Callback extends BaseViewCallback {
        void login(String email, String password);
        void openAgb();
        void openPrivacy();
    }
}
