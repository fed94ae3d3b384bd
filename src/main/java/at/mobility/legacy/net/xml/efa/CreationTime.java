/*
 * Simple XML mapping for a creationTime element that wraps one optional itdDateTime child. Unknown
 * content is ignored (strict=false), and a missing child leaves the field null.
 */
package at.mobility.legacy.net.xml.efa;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "creationTime", strict = false)
public class CreationTime {
    @Element(name = "itdDateTime", required = false)
    private ItdDateTime itdDateTime;

    public ItdDateTime getItdDateTime() {
        return itdDateTime;
    }

    public void setItdDateTime(ItdDateTime itdDateTime) {
        this.itdDateTime = itdDateTime;
    }
}
