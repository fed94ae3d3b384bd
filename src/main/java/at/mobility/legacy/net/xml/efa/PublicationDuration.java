package at.mobility.legacy.net.xml.efa;

import org.simpleframework.xml.Root;

/**
 * When an info is published. Nothing reads its content; strict = false skips it.
 */
@Root(name = "publicationDuration", strict = false)
public class PublicationDuration {
}
