/*
 * One entry of a station response; only its nested station object is read.
 */
package at.mobility.data.api.model;

import com.google.gson.annotations.SerializedName;

public class StationDistanceJson {
    @SerializedName("station")
    public StationJson station;
}
