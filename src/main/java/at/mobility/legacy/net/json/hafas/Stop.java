/*
 * Plain public-field record whose string, int and long values describe one entry of the stops
 * array in NearByResponse.
 */
package at.mobility.legacy.net.json.hafas;

public class Stop {
    public long extId;

    public String prodclass;
    public int y;
    public long dist;
    public int x;
    public long puic;

    public String urlname;
    public long planId;
    public String name;
}
