/*
 * Simple XML mapping for an itdAddInfoRequest element: an optional requestID attribute and an
 * optional itdAdditionalTravelInformations child, which in turn lists the individual
 * ItdAdditionalTravelInformation entries. Fields are bound directly, so the accessors matter only
 * after parsing.
 */
package at.mobility.legacy.net.xml.efa;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "itdAddInfoRequest", strict = false)
public class ItdAddInfoRequest {
    @Attribute(required = false)
    private String requestID;

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    /**
     * Null when the response contains no itdAdditionalTravelInformations element.
     */
    @Element(name = "itdAdditionalTravelInformations", required = false)
    private ItdAdditionalTravelInformations itdAdditionalTravelInformations;

    public ItdAdditionalTravelInformations getItdAdditionalTravelInformations() {
        return itdAdditionalTravelInformations;
    }

    public void setItdAdditionalTravelInformations(ItdAdditionalTravelInformations itdAdditionalTravelInformations) {
        this.itdAdditionalTravelInformations = itdAdditionalTravelInformations;
    }


}
