/*
 * Response body that holds only a status string from the server.
 */
package at.mobility.data.api.model;

import com.google.gson.annotations.SerializedName;

public class StatusJson {
    @SerializedName("status")
    public String status;
}
