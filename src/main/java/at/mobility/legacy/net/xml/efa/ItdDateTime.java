package at.mobility.legacy.net.xml.efa;

import org.simpleframework.xml.Root;

/**
 * A date and time. Nothing reads its content; strict = false skips it.
 */
@Root(name = "itdDateTime", strict = false)
public class ItdDateTime {
}
