/*
 * Response wrapper whose data field holds one payment token object.
 */
package at.mobility.data.api.model;

import com.google.gson.annotations.SerializedName;

public class PaymentTokenEnvelopeJson {
    @SerializedName("data")
    public PaymentTokenJson data;
}
