/*
 * Plain public-field record for one entry of the suggestions array in StopResponse, with all
 * parsing left to callers.
 */
package at.mobility.legacy.net.json.hafas;

public class Suggestions {
    public String state;
    public String prodClass;
    public int xcoord;
    public int type;
    public String weight;

    public int ycoord;
    public String typeStr;

    public long extId;
    public String value;
}
