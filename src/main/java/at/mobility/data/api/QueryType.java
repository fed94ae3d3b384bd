/*
 * The enum's toString returns its wire value, so Retrofit sends type=nearby for NEARBY instead of
 * the constant name.
 */
package at.mobility.data.api;

/**
 * Kind of station query; toString gives the value sent as the "type" query parameter.
 */
public enum QueryType {
    NEARBY("nearby");

    private final String value;

    QueryType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
