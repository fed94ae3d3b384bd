/*
 * Plain map of event properties with string keys and values of any type.
 */
package at.mobility.analytics;

import java.util.HashMap;

public class Properties extends HashMap<String, Object> {
}
