// The small timetable that the stub servers (backend and HAFAS) share: stations with coordinates
// and lines with headways, read from stubs/servers/data. Departures and rides are computed from it.
package at.mobility.stubs;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Timetable {

    public static final class Station {
        public final String id;
        public final String name;
        public final double lat;
        public final double lon;

        Station(String id, String name, double lat, double lon) {
            this.id = id;
            this.name = name;
            this.lat = lat;
            this.lon = lon;
        }

        /** Metres to the given point (equirectangular, good at city scale). */
        public double distanceTo(double toLat, double toLon) {
            double x = Math.toRadians(toLon - lon) * Math.cos(Math.toRadians((toLat + lat) / 2));
            double y = Math.toRadians(toLat - lat);
            return Math.sqrt(x * x + y * y) * 6371000;
        }
    }

    public static final class Line {
        public final String id;
        public final String name;
        public final String type;
        final int headway;
        final int first;
        final int last;
        final List<Station> stops = new ArrayList<>();
        final List<Integer> offsets = new ArrayList<>();

        Line(String id, String name, String type, int headway, int first, int last) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.headway = headway;
            this.first = first;
            this.last = last;
        }
    }

    /** One vehicle of a line leaving from a stop, with the stop the vehicle ends at. */
    public static final class Departure {
        public final Line line;
        public final Station stop;
        public final Station terminal;
        public final LocalDateTime time;
        final boolean forward;

        Departure(Line line, Station stop, Station terminal, LocalDateTime time, boolean forward) {
            this.line = line;
            this.stop = stop;
            this.terminal = terminal;
            this.time = time;
            this.forward = forward;
        }
    }

    /** A ride on one line from one stop to another. */
    public static final class Ride {
        public final Departure departure;
        public final Station to;
        public final LocalDateTime arrival;
        public final int passedStops;

        Ride(Departure departure, Station to, LocalDateTime arrival, int passedStops) {
            this.departure = departure;
            this.to = to;
            this.arrival = arrival;
            this.passedStops = passedStops;
        }
    }

    private static Timetable instance;

    public final Map<String, Station> stations = new LinkedHashMap<>();
    public final List<Line> lines = new ArrayList<>();

    public static synchronized Timetable get() {
        if (instance == null) {
            try {
                instance = new Timetable(StubServer.resource("data/stations.csv"), StubServer.resource("data/lines.csv"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    Timetable(String stationRows, String lineRows) {
        for (String[] row : rows(stationRows)) {
            stations.put(row[0], new Station(row[0], row[1], Double.parseDouble(row[2]), Double.parseDouble(row[3])));
        }
        for (String[] row : rows(lineRows)) {
            Line line = new Line(row[0], row[1], row[2], Integer.parseInt(row[3]), Integer.parseInt(row[4]), Integer.parseInt(row[5]));
            for (String stop : row[6].split(",")) {
                String[] parts = stop.split("@");
                line.stops.add(stations.get(parts[0]));
                line.offsets.add(Integer.parseInt(parts[1]));
            }
            lines.add(line);
        }
    }

    private static List<String[]> rows(String text) {
        List<String[]> rows = new ArrayList<>();
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                rows.add(line.trim().split(";"));
            }
        }
        return rows;
    }

    /** The stations nearest the point, nearest first, at most limit of them. */
    public List<Station> nearest(double lat, double lon, int limit) {
        List<Station> sorted = new ArrayList<>(stations.values());
        sorted.sort(Comparator.comparingDouble(s -> s.distanceTo(lat, lon)));
        return sorted.subList(0, Math.min(Math.max(limit, 0), sorted.size()));
    }

    /** The stations whose name contains the text, ignoring case. */
    public List<Station> matching(String text) {
        List<Station> found = new ArrayList<>();
        for (Station station : stations.values()) {
            if (station.name.toLowerCase(Locale.ROOT).contains(text.trim().toLowerCase(Locale.ROOT))) {
                found.add(station);
            }
        }
        return found;
    }

    /** Departures from the station at or after from, in time order, at most count of them. */
    public List<Departure> departures(Station station, LocalDateTime from, int count) {
        List<Departure> found = new ArrayList<>();
        for (Line line : lines) {
            int index = line.stops.indexOf(station);
            if (index < 0) {
                continue;
            }
            for (boolean forward : new boolean[]{true, false}) {
                Departure next = nextFrom(line, index, forward, from);
                for (int i = 0; next != null && i < count; i++) {
                    found.add(next);
                    next = nextFrom(line, index, forward, next.time.plusMinutes(1));
                }
            }
        }
        found.sort(Comparator.comparing((Departure d) -> d.time));
        return found.subList(0, Math.min(count, found.size()));
    }

    /** Minutes from the line's start of a trip to the stop at index, in the given direction. */
    private static int offset(Line line, int index, boolean forward) {
        int end = line.offsets.get(line.offsets.size() - 1);
        return forward ? line.offsets.get(index) : end - line.offsets.get(index);
    }

    /** The first vehicle leaving stop index at or after from, or null when the line is off for the day. */
    private static Departure nextFrom(Line line, int index, boolean forward, LocalDateTime from) {
        int minute = from.getHour() * 60 + from.getMinute() + (from.getSecond() > 0 ? 1 : 0);
        int start = Math.max(line.first, minute - offset(line, index, forward));
        return vehicle(line, index, forward, from, line.first + ceilDiv(start - line.first, line.headway) * line.headway);
    }

    /** The last vehicle leaving stop index at or before latest, or null when there is none that day. */
    private static Departure lastFrom(Line line, int index, boolean forward, LocalDateTime latest) {
        int minute = latest.getHour() * 60 + latest.getMinute();
        int start = Math.min(line.last, minute - offset(line, index, forward));
        if (start < line.first) {
            return null;
        }
        return vehicle(line, index, forward, latest, line.first + ((start - line.first) / line.headway) * line.headway);
    }

    private static int ceilDiv(int a, int b) {
        return (a + b - 1) / b;
    }

    /** The vehicle that starts its trip at minute start of the day and passes stop index. */
    private static Departure vehicle(Line line, int index, boolean forward, LocalDateTime day, int start) {
        if (start > line.last || index == (forward ? line.stops.size() - 1 : 0)) {
            return null;
        }
        Station terminal = line.stops.get(forward ? line.stops.size() - 1 : 0);
        LocalDateTime time = day.toLocalDate().atStartOfDay().plusMinutes(start + offset(line, index, forward));
        return new Departure(line, line.stops.get(index), terminal, time, forward);
    }

    /**
     * The ride from one station to another on a line that serves both: the first one leaving at or
     * after time when departing is true, else the last one arriving at or before time. Null when no
     * line joins them on that day.
     */
    public Ride ride(Station from, Station to, LocalDateTime time, boolean departing) {
        Ride best = null;
        for (Line line : lines) {
            int a = line.stops.indexOf(from);
            int b = line.stops.indexOf(to);
            if (a < 0 || b < 0 || a == b) {
                continue;
            }
            boolean forward = b > a;
            int travel = Math.abs(offset(line, b, forward) - offset(line, a, forward));
            Departure departure = departing ? nextFrom(line, a, forward, time) : lastFrom(line, a, forward, time.minusMinutes(travel));
            if (departure == null) {
                continue;
            }
            Ride ride = new Ride(departure, to, departure.time.plusMinutes(travel), Math.abs(b - a) - 1);
            if (best == null || (departing ? ride.arrival.isBefore(best.arrival) : ride.departure.time.isAfter(best.departure.time))) {
                best = ride;
            }
        }
        return best;
    }
}
