/*
 * Serializable line with public departures; sortLines orders lists of lines by the minutes left
 * until each line's first departure, which it treats as the next one.
 */
package at.mobility.legacy.model.internal;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

/**
 * A line serving a station in one direction: its number or name as shown, the product type, the
 * internal type id (see HafasHandler.getInternalLineTypeId) and its departures.
 */
public class Line implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This field is public and may be null; code that reads it, like firstMinutes, has to allow
     * for both null and an empty vector.
     */
    public Vector<Departure> departures;
    private String line;
    private String direction;
    private String type;
    /**
     * The value stays -1 until setTypeid is called.
     */
    private int typeid = -1;

    /**
     * Sorts lines by their next departure, soonest first; lines without departures go last. A
     * null list is left alone.
     */
    public static void sortLines(List<Line> lines) {
        if (lines == null) {
            return;
        }
        Collections.sort(lines, new Comparator<Line>() {
            @Override
            public int compare(Line a, Line b) {
                // Long.compare avoids subtraction overflow with the MAX_VALUE marker. For example,
                // A at 5, B at 2 and C without departures sort as B, A, C, and Collections.sort
                // keeps tied lines in their existing order.
                return Long.compare(a.firstMinutes(), b.firstMinutes());
            }
        });
    }

    private long firstMinutes() {
        return departures == null || departures.isEmpty() ? Long.MAX_VALUE : departures.get(0).getMinutesLeft();
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    /**
     * The line as text, "" when it has none.
     */
    public String getLineNrAsString() {
        return line == null ? "" : line;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Returns the same direction as getDirection; nothing is shortened here.
     */
    public String getDirectionshort() {
        return direction;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }
}
