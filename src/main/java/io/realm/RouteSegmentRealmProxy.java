/*
 * Binds the RouteSegment model to a stored table row: every getter and setter goes through the
 * inherited `realm` and `row` fields and uses the column keys held in columnInfo. initTable builds
 * the "class_RouteSegment" table and creates the "class_Line" table first if it has to.
 * validateTable checks an existing table's column count, names, types, nullability and the Line
 * link, then returns the column info that the proxy constructor later receives. copyOrUpdate and
 * copy turn an unmanaged object into a managed one, sharing a cache so that a Line reached twice
 * is copied once. equals and hashCode identify an object by Realm path, table name and row.
 */
package io.realm;

import at.mobility.data.realm.model.Line;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteSegmentRealmProxy extends at.mobility.data.realm.model.RouteSegment
    implements RealmObjectProxy {

  /**
   * The twelve column names in the same order initTable creates them, wrapped read-only so callers
   * cannot change the list.
   */
  private static final List<String> fieldNames;
  static {
    List<String> fieldNameList = new ArrayList<String>();
    fieldNameList.add("transportationType");
    fieldNameList.add("durationInMinutes");
    fieldNameList.add("line");
    fieldNameList.add("dateOfDeparture");
    fieldNameList.add("nameOfDeparture");
    fieldNameList.add("objectNameOfDeparture");
    fieldNameList.add("dateOfArrival");
    fieldNameList.add("nameOfArrival");
    fieldNameList.add("objectNameOfArrival");
    fieldNameList.add("numberOfPassedStations");
    fieldNameList.add("plattform");
    fieldNameList.add("destination");
    fieldNames = Collections.unmodifiableList(fieldNameList);
  }

  /**
   * Cast once in the constructor and read by every accessor to pick the column for that field.
   */
  private final RouteSegmentRealmProxy$RouteSegmentColumnInfo columnInfo;

  RouteSegmentRealmProxy(ColumnInfo columnInfo) {
    // Any ColumnInfo of another subtype fails this cast with a ClassCastException.
    this.columnInfo = (RouteSegmentRealmProxy$RouteSegmentColumnInfo) columnInfo;
  }

  /**
   * Backed by the "transportationType" column. Every accessor in this class calls realm.e() before
   * it touches row.
   */
  @Override
  public int getIndex() {
    realm.e();
    return (int) row.c(columnInfo.transportationTypeIndex);
  }

  @Override
  public void setIndex(int value) {
    realm.e();
    row.a(columnInfo.transportationTypeIndex, value);
  }

  @Override
  public int getDurationMinutes() {
    realm.e();
    return (int) row.c(columnInfo.durationInMinutesIndex);
  }

  @Override
  public void setDurationMinutes(int value) {
    realm.e();
    row.a(columnInfo.durationInMinutesIndex, value);
  }

  /**
   * Returns null when row.k reports the link column. Otherwise it resolves the linked Line through
   * realm.get using the value from row.j.
   */
  @Override
  public Line getLine() {
    realm.e();
    if (row.k(columnInfo.lineIndex)) {
      return null;
    }
    return realm.get(Line.class, row.j(columnInfo.lineIndex));
  }

  /**
   * Null clears the link. A non-null Line must pass its isValid() check and belong to this very Realm
   * instance, compared by reference rather than path, or IllegalArgumentException is thrown.
   */
  @Override
  public void setLine(Line value) {
    realm.e();
    if (value == null) {
      // Passing null goes through row.m on the link column rather than storing a value.
      row.m(columnInfo.lineIndex);
    } else {
      if (!value.isValid()) {
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      }
      if (value.realm != this.realm) {
        throw new IllegalArgumentException("'value' belongs to a different Realm.");
      }
      // Stores value.row.c(), the same per-row value that equals and hashCode compare.
      row.b(columnInfo.lineIndex, value.row.c());
    }
  }

  /**
   * The date getters check row.n first and return null in that case. Only otherwise do they read
   * the Date through row.g.
   */
  @Override
  public java.util.Date getDepartureTime() {
    realm.e();
    if ( row.n(columnInfo.dateOfDepartureIndex) ) {
      return null;
    } else {
      return row.g(columnInfo.dateOfDepartureIndex);
    }
  }

  @Override
  public void setDepartureTime(java.util.Date value) {
    realm.e();
    // Each nullable setter sends null to row.o and any other value to row.a, so callers may pass
    // null for dates and strings.
    if (value == null) {
      row.o(columnInfo.dateOfDepartureIndex);
    } else {
      row.a(columnInfo.dateOfDepartureIndex, value);
    }
  }

  /**
   * The string getters return row.h's result directly, with no separate null check, unlike the
   * date getters.
   */
  @Override
  public String getFromStopName() {
    realm.e();
    return row.h(columnInfo.nameOfDepartureIndex);
  }

  @Override
  public void setFromStopName(String value) {
    realm.e();
    if (value == null) {
      row.o(columnInfo.nameOfDepartureIndex);
    } else {
      row.a(columnInfo.nameOfDepartureIndex, value);
    }
  }

  @Override
  public String getFromStopId() {
    realm.e();
    return row.h(columnInfo.objectNameOfDepartureIndex);
  }

  @Override
  public void setFromStopId(String value) {
    realm.e();
    if (value == null) {
      row.o(columnInfo.objectNameOfDepartureIndex);
    } else {
      row.a(columnInfo.objectNameOfDepartureIndex, value);
    }
  }

  @Override
  public java.util.Date getArrivalTime() {
    realm.e();
    if ( row.n(columnInfo.dateOfArrivalIndex) ) {
      return null;
    } else {
      return row.g(columnInfo.dateOfArrivalIndex);
    }
  }

  @Override
  public void setArrivalTime(java.util.Date value) {
    realm.e();
    if (value == null) {
      row.o(columnInfo.dateOfArrivalIndex);
    } else {
      row.a(columnInfo.dateOfArrivalIndex, value);
    }
  }

  @Override
  public String getToStopName() {
    realm.e();
    return row.h(columnInfo.nameOfArrivalIndex);
  }

  @Override
  public void setToStopName(String value) {
    realm.e();
    if (value == null) {
      row.o(columnInfo.nameOfArrivalIndex);
    } else {
      row.a(columnInfo.nameOfArrivalIndex, value);
    }
  }

  @Override
  public String getToStopId() {
    realm.e();
    return row.h(columnInfo.objectNameOfArrivalIndex);
  }

  @Override
  public void setToStopId(String value) {
    realm.e();
    if (value == null) {
      row.o(columnInfo.objectNameOfArrivalIndex);
    } else {
      row.a(columnInfo.objectNameOfArrivalIndex, value);
    }
  }

  /**
   * Backed by the "numberOfPassedStations" column, and toString labels its value with that name.
   */
  @Override
  public int getDelayMinutes() {
    realm.e();
    return (int) row.c(columnInfo.numberOfPassedStationsIndex);
  }

  @Override
  public void setDelayMinutes(int value) {
    realm.e();
    row.a(columnInfo.numberOfPassedStationsIndex, value);
  }

  /**
   * Reads and writes the "plattform" column.
   */
  @Override
  public String getHeadsign() {
    realm.e();
    return row.h(columnInfo.plattformIndex);
  }

  @Override
  public void setHeadsign(String value) {
    realm.e();
    if (value == null) {
      row.o(columnInfo.plattformIndex);
    } else {
      row.a(columnInfo.plattformIndex, value);
    }
  }

  /**
   * Reads and writes the "destination" column.
   */
  @Override
  public String getLineLabel() {
    realm.e();
    return row.h(columnInfo.destinationIndex);
  }

  @Override
  public void setLineLabel(String value) {
    realm.e();
    if (value == null) {
      row.o(columnInfo.destinationIndex);
    } else {
      row.a(columnInfo.destinationIndex, value);
    }
  }

  /**
   * When transaction.a("class_RouteSegment") is false, it creates the table and adds all twelve
   * columns in fieldNames order. The boolean passed for the int columns is false, and the one for
   * the date and string columns is true. When the table already exists, it returns the table as
   * found.
   */
  public static Table initTable(ImplicitTransaction transaction) {
    if (!transaction.a("class_RouteSegment")) {
      Table table = transaction.b("class_RouteSegment");
      table.a(RealmFieldType.INTEGER, "transportationType", false);
      table.a(RealmFieldType.INTEGER, "durationInMinutes", false);
      // The "line" column needs the "class_Line" table as its target, so LineRealmProxy.initTable
      // has to run before the link column is added.
      if (!transaction.a("class_Line")) {
        LineRealmProxy.initTable(transaction);
      }
      table.a(RealmFieldType.OBJECT, "line", transaction.b("class_Line"));
      table.a(RealmFieldType.DATE, "dateOfDeparture", true);
      table.a(RealmFieldType.STRING, "nameOfDeparture", true);
      table.a(RealmFieldType.STRING, "objectNameOfDeparture", true);
      table.a(RealmFieldType.DATE, "dateOfArrival", true);
      table.a(RealmFieldType.STRING, "nameOfArrival", true);
      table.a(RealmFieldType.STRING, "objectNameOfArrival", true);
      table.a(RealmFieldType.INTEGER, "numberOfPassedStations", false);
      table.a(RealmFieldType.STRING, "plattform", true);
      table.a(RealmFieldType.STRING, "destination", true);
      table.b("");
      return table;
    }
    // The existing table is returned without any schema check; validateTable is where those checks
    // happen.
    return transaction.b("class_RouteSegment");
  }

  /**
   * Fails fast with RealmMigrationNeededException, built from transaction.f() and a message, at
   * the first mismatch. Checks run in field order: table presence, the count of 12, then for each
   * field its presence, its type and its null rule.
   */
  public static RouteSegmentRealmProxy$RouteSegmentColumnInfo validateTable(ImplicitTransaction transaction) {
    if (!transaction.a("class_RouteSegment")) {
      throw new RealmMigrationNeededException(transaction.f(), "The RouteSegment class is missing from the schema for this Realm.");
    }
    Table table = transaction.b("class_RouteSegment");
    // Exactly 12 is required, so the loop below can read positions 0 to 11 without going past the
    // end.
    if (table.c() != 12) {
      throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 12 but was " + table.c());
    }
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    // Maps each name read by table.c(i) to the RealmFieldType read by table.d(i). If two positions
    // returned the same name, the map would keep one entry and a later containsKey check would
    // fail.
    for (long i = 0; i < 12; i++) {
      columnTypes.put(table.c(i), table.d(i));
    }

    // Built before the per-field checks because the null-rule checks below need its column keys.
    final RouteSegmentRealmProxy$RouteSegmentColumnInfo columnInfo = new RouteSegmentRealmProxy$RouteSegmentColumnInfo(transaction.f(), table);

    if (!columnTypes.containsKey("transportationType")) {
      throw new RealmMigrationNeededException(transaction.f(), "Missing field 'transportationType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("transportationType") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'int' for field 'transportationType' in existing Realm file.");
    }
    // For the int columns, table.b(index) must be false. A true result throws with the "does
    // support null values" message.
    if (table.b(columnInfo.transportationTypeIndex)) {
      throw new RealmMigrationNeededException(transaction.f(), "Field 'transportationType' does support null values in the existing Realm file. Use corresponding boxed type for field 'transportationType' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
    }

    if (!columnTypes.containsKey("durationInMinutes")) {
      throw new RealmMigrationNeededException(transaction.f(), "Missing field 'durationInMinutes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("durationInMinutes") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'int' for field 'durationInMinutes' in existing Realm file.");
    }
    if (table.b(columnInfo.durationInMinutesIndex)) {
      throw new RealmMigrationNeededException(transaction.f(), "Field 'durationInMinutes' does support null values in the existing Realm file. Use corresponding boxed type for field 'durationInMinutes' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
    }

    if (!columnTypes.containsKey("line")) {
      throw new RealmMigrationNeededException(transaction.f(), "Missing field 'line' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("line") != RealmFieldType.OBJECT) {
      throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Line' for field 'line'");
    }
    // The link check needs "class_Line" to exist and table.g(lineIndex).a(lineTable) to hold. On
    // failure the message includes k() of both the link target and lineTable.
    if (!transaction.a("class_Line")) {
      throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_Line' for field 'line'");
    }
    Table lineTable = transaction.b("class_Line");
    if (!table.g(columnInfo.lineIndex).a(lineTable)) {
      throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmObject for field 'line': '" + table.g(columnInfo.lineIndex).k() + "' expected - was '" + lineTable.k() + "'");
    }

    if (!columnTypes.containsKey("dateOfDeparture")) {
      throw new RealmMigrationNeededException(transaction.f(), "Missing field 'dateOfDeparture' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("dateOfDeparture") != RealmFieldType.DATE) {
      throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Date' for field 'dateOfDeparture' in existing Realm file.");
    }
    // For the date and string columns the rule is reversed: table.b(index) must be true, or the
    // "is required" message is thrown.
    if (!table.b(columnInfo.dateOfDepartureIndex)) {
      throw new RealmMigrationNeededException(transaction.f(), "Field 'dateOfDeparture' is required. Either set @Required to field 'dateOfDeparture' or migrate using io.realm.internal.Table.convertColumnToNullable().");
    }

    if (!columnTypes.containsKey("nameOfDeparture")) {
      throw new RealmMigrationNeededException(transaction.f(), "Missing field 'nameOfDeparture' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("nameOfDeparture") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'nameOfDeparture' in existing Realm file.");
    }
    if (!table.b(columnInfo.nameOfDepartureIndex)) {
      throw new RealmMigrationNeededException(transaction.f(), "Field 'nameOfDeparture' is required. Either set @Required to field 'nameOfDeparture' or migrate using io.realm.internal.Table.convertColumnToNullable().");
    }

    if (!columnTypes.containsKey("objectNameOfDeparture")) {
      throw new RealmMigrationNeededException(transaction.f(), "Missing field 'objectNameOfDeparture' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("objectNameOfDeparture") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'objectNameOfDeparture' in existing Realm file.");
    }
    if (!table.b(columnInfo.objectNameOfDepartureIndex)) {
      throw new RealmMigrationNeededException(transaction.f(), "Field 'objectNameOfDeparture' is required. Either set @Required to field 'objectNameOfDeparture' or migrate using io.realm.internal.Table.convertColumnToNullable().");
    }

    if (!columnTypes.containsKey("dateOfArrival")) {
      throw new RealmMigrationNeededException(transaction.f(), "Missing field 'dateOfArrival' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("dateOfArrival") != RealmFieldType.DATE) {
      throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Date' for field 'dateOfArrival' in existing Realm file.");
    }
    if (!table.b(columnInfo.dateOfArrivalIndex)) {
      throw new RealmMigrationNeededException(transaction.f(), "Field 'dateOfArrival' is required. Either set @Required to field 'dateOfArrival' or migrate using io.realm.internal.Table.convertColumnToNullable().");
    }

    if (!columnTypes.containsKey("nameOfArrival")) {
      throw new RealmMigrationNeededException(transaction.f(), "Missing field 'nameOfArrival' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("nameOfArrival") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'nameOfArrival' in existing Realm file.");
    }
    if (!table.b(columnInfo.nameOfArrivalIndex)) {
      throw new RealmMigrationNeededException(transaction.f(), "Field 'nameOfArrival' is required. Either set @Required to field 'nameOfArrival' or migrate using io.realm.internal.Table.convertColumnToNullable().");
    }

    if (!columnTypes.containsKey("objectNameOfArrival")) {
      throw new RealmMigrationNeededException(transaction.f(), "Missing field 'objectNameOfArrival' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("objectNameOfArrival") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'objectNameOfArrival' in existing Realm file.");
    }
    if (!table.b(columnInfo.objectNameOfArrivalIndex)) {
      throw new RealmMigrationNeededException(transaction.f(), "Field 'objectNameOfArrival' is required. Either set @Required to field 'objectNameOfArrival' or migrate using io.realm.internal.Table.convertColumnToNullable().");
    }

    if (!columnTypes.containsKey("numberOfPassedStations")) {
      throw new RealmMigrationNeededException(transaction.f(), "Missing field 'numberOfPassedStations' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("numberOfPassedStations") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'int' for field 'numberOfPassedStations' in existing Realm file.");
    }
    if (table.b(columnInfo.numberOfPassedStationsIndex)) {
      throw new RealmMigrationNeededException(transaction.f(), "Field 'numberOfPassedStations' does support null values in the existing Realm file. Use corresponding boxed type for field 'numberOfPassedStations' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
    }

    if (!columnTypes.containsKey("plattform")) {
      throw new RealmMigrationNeededException(transaction.f(), "Missing field 'plattform' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("plattform") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'plattform' in existing Realm file.");
    }
    if (!table.b(columnInfo.plattformIndex)) {
      throw new RealmMigrationNeededException(transaction.f(), "Field 'plattform' is required. Either set @Required to field 'plattform' or migrate using io.realm.internal.Table.convertColumnToNullable().");
    }

    if (!columnTypes.containsKey("destination")) {
      throw new RealmMigrationNeededException(transaction.f(), "Missing field 'destination' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("destination") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'destination' in existing Realm file.");
    }
    if (!table.b(columnInfo.destinationIndex)) {
      throw new RealmMigrationNeededException(transaction.f(), "Field 'destination' is required. Either set @Required to field 'destination' or migrate using io.realm.internal.Table.convertColumnToNullable().");
    }

    // Reached only when all twelve fields have passed. The caller gets the same column info that
    // was used for the checks.
    return columnInfo;
  }

  /**
   * The same name that initTable and validateTable use as the table key.
   */
  public static String getTableName() {
    return "class_RouteSegment";
  }

  public static at.mobility.data.realm.model.RouteSegment copyOrUpdate(io.realm.Realm realm, at.mobility.data.realm.model.RouteSegment object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
    // An object already managed by a Realm at the same path is returned unchanged.
    if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
      return object;
    }
    // Reached for unmanaged objects, where realm is null, and for objects managed by a Realm at a
    // different path. Both are copied into a new row of this Realm.
    return copy(realm, object, update, cache);
  }

  /**
   * Creates a fresh managed RouteSegment and copies every field into it through the getters and
   * setters, so values go through the same setter null handling as normal writes.
   */
  public static at.mobility.data.realm.model.RouteSegment copy(io.realm.Realm realm, at.mobility.data.realm.model.RouteSegment newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
    at.mobility.data.realm.model.RouteSegment realmObject = realm.createObject(at.mobility.data.realm.model.RouteSegment.class);
    // Registered before the link is copied, so any nested copy that shares this cache can find the
    // new proxy for newObject.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    realmObject.setIndex(newObject.getIndex());
    realmObject.setDurationMinutes(newObject.getDurationMinutes());

    at.mobility.data.realm.model.Line linelistObj = newObject.getLine();
    if (linelistObj != null) {
      // If this Line was already copied under the same cache, its managed copy is linked instead
      // of a second copy. For example, two segments copied with one cache that share a Line end up
      // linked to one row.
      at.mobility.data.realm.model.Line cachelinelist = (at.mobility.data.realm.model.Line) cache.get(linelistObj);
      if (cachelinelist != null) {
        realmObject.setLine(cachelinelist);
      }
      else {
        realmObject.setLine(LineRealmProxy.copyOrUpdate(realm, linelistObj, update, cache));
      }
    }
    else {
      // A null source link clears the column explicitly, through setLine's row.m path.
      realmObject.setLine(null);
    }

    // The remaining fields are copied getter to setter, so the columns keep the same mapping as
    // the accessors, for example getDelayMinutes into "numberOfPassedStations".
    realmObject.setDepartureTime(newObject.getDepartureTime());
    realmObject.setFromStopName(newObject.getFromStopName());
    realmObject.setFromStopId(newObject.getFromStopId());
    realmObject.setArrivalTime(newObject.getArrivalTime());
    realmObject.setToStopName(newObject.getToStopName());
    realmObject.setToStopId(newObject.getToStopId());
    realmObject.setDelayMinutes(newObject.getDelayMinutes());
    realmObject.setHeadsign(newObject.getHeadsign());
    realmObject.setLineLabel(newObject.getLineLabel());
    return realmObject;
  }

  @Override
  public String toString() {
    // Returns "Invalid object" whenever isValid() is false.
    if (!isValid()) {
      return "Invalid object";
    }
    // Labels use column names, not getter names. Example output: "RouteSegment =
    // [{transportationType:3},{durationInMinutes:12},{line:null},...]".
    StringBuilder stringBuilder = new StringBuilder("RouteSegment = [");
    stringBuilder.append("{transportationType:");
    stringBuilder.append(getIndex());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{durationInMinutes:");
    stringBuilder.append(getDurationMinutes());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{line:");
    // Prints only the literal "Line" for a set link, not the linked object's contents.
    stringBuilder.append(getLine() != null ? "Line" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dateOfDeparture:");
    stringBuilder.append(getDepartureTime() != null ? getDepartureTime() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{nameOfDeparture:");
    stringBuilder.append(getFromStopName() != null ? getFromStopName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{objectNameOfDeparture:");
    stringBuilder.append(getFromStopId() != null ? getFromStopId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dateOfArrival:");
    stringBuilder.append(getArrivalTime() != null ? getArrivalTime() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{nameOfArrival:");
    stringBuilder.append(getToStopName() != null ? getToStopName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{objectNameOfArrival:");
    stringBuilder.append(getToStopId() != null ? getToStopId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{numberOfPassedStations:");
    stringBuilder.append(getDelayMinutes());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{plattform:");
    stringBuilder.append(getHeadsign() != null ? getHeadsign() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{destination:");
    stringBuilder.append(getLineLabel() != null ? getLineLabel() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Combines the same three inputs equals compares, so equal proxies get equal hashes. It starts
   * from 17 and multiplies by 31 before each input; a null path or table name counts as 0.
   */
  @Override
  public int hashCode() {
    String realmName = realm.getPath();
    String tableName = row.b().k();
    long currentRow = row.c();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the long row value into an int by XOR with its upper half. Row 5 gives 5, while
    // 4294967297 (2^32 + 1) gives 4294967296 ^ 1 ^ 1 = 4294967296, and its low 32 bits are 0.
    result = 31 * result + (int) (currentRow ^ (currentRow >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The exact-class check means a proxy is never equal to a plain RouteSegment or to a subclass
    // instance.
    if (o == null || getClass() != o.getClass()) return false;

    RouteSegmentRealmProxy aRouteSegment = (RouteSegmentRealmProxy)o;

    String realmName = realm.getPath();
    String otherRealmName = aRouteSegment.realm.getPath();
    // Two null paths count as equal, and a null on only one side makes the result false.
    if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

    String tableName = row.b().k();
    String otherTableName = aRouteSegment.row.b().k();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Equal only when the path, the table name and the row value all match.
    if (row.c() != aRouteSegment.row.c()) return false;

    return true;
  }

}
