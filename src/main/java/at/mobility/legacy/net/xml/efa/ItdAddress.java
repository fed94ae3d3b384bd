/*
 * Simple XML mapping of five optional string attributes read from the element this class is bound
 * to. It has no child content and no logic beyond plain accessors.
 */
package at.mobility.legacy.net.xml.efa;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "itdTripRequest", strict = false)
public class ItdAddress {

    /**
     * Each attribute binds to the XML attribute spelled like its field name; an absent attribute
     * leaves the field null.
     */
    @Attribute(required = false)
    private String name;

    @Attribute(required = false)
    private String place;

    @Attribute(required = false)
    private String street;

    @Attribute(required = false)
    private String addressExt1;

    @Attribute(required = false)
    private String addressExt2;

    /**
     * All five parameters are Strings, so callers must keep the order name, place, street,
     * addressExt1, addressExt2. A swap compiles and silently misplaces data.
     */
    public ItdAddress(String name, String place, String street, String addressExt1, String addressExt2) {
        super();
        this.name = name;
        this.place = place;
        this.street = street;
        this.addressExt1 = addressExt1;
        this.addressExt2 = addressExt2;
    }

    /**
     * Lets the deserializer create an instance before it fills the attributes.
     */
    public ItdAddress() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddressExt1() {
        return addressExt1;
    }

    public void setAddressExt1(String addressExt1) {
        this.addressExt1 = addressExt1;
    }

    public String getAddressExt2() {
        return addressExt2;
    }

    public void setAddressExt2(String addressExt2) {
        this.addressExt2 = addressExt2;
    }

}
