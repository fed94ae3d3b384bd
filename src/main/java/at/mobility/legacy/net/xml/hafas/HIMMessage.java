/*
 * Maps an info message element; both attributes are optional and come back null when absent.
 */
package at.mobility.legacy.net.xml.hafas;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * An info message of a journey. global is set for a message that concerns the whole network
 * rather than this journey.
 */
@Root(name = "HIMMessage", strict = false)
public class HIMMessage {

    @Attribute(name = "header", required = false)
    private String header;

    @Attribute(name = "global", required = false)
    private String global;

    public String getHeader() {
        return header;
    }

    /**
     * The raw attribute text, not parsed into a boolean.
     */
    public String getGlobal() {
        return global;
    }
}
