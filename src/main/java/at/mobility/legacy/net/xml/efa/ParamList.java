package at.mobility.legacy.net.xml.efa;

import org.simpleframework.xml.Root;

/**
 * The parameters of an info link. Nothing reads its content; strict = false skips it.
 */
@Root(name = "paramList", strict = false)
public class ParamList {
}
