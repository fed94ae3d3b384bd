/*
 * Gson shape of a station: string id, name and a nested coordinate object.
 */
package at.mobility.data.api.model;

import com.google.gson.annotations.SerializedName;

public class StationJson {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("coordinate")
    public CoordinateJson coordinate;
}
