/*
 * Plain public-field holder grouping an array of Stop records with three int values.
 */
package at.mobility.legacy.net.json.hafas;

public class NearByResponse {
    public int prods;
    public int error;
    public Stop[] stops;
    public int numberofstops;
}
