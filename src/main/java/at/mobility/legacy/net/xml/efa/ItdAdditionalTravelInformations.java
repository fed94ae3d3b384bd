/*
 * Simple XML mapping that collects the inline itdAdditionalTravelInformation children into one
 * list. The list stays null when there are none, and unknown children are skipped.
 */
package at.mobility.legacy.net.xml.efa;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "itdAdditionalTravelInformations", strict = false)
public class ItdAdditionalTravelInformations {

    @ElementList(entry = "itdAdditionalTravelInformation", inline = true, required = false)
    private List<ItdAdditionalTravelInformation> infos;

    public List<ItdAdditionalTravelInformation> getInfos() {
        return infos;
    }

    public void setInfos(List<ItdAdditionalTravelInformation> infos) {
        this.infos = infos;
    }
}
