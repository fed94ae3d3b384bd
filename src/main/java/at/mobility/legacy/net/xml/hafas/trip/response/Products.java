package at.mobility.legacy.net.xml.hafas.trip.response;

import org.simpleframework.xml.Root;

/**
 * The products of a connection's overview. Nothing reads its content; strict = false skips it.
 */
@Root(name = "Products", strict = false)
public class Products {
}
