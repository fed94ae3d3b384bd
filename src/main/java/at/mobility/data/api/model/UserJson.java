/*
 * User profile fields exchanged with the server. Newsletter is a boxed Boolean, so a missing value
 * stays null rather than false.
 */
package at.mobility.data.api.model;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDate;

public class UserJson {
    @SerializedName("email")
    public String email;
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("last_name")
    public String lastName;
    @SerializedName("sex")
    public String sex;
    /**
     * A calendar date with no time of day or time zone.
     */
    @SerializedName("birthday")
    public LocalDate birthday;
    @SerializedName("phone_number")
    public String phoneNumber;
    @SerializedName("newsletter")
    public Boolean newsletter;
}
