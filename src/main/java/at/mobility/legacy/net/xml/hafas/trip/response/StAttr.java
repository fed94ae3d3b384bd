package at.mobility.legacy.net.xml.hafas.trip.response;

import org.simpleframework.xml.Root;

/**
 * An attribute of a stop. Nothing reads its content; strict = false skips it.
 */
@Root(name = "StAttr", strict = false)
public class StAttr {
}
