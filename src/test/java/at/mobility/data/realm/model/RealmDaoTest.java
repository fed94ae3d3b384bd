/*
 * Exercises the app's DAO classes against a real Realm file. Each test writes on a Realm from
 * write, calls reopen, then asserts on objects loaded through the new instance. The station and
 * departure helpers build tagged rows, so lookups and counts can be limited to this test's data.
 * close releases whatever Realm the current provider holds.
 */
package at.mobility.data.realm.model;

import android.content.Context;

import at.mobility.data.realm.RealmProvider;

import io.realm.Realm;
import io.realm.internal.RealmObjectProxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Each job writes through the app's RealmProvider (obtainRealm, then commitAndClose commits and
 * closes) and reads back through a new Realm instance of the same configuration. The Realm file
 * outlives a test, so every test keys its rows with a fresh tag.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmDaoTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test method, so each test gets its own UUID prefix.
     */
    private final String tag = UUID.randomUUID().toString();
    /**
     * Not final: reopen swaps in a new provider, and close must act on the latest one.
     */
    private RealmProvider provider = new RealmProvider();

    private Realm write() {
        return provider.obtainRealm(context);
    }

    /**
     * The Realm held before this call is closed and must not be used again. Tests reassign realm
     * to the returned one, and the key-value test wraps its later writes in beginTransaction and
     * commitTransaction.
     */
    private Realm reopen() {
        provider.commitAndClose(context);
        provider = new RealmProvider();
        return provider.openRealm(context);
    }

    @After
    public void close() {
        // Releases the Realm of whichever provider is current, which is the reopened one once a
        // test has called reopen.
        provider.closeRealm(context);
    }

    private Station station(Realm realm, String externalId, int meters) {
        // The key is set again after findOrCreate, so found and created rows alike carry the
        // tagged externalId that later lookups and filters match.
        Station station = StationDao.findOrCreate(realm, "externalId", tag + externalId);
        station.setExternalId(tag + externalId);
        station.setDistanceInMeters(meters);
        return station;
    }

    private Departure departure(Realm realm, Station station, Line line, long time) {
        Departure departure = DepartureDao.createDeparture(realm);
        departure.setDepartureTime(new Date(time));
        departure.setStation(station);
        departure.setLine(line);
        // Both sides of the link are written: the departure points at its station and the
        // station's list holds the departure, since the tests read in both directions.
        station.getDepartures().add(departure);
        return departure;
    }

    @Test
    public void keyValueKeepsOneRowPerKeyAndNeedsEmailAndTokenForCredentials() {
        Realm realm = write();
        KeyValueDao.saveInstallId(realm, tag);
        KeyValueDao.saveCredentials(realm, "anna@example.at", "token-1");
        realm = reopen();
        assertEquals(tag, KeyValueDao.getInstallId(realm));
        assertEquals("anna@example.at", KeyValueDao.getEmail(realm));
        assertEquals("token-1", KeyValueDao.getSessionToken(realm));
        assertTrue(KeyValueDao.hasCredentials(realm));
        // Counted after both saves. The final check shows that clearing credentials and saving a
        // second token leave the row count unchanged.
        int rows = realm.where(KeyValue.class).findAll().size();

        // This Realm came from openRealm, so its writes are wrapped in an explicit transaction.
        realm.beginTransaction();
        KeyValueDao.clearCredentials(realm);
        KeyValueDao.saveSessionToken(realm, "token-2");
        realm.commitTransaction();
        assertNull(KeyValueDao.getEmail(realm));
        assertEquals("token-2", KeyValueDao.getSessionToken(realm));
        assertFalse(KeyValueDao.hasCredentials(realm));
        assertEquals(rows, realm.where(KeyValue.class).findAll().size());
    }

    @Test
    public void stationsAreFoundOrCreatedByExternalIdAndFavoritesSortByDistance() {
        Realm realm = write();
        Station far = station(realm, "far", 900);
        Station near = station(realm, "near", 100);
        station(realm, "mid", 500);
        Station closest = station(realm, "closest", 50);
        // Asking again for far returns the existing row rather than a second one.
        assertEquals(far.getId(), station(realm, "far", 900).getId());
        assertNotEquals(far.getId(), near.getId());
        Coordinate coordinate = realm.createObject(Coordinate.class);
        coordinate.setLatitude(48.2);
        near.setCoordinate(coordinate);
        // closest is toggled twice and ends unmarked, while far, near and mid are toggled once
        // each and become favorites.
        for (String id : Arrays.asList("far", "near", "mid", "closest", "closest")) {
            StationDao.toggleFavorite(StationDao.findByField(realm, "externalId", tag + id));
        }
        String nearId = near.getId();
        assertFalse(closest.isFavorite());

        realm = reopen();
        // Names are compared with the tag prefix cut off, and rows without this test's tag are
        // ignored.
        List<String> names = new ArrayList<>();
        for (Station station : StationDao.getFavoritesByDistance(realm)) {
            if (station.getExternalId().startsWith(tag)) names.add(station.getExternalId().substring(tag.length()));
        }
        // Sorted by distance: near 100, mid 500, far 900. closest at 50 is missing because it is
        // not a favorite.
        assertEquals(Arrays.asList("near", "mid", "far"), names);
        assertEquals(48.2, StationDao.findById(realm, nearId).getCoordinate().getLatitude(), 0);
    }

    @Test
    public void departuresSortByTimeAndMarkedOnesAreDeleted() {
        Realm realm = write();
        Station station = station(realm, "s", 0);
        Line tram = LineDao.findOrCreate(realm, "externalId", tag + "T");
        tram.setExternalId(tag + "T");
        tram.setTransportationType(TransportationTypeDao.findByName(realm, "tram"));
        Line metro = LineDao.createLine(realm);
        metro.setTransportationType(TransportationTypeDao.findByName(realm, "metro"));
        // The loop just after runs while this is the station's only departure, so only it is
        // marked deleted.
        departure(realm, station, tram, 3000).setDirection("old");
        for (Departure departure : station.getDepartures()) departure.setDeleted(true);
        departure(realm, station, metro, 2000).setDirection("second");
        departure(realm, station, tram, 1000).setDirection("first");
        String stationId = station.getId();
        // Upcoming departures leave out the marked one: three exist, two count.
        assertEquals(2, Station.getUpcomingDepartures(station).size());
        // The set holds the type ids reached through the station's lines, 2 and 6, each once,
        // though tram has more than one departure.
        assertEquals(new HashSet<>(Arrays.asList(2, 6)), StationDao.getLineTypeIds(station));
        int all = realm.where(Departure.class).findAll().size();
        // Removes exactly the one marked row, as the counts before and after show.
        DepartureDao.deleteMarked(realm);
        assertEquals(all - 1, realm.where(Departure.class).findAll().size());

        realm = reopen();
        station = StationDao.findById(realm, stationId);
        assertEquals(2, station.getDepartures().size());
        List<Departure> upcoming = Station.getUpcomingDepartures(station);
        // Returned by time, first at 1000 then second at 2000, though second was added first.
        assertEquals("first", upcoming.get(0).getDirection());
        assertEquals("second", upcoming.get(1).getDirection());
        assertEquals(stationId, upcoming.get(0).getStation().getId());
    }

    @Test
    public void linesAreFoundByExternalIdAndFavoredByNameAmongDepartures() {
        Realm realm = write();
        Station station = station(realm, "s", 0);
        Line line = LineDao.findOrCreate(realm, "externalId", tag + "L1");
        line.setExternalId(tag + "L1");
        line.setName("U1");
        line.setTransportationType(TransportationTypeDao.findByName(realm, "s_bahn"));
        // A second findOrCreate with the same key returns the same row.
        assertEquals(line.getId(), LineDao.findOrCreate(realm, "externalId", tag + "L1").getId());
        Line other = LineDao.findOrCreate(realm, "externalId", tag + "L2");
        other.setExternalId(tag + "L2");
        other.setName("U2");
        // createLine adds rows without any lookup, so L2 and L3 each get two rows; for L3 only the
        // second is a favorite.
        Line twin = LineDao.createLine(realm);
        twin.setExternalId(tag + "L2");
        twin.setFavorite(true);
        other.setFavorite(true);
        LineDao.createLine(realm).setExternalId(tag + "L3");
        Line favoredTwin = LineDao.createLine(realm);
        favoredTwin.setExternalId(tag + "L3");
        favoredTwin.setFavorite(true);
        departure(realm, station, line, 1);
        departure(realm, station, line, 2);
        departure(realm, station, other, 3);
        // Only line carries the name U1 among the upcoming departures, so only it is marked here.
        LineDao.setFavoriteByName(true, "U1", Station.getUpcomingDepartures(station));
        String lineId = line.getId();

        realm = reopen();
        List<String> favorites = new ArrayList<>();
        for (String externalId : LineDao.getFavoriteExternalIds(realm)) {
            if (externalId.startsWith(tag)) favorites.add(externalId.substring(tag.length()));
        }
        Collections.sort(favorites);
        // Each key appears once though L2 has two favorite rows. L3 is present through its favored
        // twin alone.
        assertEquals(Arrays.asList("L1", "L2", "L3"), favorites);
        line = LineDao.findById(realm, lineId);
        assertTrue(line.isFavorite());
        // Type id 6 is what findByName returned for s_bahn, kept through the reopen.
        assertEquals(6, line.getTransportationType().getId());
    }

    @Test
    public void directionsAreFoundOrCreatedByAllSixValuesAndToggledFavorite() {
        Realm realm = write();
        Direction direction = DirectionDao.findOrCreate(realm, 48.2f, 16.3f, 48.3f, 16.4f, tag, "b");
        // The same six arguments find the same row, while changing only the last one from b to
        // null makes a new row.
        assertEquals(direction.getId(), DirectionDao.findOrCreate(realm, 48.2f, 16.3f, 48.3f, 16.4f, tag, "b").getId());
        Direction other = DirectionDao.findOrCreate(realm, 48.2f, 16.3f, 48.3f, 16.4f, tag, null);
        assertNotEquals(direction.getId(), other.getId());
        // direction is toggled once and ends a favorite; other is toggled twice and ends where it
        // began.
        DirectionDao.toggleFavorite(direction);
        DirectionDao.toggleFavorite(other);
        DirectionDao.toggleFavorite(other);
        String id = direction.getId();

        realm = reopen();
        List<String> favorites = new ArrayList<>();
        for (Direction favorite : DirectionDao.findFavorites(realm)) {
            // The fifth argument to findOrCreate comes back as fromPlaceId, so filtering by tag
            // leaves only this test's directions.
            if (tag.equals(favorite.getFromPlaceId())) favorites.add(favorite.getId());
        }
        assertEquals(Collections.singletonList(id), favorites);
        // The fourth float argument comes back as toLongitude.
        assertEquals(16.4f, DirectionDao.findById(realm, id).getToLongitude(), 0);
    }

    @Test
    public void tripRoutesAndSegmentsComeBackLinkedAsTheirModels() {
        Realm realm = write();
        // Links are written by hand: each route points to the trip and joins trip's list, and each
        // segment joins its route's list.
        Trip trip = realm.createObject(Trip.class);
        trip.setUuid(tag);
        trip.setDirection(DirectionDao.findOrCreate(realm, 1f, 2f, 3f, 4f, tag, tag));
        trip.setReversed(true);
        for (String id : Arrays.asList("R0", "R1")) {
            Route route = realm.createObject(Route.class);
            route.setId(tag + id);
            route.setStartTime(new Date(5000));
            route.setTrip(trip);
            Line line = LineDao.createLine(realm);
            line.setName(id + "-line");
            RouteSegment segment = realm.createObject(RouteSegment.class);
            segment.setIndex(5);
            segment.setLine(line);
            segment.setFromStopName("from " + id);
            route.getSegments().add(segment);
            trip.getRoutes().add(route);
        }

        realm = reopen();
        trip = TripDao.findByUuid(realm, tag);
        assertTrue(trip.isReversed());
        assertEquals(tag, trip.getDirection().getFromPlaceId());
        assertEquals(2, trip.getRoutes().size());
        // List order is insertion order, so the last route is R1.
        Route route = trip.getRoutes().getLast();
        assertEquals(tag + "R1", route.getId());
        assertEquals(new Date(5000), route.getStartTime());
        assertEquals(tag, RouteDao.findById(realm, tag + "R0").getTrip().getUuid());
        RouteSegment segment = route.getSegments().getFirst();
        // Both the segment and the line it links come back as Realm proxies, not plain model
        // objects.
        assertTrue(segment instanceof RealmObjectProxy && segment.getLine() instanceof RealmObjectProxy);
        assertEquals(5, segment.getIndex());
        assertEquals("from R1", segment.getFromStopName());
        assertEquals("R1-line", segment.getLine().getName());
    }

    @Test
    public void stationSearchListsItsStationNamesInStoredOrder() {
        Realm realm = write();
        StationSearch search = StationSearchDao.create(realm);
        // Two creates give different ids, so each search gets a row of its own.
        assertNotEquals(search.getId(), StationSearchDao.create(realm).getId());
        search.getStations().add(station(realm, "b", 0));
        search.getStations().add(station(realm, "a", 0));
        String query = search.getId();

        realm = reopen();
        // Order is that of addition, b before a, not alphabetical.
        assertEquals(Arrays.asList(tag + "b", tag + "a"), StationSearchDao.getStationExternalIds(realm, query));
    }

    @Test
    public void transportationTypesAreSeededOnceAndFoundByAnyListedName() {
        Realm realm = write();
        // The table is already filled when the test starts.
        assertFalse(TransportationTypeDao.isEmpty(realm));
        int rows = realm.where(TransportationType.class).findAll().size();
        // Seeding again must add nothing: rows was counted before this call and is compared after
        // the reopen.
        TransportationTypeDao.seedDefaults(realm);

        realm = reopen();
        assertEquals(9, rows);
        assertEquals(rows, realm.where(TransportationType.class).findAll().size());
        // Each listed name finds its type: express_bus gives 1, s_bahn 6 and waiting -2, while an
        // unlisted name gives null.
        assertEquals(1, TransportationTypeDao.findByName(realm, "express_bus").getId());
        assertEquals(6, TransportationTypeDao.findByName(realm, "s_bahn").getId());
        assertEquals(-2, TransportationTypeDao.findByName(realm, "waiting").getId());
        assertNull(TransportationTypeDao.findByName(realm, "ferry"));
    }
}
