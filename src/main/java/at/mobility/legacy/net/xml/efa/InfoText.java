/*
 * Simple XML mapping for an infoText element with four optional string children. Unknown children
 * are ignored and missing ones stay null.
 */
package at.mobility.legacy.net.xml.efa;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "infoText", strict = false)
public class InfoText {
    @Element(name = "content", required = false)
    private String content;
    @Element(name = "subtitle", required = false)
    private String subtitle;
    @Element(name = "subject", required = false)
    private String subject;
    @Element(name = "additionalText", required = false)
    private String additionalText;

    /**
     * No-argument constructor the deserializer relies on to instantiate the class.
     */
    public InfoText() {
    }

    /**
     * All four parameters are Strings, so the call must keep the order content, subtitle, subject,
     * additionalText; a swap compiles but stores text in the wrong field.
     */
    public InfoText(String content, String subtitle, String subject, String additionalText) {
        super();
        this.content = content;
        this.subtitle = subtitle;
        this.subject = subject;
        this.additionalText = additionalText;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAdditionalText() {
        return additionalText;
    }

    public void setAdditionalText(String additionalText) {
        this.additionalText = additionalText;
    }

}
