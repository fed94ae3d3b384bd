/*
 * Response wrapper whose data field holds a list of station entries.
 */
package at.mobility.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StationEnvelopeJson {
    @SerializedName("data")
    public List<StationDistanceJson> data;
}
