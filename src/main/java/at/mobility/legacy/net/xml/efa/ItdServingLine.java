package at.mobility.legacy.net.xml.efa;

import org.simpleframework.xml.Root;

/**
 * A line serving a stop. Nothing reads its content; strict = false skips it.
 */
@Root(name = "itdServingLine", strict = false)
public class ItdServingLine {
}
