/*
 * Holds an array of Suggestions entries and has no logic of its own.
 */
package at.mobility.legacy.net.json.hafas;

public class StopResponse {
    public Suggestions[] suggestions;
}
