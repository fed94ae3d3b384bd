/*
 * Maps an RFlags element: three attributes are converted by Simple into Integer fields and sMode
 * is kept as text. A missing attribute leaves its field null.
 */
package at.mobility.legacy.net.xml.hafas.trip;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name="RFlags", strict=false)
public class RFlags {

    /**
     * Integer, not int, so an absent attribute can stay null rather than turning into 0.
     */
    @Attribute(name="b", required=false)
    private Integer b;

    @Attribute(name="f", required=false)
    private Integer f;

    @Attribute(name="chExtension", required=false)
    private Integer chExtension;

    @Attribute(name="sMode", required=false)
    private String sMode;

    public RFlags() {
        super();
    }

    /**
     * Sets all four fields directly, in the same order as the declarations.
     */
    public RFlags(Integer b, Integer f, Integer chExtension,
                  String sMode) {
        super();
        this.b = b;
        this.f = f;
        this.chExtension = chExtension;
        this.sMode = sMode;
    }

    public Integer getB() {
        return b;
    }

    public void setB(Integer b) {
        this.b = b;
    }

    public Integer getF() {
        return f;
    }

    public void setF(Integer f) {
        this.f = f;
    }

    public Integer getChExtension() {
        return chExtension;
    }

    public void setChExtension(Integer chExtension) {
        this.chExtension = chExtension;
    }

    public String getsMode() {
        return sMode;
    }

    public void setsMode(String sMode) {
        this.sMode = sMode;
    }
}
