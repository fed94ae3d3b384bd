/*
 * Response wrapper whose data field holds one user profile.
 */
package at.mobility.data.api.model;

import com.google.gson.annotations.SerializedName;

public class UserEnvelopeJson {
    @SerializedName("data")
    public UserJson data;
}
