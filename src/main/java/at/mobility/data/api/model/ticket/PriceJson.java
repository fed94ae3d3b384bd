/*
 * Offer price whose total is a boxed Integer, null when the server omits it.
 */
package at.mobility.data.api.model.ticket;

import com.google.gson.annotations.SerializedName;

public class PriceJson {
    @SerializedName("total")
    public Integer total;
}
