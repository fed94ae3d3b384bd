/*
 * Immutable card model that Gson writes into the addCreditCard request and also decodes from its
 * answer; SerializedName pins the JSON keys, so the Java fields can be renamed freely.
 */
package at.mobility.data.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of a credit card sent to the payment service, and its answer. validUntil is YYMM.
 */
public class CreditCard {
    @SerializedName("number")
    public final String number;
    @SerializedName("type")
    public final String type;
    @SerializedName("valid_until")
    public final String validUntil;
    @SerializedName("cvv")
    public final String cvv;

    public CreditCard(String number, String type, String validUntil, String cvv) {
        this.number = number;
        this.type = type;
        this.validUntil = validUntil;
        this.cvv = cvv;
    }
}
