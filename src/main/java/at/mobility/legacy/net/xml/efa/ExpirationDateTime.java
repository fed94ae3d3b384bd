/*
 * Simple XML mapping for an expirationDateTime element that wraps one optional itdDateTime child.
 * Unknown content is ignored, and a missing child leaves the field null.
 */
package at.mobility.legacy.net.xml.efa;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "expirationDateTime", strict = false)
public class ExpirationDateTime {
    @Element(name = "itdDateTime", required = false)
    private ItdDateTime itdDateTime;

    public ItdDateTime getItdDateTime() {
        return itdDateTime;
    }

    public void setItdDateTime(ItdDateTime itdDateTime) {
        this.itdDateTime = itdDateTime;
    }
}
