/*
 * Gson shape of a latitude/longitude pair; the boxed Doubles stay null when the server omits a
 * field.
 */
package at.mobility.data.api.model;

import com.google.gson.annotations.SerializedName;

public class CoordinateJson {
    @SerializedName("latitude")
    public Double latitude;
    @SerializedName("longitude")
    public Double longitude;
}
