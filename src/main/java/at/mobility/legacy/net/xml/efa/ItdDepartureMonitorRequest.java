package at.mobility.legacy.net.xml.efa;

import org.simpleframework.xml.Root;

/**
 * The departure monitor part of a reply. Nothing reads its content; strict = false skips it.
 */
@Root(name = "itdDepartureMonitorRequest", strict = false)
public class ItdDepartureMonitorRequest {
}
