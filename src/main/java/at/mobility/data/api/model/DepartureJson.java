/*
 * One departure as sent by the server: its line, departure time, direction text and an optional
 * live block.
 */
package at.mobility.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class DepartureJson {
    @SerializedName("line")
    public LineJson line;
    @SerializedName("departure_time")
    public Date departureTime;
    @SerializedName("direction")
    public String direction;
    /**
     * Null when the response has no live object.
     */
    @SerializedName("live")
    public LiveJson live;
}
