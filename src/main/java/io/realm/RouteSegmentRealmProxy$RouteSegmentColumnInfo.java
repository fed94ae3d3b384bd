/*
 * Holds the column keys for the RouteSegment table, one public final long per field, so the proxy
 * can address row cells without looking names up again. The constructor fills each field from
 * a(path, table, "RouteSegment", fieldName), keeping to the same field order as the proxy's schema
 * code. It also collects every value in a map keyed by column name, and hands that map to
 * a(indicesMap) once all twelve entries are present.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

final class RouteSegmentRealmProxy$RouteSegmentColumnInfo extends ColumnInfo {

  /**
   * Assigned once in the constructor and read by RouteSegmentRealmProxy, for example
   * transportationTypeIndex in getIndex and setIndex.
   */
  public final long transportationTypeIndex;
  public final long durationInMinutesIndex;
  public final long lineIndex;
  public final long dateOfDepartureIndex;
  public final long nameOfDepartureIndex;
  public final long objectNameOfDepartureIndex;
  public final long dateOfArrivalIndex;
  public final long nameOfArrivalIndex;
  public final long objectNameOfArrivalIndex;
  public final long numberOfPassedStationsIndex;
  public final long plattformIndex;
  public final long destinationIndex;

  RouteSegmentRealmProxy$RouteSegmentColumnInfo(String path, Table table
 ) {
    // An initial capacity of 12 rounds up to 16 buckets, and with the default load factor of 0.75
    // the threshold is 12. All twelve puts therefore fit without a resize.
    final Map<String, Long> indicesMap = new HashMap<String, Long>(12);
    this.transportationTypeIndex = a(path, table, "RouteSegment", "transportationType");
    indicesMap.put("transportationType", this.transportationTypeIndex);
    this.durationInMinutesIndex = a(path, table, "RouteSegment", "durationInMinutes");
    indicesMap.put("durationInMinutes", this.durationInMinutesIndex);
    this.lineIndex = a(path, table, "RouteSegment", "line");
    indicesMap.put("line", this.lineIndex);
    this.dateOfDepartureIndex = a(path, table, "RouteSegment", "dateOfDeparture");
    indicesMap.put("dateOfDeparture", this.dateOfDepartureIndex);
    this.nameOfDepartureIndex = a(path, table, "RouteSegment", "nameOfDeparture");
    indicesMap.put("nameOfDeparture", this.nameOfDepartureIndex);
    this.objectNameOfDepartureIndex = a(path, table, "RouteSegment", "objectNameOfDeparture");
    indicesMap.put("objectNameOfDeparture", this.objectNameOfDepartureIndex);
    this.dateOfArrivalIndex = a(path, table, "RouteSegment", "dateOfArrival");
    indicesMap.put("dateOfArrival", this.dateOfArrivalIndex);
    this.nameOfArrivalIndex = a(path, table, "RouteSegment", "nameOfArrival");
    indicesMap.put("nameOfArrival", this.nameOfArrivalIndex);
    this.objectNameOfArrivalIndex = a(path, table, "RouteSegment", "objectNameOfArrival");
    indicesMap.put("objectNameOfArrival", this.objectNameOfArrivalIndex);
    this.numberOfPassedStationsIndex = a(path, table, "RouteSegment", "numberOfPassedStations");
    indicesMap.put("numberOfPassedStations", this.numberOfPassedStationsIndex);
    this.plattformIndex = a(path, table, "RouteSegment", "plattform");
    indicesMap.put("plattform", this.plattformIndex);
    this.destinationIndex = a(path, table, "RouteSegment", "destination");
    indicesMap.put("destination", this.destinationIndex);

    // Runs only after the last put, so the map it receives always holds all twelve column names.
    a(indicesMap);
  }
}
