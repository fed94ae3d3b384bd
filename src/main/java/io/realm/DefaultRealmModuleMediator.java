/*
 * Maps each of the twelve Realm model classes to its proxy class. getModelClasses lists the
 * schema. createTable, validateTable and newInstance each test the requested class against that
 * list and delegate to the matching proxy's static method or constructor. validateTable returns
 * the ColumnInfo that newInstance then takes, and any class not in the list throws
 * IllegalArgumentException. A model added to the schema has to be added to the list and to all
 * three chains together.
 */
package io.realm;

import at.mobility.data.realm.model.Coordinate;
import at.mobility.data.realm.model.Departure;
import at.mobility.data.realm.model.Direction;
import at.mobility.data.realm.model.KeyValue;
import at.mobility.data.realm.model.Line;
import at.mobility.data.realm.model.LineRoute;
import at.mobility.data.realm.model.Route;
import at.mobility.data.realm.model.RouteSegment;
import at.mobility.data.realm.model.Station;
import at.mobility.data.realm.model.StationSearch;
import at.mobility.data.realm.model.TransportationType;
import at.mobility.data.realm.model.Trip;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Tells Realm which proxy serves which model: every model class, and for each its proxy's table
 * creation, table validation and constructor.
 */
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Unmodifiable, so callers of getModelClasses cannot change the schema through the returned
     * list. The same instance is returned each time.
     */
    private static final List<Class<? extends RealmObject>> MODEL_CLASSES = Collections.unmodifiableList(Arrays.<Class<? extends RealmObject>>asList(
            Coordinate.class, Departure.class, Direction.class, KeyValue.class, Line.class, LineRoute.class,
            Route.class, RouteSegment.class, Station.class, StationSearch.class, TransportationType.class, Trip.class));

    @Override
    public List<Class<? extends RealmObject>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Each branch returns the Table produced by its proxy's static method for that model.
     */
    @Override
    public Table createTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction) {
        // equals tests the exact class, so only the model classes themselves match, not their
        // subclasses.
        if (clazz.equals(Coordinate.class)) return CoordinateRealmProxy.initTable(transaction);
        if (clazz.equals(Departure.class)) return DepartureRealmProxy.initTable(transaction);
        if (clazz.equals(Direction.class)) return DirectionRealmProxy.createTable(transaction);
        if (clazz.equals(KeyValue.class)) return KeyValueRealmProxy.createTable(transaction);
        if (clazz.equals(Line.class)) return LineRealmProxy.initTable(transaction);
        if (clazz.equals(LineRoute.class)) return LineRouteRealmProxy.initTable(transaction);
        if (clazz.equals(Route.class)) return RouteRealmProxy.initTable(transaction);
        if (clazz.equals(RouteSegment.class)) return RouteSegmentRealmProxy.initTable(transaction);
        if (clazz.equals(Station.class)) return StationRealmProxy.a(transaction);
        if (clazz.equals(StationSearch.class)) return StationSearchRealmProxy.initTable(transaction);
        if (clazz.equals(TransportationType.class)) return TransportationTypeRealmProxy.createTable(transaction);
        if (clazz.equals(Trip.class)) return TripRealmProxy.createTable(transaction);
        // Reached only by a class outside the list, for example a model not registered here.
        throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }

    /**
     * Each branch returns whatever its proxy's validateTable gives back: the ColumnInfo type that
     * newInstance expects for the same class.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction) {
        if (clazz.equals(Coordinate.class)) return CoordinateRealmProxy.validateTable(transaction);
        if (clazz.equals(Departure.class)) return DepartureRealmProxy.validateTable(transaction);
        if (clazz.equals(Direction.class)) return DirectionRealmProxy.validateTable(transaction);
        if (clazz.equals(KeyValue.class)) return KeyValueRealmProxy.validateTable(transaction);
        if (clazz.equals(Line.class)) return LineRealmProxy.validateTable(transaction);
        if (clazz.equals(LineRoute.class)) return LineRouteRealmProxy.validateTable(transaction);
        if (clazz.equals(Route.class)) return RouteRealmProxy.validateTable(transaction);
        if (clazz.equals(RouteSegment.class)) return RouteSegmentRealmProxy.validateTable(transaction);
        if (clazz.equals(Station.class)) return StationRealmProxy.b(transaction);
        if (clazz.equals(StationSearch.class)) return StationSearchRealmProxy.validateTable(transaction);
        if (clazz.equals(TransportationType.class)) return TransportationTypeRealmProxy.validateTable(transaction);
        if (clazz.equals(Trip.class)) return TripRealmProxy.validateTable(transaction);
        throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }

    /**
     * columnInfo should come from validateTable for the same class; it is handed unchanged to the
     * proxy constructor.
     */
    @Override
    public <E extends RealmObject> E newInstance(Class<E> clazz, ColumnInfo columnInfo) {
        if (clazz.equals(Coordinate.class)) return clazz.cast(new CoordinateRealmProxy(columnInfo));
        if (clazz.equals(Departure.class)) return clazz.cast(new DepartureRealmProxy(columnInfo));
        if (clazz.equals(Direction.class)) return clazz.cast(new DirectionRealmProxy(columnInfo));
        if (clazz.equals(KeyValue.class)) return clazz.cast(new KeyValueRealmProxy(columnInfo));
        if (clazz.equals(Line.class)) return clazz.cast(new LineRealmProxy(columnInfo));
        if (clazz.equals(LineRoute.class)) return clazz.cast(new LineRouteRealmProxy(columnInfo));
        // Example: newInstance(Route.class, info) builds a RouteRealmProxy on info, and clazz.cast
        // returns it typed as Route. This holds because each proxy is built for its own model.
        if (clazz.equals(Route.class)) return clazz.cast(new RouteRealmProxy(columnInfo));
        if (clazz.equals(RouteSegment.class)) return clazz.cast(new RouteSegmentRealmProxy(columnInfo));
        if (clazz.equals(Station.class)) return clazz.cast(new StationRealmProxy(columnInfo));
        if (clazz.equals(StationSearch.class)) return clazz.cast(new StationSearchRealmProxy(columnInfo));
        if (clazz.equals(TransportationType.class)) return clazz.cast(new TransportationTypeRealmProxy(columnInfo));
        if (clazz.equals(Trip.class)) return clazz.cast(new TripRealmProxy(columnInfo));
        throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }
}
