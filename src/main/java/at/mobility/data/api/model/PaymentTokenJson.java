/*
 * Carries the api_key string returned inside a payment token response.
 */
package at.mobility.data.api.model;

import com.google.gson.annotations.SerializedName;

public class PaymentTokenJson {
    @SerializedName("api_key")
    public String apiKey;
}
