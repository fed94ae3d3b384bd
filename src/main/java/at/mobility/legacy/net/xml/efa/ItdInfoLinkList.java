package at.mobility.legacy.net.xml.efa;

import org.simpleframework.xml.Root;

/**
 * A list of info links. Nothing reads its content; strict = false skips it.
 */
@Root(name = "itdInfoLinkList", strict = false)
public class ItdInfoLinkList {
}
