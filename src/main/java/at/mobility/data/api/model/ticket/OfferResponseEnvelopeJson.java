/*
 * Response wrapper whose data field holds one ticket offer with its price.
 */
package at.mobility.data.api.model.ticket;

import com.google.gson.annotations.SerializedName;

public class OfferResponseEnvelopeJson {
    @SerializedName("data")
    public OfferResponseJson data;
}
