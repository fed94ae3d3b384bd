/*
 * Gson shape of a transit line: display name, id and the transport type as a raw string.
 */
package at.mobility.data.api.model;

import com.google.gson.annotations.SerializedName;

public class LineJson {
    @SerializedName("name")
    public String name;
    @SerializedName("id")
    public String id;
    @SerializedName("transport_type")
    public String transportType;
}
