/*
 * Request body carrying an email and, optionally, a password and register flag. The fields are
 * final, so each instance is fixed when it is built.
 */
package at.mobility.data.api.model;

import com.google.gson.annotations.SerializedName;

public class CredentialsJson {
    @SerializedName("email")
    public final String email;
    @SerializedName("password")
    public final String password;
    @SerializedName("register")
    public final Boolean register;

    /**
     * Email-only form: password and register stay null, which Gson leaves out of the JSON by
     * default.
     */
    public CredentialsJson(String email) {
        this.email = email;
        this.password = null;
        this.register = null;
    }

    public CredentialsJson(String email, String password, Boolean register) {
        this.email = email;
        this.password = password;
        this.register = register;
    }
}
