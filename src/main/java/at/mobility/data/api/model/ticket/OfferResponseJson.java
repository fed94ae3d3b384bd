/*
 * Ticket offer response; only the price object is read from it.
 */
package at.mobility.data.api.model.ticket;

import com.google.gson.annotations.SerializedName;

public class OfferResponseJson {
    @SerializedName("price")
    public PriceJson price;
}
