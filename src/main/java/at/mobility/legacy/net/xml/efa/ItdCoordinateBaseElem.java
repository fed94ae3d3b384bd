/*
 * Simple XML mapping that stores x and y as raw text and converts them to Double only when they
 * are read.
 */
package at.mobility.legacy.net.xml.efa;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "itdCoordinateBaseElem", strict = false)
public class ItdCoordinateBaseElem {

    @Element(name = "x", required = false)
    private String x;

    @Element(name = "y", required = false)
    private String y;

    /**
     * Null or empty text gives null; otherwise the text goes through Double.parseDouble. For
     * example "16.5" yields 16.5, while non-numeric text throws NumberFormatException.
     */
    public Double getX() {
        if (x != null && x.length() > 0)
            return Double.parseDouble(x);
        else return null;
    }

    public void setX(String x) {
        this.x = x;
    }

    /**
     * Same conversion as getX, applied to y.
     */
    public Double getY() {
        if (y != null && y.length() > 0)
            return Double.parseDouble(y);
        else return null;
    }

    public void setY(String y) {
        this.y = y;
    }

}
