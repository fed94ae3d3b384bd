/*
 * Simple XML mapping of one additional travel information entry. It holds string and Boolean
 * attributes, optional time and link children, and two inline lists of validity periods and
 * concerned lines. Beyond plain accessors it offers getValidityPeriod, which picks the first
 * period, and getInternalType, which reduces the type attribute to one of four integer codes by
 * comparing it with the TYPE_ constants.
 */
package at.mobility.legacy.net.xml.efa;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "itdAdditionalTravelInformation", strict = false)
public class ItdAdditionalTravelInformation {

    /**
     * Expected values of the type attribute. getInternalType compares against them with
     * case-sensitive equals, so any other spelling falls through to the default code.
     */
    public static final String TYPE_LINE = "lineInfo";
    public static final String TYPE_STOP = "stopInfo";
    public static final String TYPE_STOP_BLOCKING = "stopBlocking";
    public static final String TYPE_LINE_BLOCKING = "lineBlocking";
    public static final String TYPE_ROUTE_BLOCKING = "routeBlocking";
    public static final String TYPE_ROUTE_INFO = "routeInfo";
    public static final String TYPE_GENERAL_INFO = "generalInfo";
    public static final String TYPE_TRAFFIC_SITUATION = "trafficSituation";
    public static final String TYPE_BANNER_INFO = "bannerInfo";

    /**
     * Raw type text exactly as sent; nothing here validates it against the constants above.
     */
    @Attribute(required = false)
    private String type;

    @Attribute(required = false)
    private String infoID;

    @Attribute(required = false)
    private String seqID;

    /**
     * These Boolean wrappers stay null when the attribute is absent, so unboxing them without a
     * check throws NullPointerException.
     */
    @Attribute(required = false)
    private Boolean deactivated;

    @Attribute(required = false)
    private Boolean affectTimetable;

    @Attribute(required = false)
    private Boolean providerCode;

    @Attribute(required = false)
    private String priority;

    /**
     * inline=true means each validityPeriod element sits directly inside this element with no
     * wrapper. The list stays null when none appear.
     */
    @ElementList(entry = "validityPeriod", inline = true, required = false)
    private List<ValidityPeriod> validityPeriods;

    @Element(name = "publicationDuration", required = false)
    private PublicationDuration publicationDuration;

    @Element(name = "expirationDateTime", required = false)
    private ExpirationDateTime expirationDateTime;

    @Element(name = "creationTime", required = false)
    private CreationTime creationTime;

    @Element(name = "infoLink", required = false)
    private InfoLink infoLink;

    /**
     * Also inline: every concernedLines child becomes one ItdServingLine entry in this list.
     */
    @ElementList(entry = "concernedLines", inline = true, required = false)
    private List<ItdServingLine> concernedLines;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInfoID() {
        return infoID;
    }

    public void setInfoID(String infoID) {
        this.infoID = infoID;
    }

    public String getSeqID() {
        return seqID;
    }

    public void setSeqID(String seqID) {
        this.seqID = seqID;
    }

    public Boolean getDeactivated() {
        return deactivated;
    }

    public void setDeactivated(Boolean deactivated) {
        this.deactivated = deactivated;
    }

    public Boolean getAffectTimetable() {
        return affectTimetable;
    }

    public void setAffectTimetable(Boolean affectTimetable) {
        this.affectTimetable = affectTimetable;
    }

    public Boolean getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(Boolean providerCode) {
        this.providerCode = providerCode;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * Returns the first period, or null for a null or empty list. With two periods the second is
     * ignored here and only reachable through getValidityPeriods.
     */
    public ValidityPeriod getValidityPeriod() {
        return validityPeriods != null && validityPeriods.size() > 0 ? validityPeriods.get(0) : null;
    }

    public List<ValidityPeriod> getValidityPeriods() {
        return validityPeriods;
    }

    public void setValidityPeriods(List<ValidityPeriod> validityPeriods) {
        this.validityPeriods = validityPeriods;
    }

    public PublicationDuration getPublicationDuration() {
        return publicationDuration;
    }

    public void setPublicationDuration(PublicationDuration publicationDuration) {
        this.publicationDuration = publicationDuration;
    }

    public ExpirationDateTime getExpirationDateTime() {
        return expirationDateTime;
    }

    public void setExpirationDateTime(ExpirationDateTime expirationDateTime) {
        this.expirationDateTime = expirationDateTime;
    }

    public CreationTime getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(CreationTime creationTime) {
        this.creationTime = creationTime;
    }

    public InfoLink getInfoLink() {
        return infoLink;
    }

    public void setInfoLink(InfoLink infoLink) {
        this.infoLink = infoLink;
    }

    public List<ItdServingLine> getConcernedLines() {
        return concernedLines;
    }

    public void setConcernedLines(List<ItdServingLine> concernedLines) {
        this.concernedLines = concernedLines;
    }

    /**
     * Worked cases: lineInfo gives 100; stopBlocking, lineBlocking, trafficSituation and
     * routeBlocking give 200. routeInfo and stopInfo give 600, and generalInfo and bannerInfo give
     * 400. getType is re-read on every comparison, but it only returns the field, so the result is
     * stable.
     */
    public int getInternalType() {
        // maps the EFA info type to the app's internal info type code
        if (getType() != null) {
            if (getType().equals(ItdAdditionalTravelInformation.TYPE_LINE))
                return 100;
            else if (getType().equals(ItdAdditionalTravelInformation.TYPE_STOP_BLOCKING)
                    || getType().equals(ItdAdditionalTravelInformation.TYPE_LINE_BLOCKING)
                    || getType().equals(ItdAdditionalTravelInformation.TYPE_TRAFFIC_SITUATION)
                    || getType().equals(ItdAdditionalTravelInformation.TYPE_ROUTE_BLOCKING))
                return 200;
            else if (getType().equals(ItdAdditionalTravelInformation.TYPE_ROUTE_INFO))
                return 600;
            else if (getType().equals(ItdAdditionalTravelInformation.TYPE_STOP))
                return 600;
            else if (getType().equals(ItdAdditionalTravelInformation.TYPE_GENERAL_INFO))
                return 400;
            else if (getType().equals(ItdAdditionalTravelInformation.TYPE_BANNER_INFO))
                return 400;
        }
        // Reached for a null type or any value that matches no constant, for example "LineInfo"
        // with different case. Unknown types therefore share code 400 with generalInfo and
        // bannerInfo.
        return 400;
    }

}
