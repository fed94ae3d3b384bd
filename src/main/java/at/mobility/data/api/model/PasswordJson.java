/*
 * Immutable request body for a password change. Gson writes it as old_password and new_password,
 * and both values are set once in the constructor.
 */
package at.mobility.data.api.model;

import com.google.gson.annotations.SerializedName;

public class PasswordJson {
    @SerializedName("old_password")
    public final String oldPassword;
    @SerializedName("new_password")
    public final String newPassword;

    public PasswordJson(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
