package at.mobility.legacy.net.xml.efa;

import org.simpleframework.xml.Root;

/**
 * When an info is valid. Nothing reads its content; strict = false skips it.
 */
@Root(name = "validityPeriod", strict = false)
public class ValidityPeriod {
}
