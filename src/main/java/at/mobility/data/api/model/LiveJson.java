/*
 * Holds the departure_time from a departure's live block, which Gson parses into a Date.
 */
package at.mobility.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class LiveJson {
    @SerializedName("departure_time")
    public Date departureTime;
}
