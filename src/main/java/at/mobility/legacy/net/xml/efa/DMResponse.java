/*
 * Simple XML mapping of the itdRequest root element. Ten optional attributes are read as plain
 * strings, and two optional child elements carry the departure monitor request and the info link
 * list. Because strict=false, content not declared here is skipped, and anything absent stays
 * null. The deserializer fills the annotated private fields directly, so the accessors play no
 * part in parsing and only read or replace values afterwards.
 */
package at.mobility.legacy.net.xml.efa;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Hold all the information of the departure monitor call
 */
@Root(name = "itdRequest", strict = false)
public class DMResponse {

    /**
     * With no explicit name, each attribute binds to the XML attribute spelled like its field, so
     * renaming a field changes what it reads.
     */
    @Attribute(required = false)
    private String language;

    @Attribute(required = false)
    private String sessionID;

    @Attribute(required = false)
    private String client;

    @Attribute(required = false)
    private String serverID;

    @Attribute(required = false)
    private String clientIP;

    @Attribute(required = false)
    private String version;

    @Attribute(required = false)
    private String virtDir;

    /**
     * now and nowWD are kept as raw text; no date parsing happens in this class.
     */
    @Attribute(required = false)
    private String now;

    @Attribute(required = false)
    private String nowWD;

    @Attribute(required = false)
    private String lengthUnit;

    /**
     * Nested element with the request-specific content; null if the response omits it.
     */
    @Element(name = "itdDepartureMonitorRequest", required = false)
    private ItdDepartureMonitorRequest itdDepartureMonitorRequest;

    /**
     * Optional list of info links; null when the element is missing.
     */
    @Element(name = "itdInfoLinkList", required = false)
    private ItdInfoLinkList itdInfoLinkList;

    /**
     * No-argument constructor used when the deserializer instantiates the class before filling its
     * fields.
     */
    public DMResponse() {
    }

    /**
     * Takes every field positionally. Ten of the twelve parameters are Strings, so swapped
     * arguments compile without error and silently land in the wrong fields.
     */
    public DMResponse(String language, String sessionID, String client,
            String serverID, String clientIP, String version, String virtDir,
            String now, String nowWD, String lengthUnit,
            ItdDepartureMonitorRequest itdDepartureMonitorRequest, ItdInfoLinkList itdInfoLinkList) {
        super();
        this.language = language;
        this.sessionID = sessionID;
        this.client = client;
        this.serverID = serverID;
        this.clientIP = clientIP;
        this.version = version;
        this.virtDir = virtDir;
        this.now = now;
        this.nowWD = nowWD;
        this.lengthUnit = lengthUnit;
        this.itdDepartureMonitorRequest = itdDepartureMonitorRequest;
        this.itdInfoLinkList = itdInfoLinkList;
    }

    public ItdInfoLinkList getItdInfoLinkList() {
        return itdInfoLinkList;
    }

    public void setItdInfoLinkList(ItdInfoLinkList itdInfoLinkList) {
        this.itdInfoLinkList = itdInfoLinkList;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getClientIP() {
        return clientIP;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVirtDir() {
        return virtDir;
    }

    public void setVirtDir(String virtDir) {
        this.virtDir = virtDir;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public String getNowWD() {
        return nowWD;
    }

    public void setNowWD(String nowWD) {
        this.nowWD = nowWD;
    }

    public String getLengthUnit() {
        return lengthUnit;
    }

    public void setLengthUnit(String lengthUnit) {
        this.lengthUnit = lengthUnit;
    }

    public ItdDepartureMonitorRequest getItdDepartureMonitorRequest() {
        return itdDepartureMonitorRequest;
    }

    public void setItdDepartureMonitorRequest(ItdDepartureMonitorRequest itdDepartureMonitorRequest) {
        this.itdDepartureMonitorRequest = itdDepartureMonitorRequest;
    }
}
