/*
 * Immutable Gson body for getOffers; SerializedName pins the keys, so 2 adults, 0 children and
 * "single" go out as {"adults":2,"children":0,"type":"single"}, and a null type is omitted.
 */
package at.mobility.data.api.model.ticket;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body asking for an offer: the number of adults and children and the ticket type, e.g.
 * "single".
 */
public class OfferRequestJson {
    @SerializedName("adults")
    public final int adults;
    @SerializedName("children")
    public final int children;
    @SerializedName("type")
    public final String type;

    public OfferRequestJson(int adults, int children, String type) {
        this.adults = adults;
        this.children = children;
        this.type = type;
    }
}
