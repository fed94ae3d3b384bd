/*
 * Response wrapper whose data maps each string key to the list of departures stored under it.
 */
package at.mobility.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class DepartureEnvelopeJson {
    @SerializedName("data")
    public Map<String, List<DepartureJson>> data;
}
