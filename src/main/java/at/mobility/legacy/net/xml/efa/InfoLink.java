/*
 * Simple XML mapping for an info link: three optional string children plus nested ParamList and
 * InfoText elements. The class carries no @Root, so the element name used for it comes from the
 * field that references it, such as infoLink in ItdAdditionalTravelInformation.
 */
package at.mobility.legacy.net.xml.efa;

import org.simpleframework.xml.Element;

public class InfoLink {

    @Element(name = "infoLinkImage", required = false)
    private String infoLinkImage;

    @Element(name = "paramList", required = false)
    private ParamList paramList;

    @Element(name = "infoLinkURL", required = false)
    private String infoLinkURL;

    @Element(name = "infoText", required = false)
    private InfoText infoText;

    @Element(name = "infoLinkText", required = false)
    private String infoLinkText;

    /**
     * No-argument constructor that lets the deserializer create the object before binding its
     * elements.
     */
    public InfoLink() {
    }

    /**
     * Sets only the URL and the text; infoLinkImage, paramList and infoLinkText remain null.
     */
    public InfoLink(String infoLinkURL, InfoText infoText) {
        super();
        this.infoLinkURL = infoLinkURL;
        this.infoText = infoText;
    }

    public ParamList getParamList() {
        return paramList;
    }

    public void setParamList(ParamList paramList) {
        this.paramList = paramList;
    }

    public String getInfoLinkURL() {
        return infoLinkURL;
    }

    public void setInfoLinkURL(String infoLinkURL) {
        this.infoLinkURL = infoLinkURL;
    }

    public InfoText getInfoText() {
        return infoText;
    }

    public void setInfoText(InfoText infoText) {
        this.infoText = infoText;
    }

    public String getInfoLinkText() {
        return infoLinkText;
    }

    public void setInfoLinkText(String infoLinkText) {
        this.infoLinkText = infoLinkText;
    }

}
