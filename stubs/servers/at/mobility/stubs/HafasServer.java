// Stub server for the timetable (HAFAS XML) server at BuildConfig.HAFAS_URL: answers the trip
// request (ReqC with ConReq or ConScrReq, POSTed to query.exe/<L>n), the departure board
// (stboard.exe), the stops near a point (query.exe/<L>ny, stop2json) and the stop suggestions
// (ajax-getstop.exe), each computed from the request and the shared Timetable.
package at.mobility.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import java.io.IOException;
import java.io.StringReader;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class HafasServer extends StubServer {
    /** Walking speed, 5 km/h, in metres per minute. */
    private static final double WALK = 5000 / 60.0;
    /** Points this close are joined by a walk alone. */
    private static final double CLOSE = 500;
    /** The farthest walk to or from a stop. */
    private static final double ACCESS = 1500;
    /** The farthest walk alone when no line joins the points. */
    private static final double MAX_WALK = 3000;
    private static final int CONNECTIONS = 3;

    /** One leg of a connection: a ride, or a walk when ride is null. */
    private static final class Leg {
        final Timetable.Station from;
        final Timetable.Station to;
        final LocalDateTime dep;
        final LocalDateTime arr;
        final Timetable.Ride ride;

        Leg(Timetable.Station from, Timetable.Station to, LocalDateTime dep, LocalDateTime arr, Timetable.Ride ride) {
            this.from = from;
            this.to = to;
            this.dep = dep;
            this.arr = arr;
            this.ride = ride;
        }
    }

    public HafasServer(int port) {
        super(port);
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = query(exchange);
        if ("POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 200, "text/xml", trip(body(exchange)));
        } else if (path.contains("stboard.exe")) {
            reply(exchange, 200, "text/xml", board(q));
        } else if (path.contains("ajax-getstop.exe")) {
            reply(exchange, 200, "text/javascript", suggestions(q));
        } else if (path.contains("query.exe") && q.containsKey("look_x")) {
            reply(exchange, 200, "application/json", nearby(q));
        } else {
            reply(exchange, 404, "text/plain", "no such request " + path);
        }
    }

    // ---- trips

    private static String trip(String xml) throws IOException {
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("not a ReqC: " + e);
        }
        String lang = root.getAttribute("lang");
        Element req = child(root, "ConReq");
        Timetable.Station from;
        Timetable.Station to;
        LocalDateTime time;
        boolean departing;
        int count = CONNECTIONS;
        String[] ctxt = null;
        if (req != null) {
            from = place(child(req, "Start"));
            to = place(child(req, "Dest"));
            Element t = child(req, "ReqT");
            departing = t == null || !"1".equals(t.getAttribute("a"));
            time = when(t == null ? "" : t.getAttribute("date"), t == null ? "" : t.getAttribute("time"));
        } else {
            // Paging: the context names start, destination, the first arrival and the last departure so far.
            Element scr = child(root, "ConScrReq");
            ctxt = child(scr, "ConResCtxt").getTextContent().split(";");
            from = place(ctxt[0]);
            to = place(ctxt[1]);
            departing = !"B".equals(scr.getAttribute("scrDir"));
            time = departing ? LocalDateTime.parse(ctxt[3]).plusMinutes(1) : LocalDateTime.parse(ctxt[2]).minusMinutes(1);
            count = scr.getAttribute("nrCons").isEmpty() ? CONNECTIONS : Integer.parseInt(scr.getAttribute("nrCons"));
        }
        if (from == null || to == null) {
            return error("H730", lang);
        }
        List<List<Leg>> found = connections(from, to, time, departing, count, ctxt == null);
        if (found.isEmpty()) {
            return error("K890", lang);
        }
        String firstArrival = ctxt != null && departing ? ctxt[2] : end(found.get(0)).toString();
        String lastDeparture = ctxt != null && !departing ? ctxt[3] : start(found.get(found.size() - 1)).toString();
        StringBuilder x = head(lang).append("<ConRes><ConResCtxt>")
                .append(esc(from.id + ";" + to.id + ";" + firstArrival + ";" + lastDeparture)).append("</ConResCtxt><ConnectionList>");
        for (int i = 0; i < found.size(); i++) {
            connection(x, found.get(i), i);
        }
        return x.append("</ConnectionList></ConRes></ResC>").toString();
    }

    /**
     * Up to count connections in time order: leaving at or after time when departing, else
     * arriving at or before it. A walk alone when the points are close, or when no line joins
     * them and they are in walking reach (walkAlone false asks for rides only).
     */
    private static List<List<Leg>> connections(Timetable.Station from, Timetable.Station to, LocalDateTime time, boolean departing, int count, boolean walkAlone) {
        List<List<Leg>> found = new ArrayList<>();
        double distance = from.distanceTo(to.lat, to.lon);
        if (!walkAlone || distance > CLOSE) {
            // Each connection found here is at most one ride, with a walk before and after it,
            // unlike a real HAFAS trip search, which also joins several lines with transfers.
            for (List<Leg> c; found.size() < count && (c = best(from, to, time, departing)) != null; ) {
                found.add(departing ? found.size() : 0, c);
                time = departing ? start(c).plusMinutes(1) : end(c).minusMinutes(1);
            }
        }
        if (found.isEmpty() && walkAlone && distance <= MAX_WALK) {
            int minutes = walk(from, to);
            LocalDateTime dep = departing ? time : time.minusMinutes(minutes);
            found.add(Arrays.asList(new Leg(from, to, dep, dep.plusMinutes(minutes), null)));
        }
        return found;
    }

    /**
     * Walk to a stop near from, ride one line to a stop near to, walk on: the one arriving first
     * (departing) or leaving last (arriving by time). Null when no line joins stops in reach.
     */
    private static List<Leg> best(Timetable.Station from, Timetable.Station to, LocalDateTime time, boolean departing) {
        Timetable timetable = Timetable.get();
        List<Leg> best = null;
        for (Timetable.Station a : timetable.nearest(from.lat, from.lon, 3)) {
            for (Timetable.Station b : timetable.nearest(to.lat, to.lon, 3)) {
                if (a.distanceTo(from.lat, from.lon) > ACCESS || b.distanceTo(to.lat, to.lon) > ACCESS) {
                    continue;
                }
                int before = walk(from, a);
                int after = walk(b, to);
                Timetable.Ride ride = timetable.ride(a, b, departing ? time.plusMinutes(before) : time.minusMinutes(after), departing);
                // Only rides of the asked day: a walk past midnight does not reach the next morning.
                if (ride == null || !(departing ? ride.departure.time : ride.arrival).toLocalDate().equals(time.toLocalDate())) {
                    continue;
                }
                List<Leg> legs = new ArrayList<>();
                if (before > 0) {
                    legs.add(new Leg(from, a, ride.departure.time.minusMinutes(before), ride.departure.time, null));
                }
                legs.add(new Leg(a, b, ride.departure.time, ride.arrival, ride));
                if (after > 0) {
                    legs.add(new Leg(b, to, ride.arrival, ride.arrival.plusMinutes(after), null));
                }
                if (best == null || (departing ? end(legs).isBefore(end(best)) || end(legs).equals(end(best)) && start(legs).isAfter(start(best))
                        : start(legs).isAfter(start(best)) || start(legs).equals(start(best)) && end(legs).isBefore(end(best)))) {
                    best = legs;
                }
            }
        }
        return best;
    }

    /** Whole minutes on foot between two points, none for a few metres. */
    private static int walk(Timetable.Station from, Timetable.Station to) {
        double metres = from.distanceTo(to.lat, to.lon);
        return metres < 20 ? 0 : (int) Math.ceil(metres / WALK);
    }

    private static LocalDateTime start(List<Leg> legs) {
        return legs.get(0).dep;
    }

    private static LocalDateTime end(List<Leg> legs) {
        return legs.get(legs.size() - 1).arr;
    }

    private static void connection(StringBuilder x, List<Leg> legs, int index) {
        LocalDate day = start(legs).toLocalDate();
        int rides = 0;
        for (Leg leg : legs) {
            rides += leg.ride == null ? 0 : 1;
        }
        x.append("<Connection id=\"C0-").append(index).append("\"><Overview><Date>").append(day.format(DateTimeFormatter.BASIC_ISO_DATE))
                .append("</Date><Departure>");
        stop(x, legs.get(0).from, null, start(legs), day);
        x.append("</Departure><Arrival>");
        stop(x, legs.get(legs.size() - 1).to, end(legs), null, day);
        x.append("</Arrival><Transfers>").append(Math.max(0, rides - 1)).append("</Transfers><Duration><Time>")
                .append(clock(ChronoUnit.MINUTES.between(start(legs), end(legs)))).append("</Time></Duration></Overview><ConSectionList>");
        for (Leg leg : legs) {
            x.append("<ConSection><Departure>");
            stop(x, leg.from, null, leg.dep, day);
            x.append("</Departure><Arrival>");
            stop(x, leg.to, leg.arr, null, day);
            x.append("</Arrival>");
            if (leg.ride == null) {
                x.append("<Walk length=\"").append(Math.round(leg.from.distanceTo(leg.to.lat, leg.to.lon))).append("\"/>");
            } else {
                journey(x, leg.ride, day);
            }
            x.append("</ConSection>");
        }
        x.append("</ConSectionList></Connection>");
    }

    private static void journey(StringBuilder x, Timetable.Ride ride, LocalDate day) {
        Timetable.Line line = ride.departure.line;
        x.append("<Journey><JourneyAttributeList>");
        attribute(x, "NAME", null, name(line));
        attribute(x, "CATEGORY", String.valueOf(Arrays.asList("train", "tram", "bus").indexOf(line.type) + 1), category(line));
        attribute(x, "NUMBER", null, line.name);
        attribute(x, "DIRECTION", null, ride.departure.terminal.name);
        x.append("</JourneyAttributeList><PassList>");
        int a = line.stops.indexOf(ride.departure.stop);
        int b = line.stops.indexOf(ride.to);
        for (int i = a; ; i += b > a ? 1 : -1) {
            LocalDateTime time = ride.departure.time.plusMinutes(Math.abs(line.offsets.get(i) - line.offsets.get(a)));
            stop(x, line.stops.get(i), i == a ? null : time, i == b ? null : time, day);
            if (i == b) {
                break;
            }
        }
        x.append("</PassList></Journey>");
    }

    private static void attribute(StringBuilder x, String type, String code, String text) {
        x.append("<JourneyAttribute><Attribute type=\"").append(type).append("\">");
        if (code != null) {
            x.append("<AttributeCode>").append(code).append("</AttributeCode>");
        }
        x.append("<AttributeVariant type=\"NORMAL\"><Text>").append(esc(text)).append("</Text></AttributeVariant></Attribute></JourneyAttribute>");
    }

    /** A stop with its arrival and/or departure time (days after day, as 00d14:05:00) and an empty platform. */
    private static void stop(StringBuilder x, Timetable.Station place, LocalDateTime arr, LocalDateTime dep, LocalDate day) {
        x.append("<BasicStop type=\"NORMAL\">");
        if (place.name == null) {
            x.append("<Poi type=\"WGS84\"");
        } else {
            x.append("<Station name=\"").append(esc(place.name)).append("\" externalId=\"").append(esc(place.id))
                    .append("\" externalStationNr=\"").append(number(place)).append('"');
        }
        x.append(" x=\"").append(Math.round(place.lon * 1e6)).append("\" y=\"").append(Math.round(place.lat * 1e6)).append("\"/>");
        LocalDateTime[] times = {arr, dep};
        for (int i = 0; i < 2; i++) {
            if (times[i] != null) {
                String tag = i == 0 ? "Arr" : "Dep";
                // The platform is always empty in this stub, whereas the live timetable server
                // gives platforms where it has them.
                x.append('<').append(tag).append("><Time>").append(clock(ChronoUnit.MINUTES.between(day.atStartOfDay(), times[i])))
                        .append("</Time><Platform><Text></Text></Platform></").append(tag).append('>');
            }
        }
        x.append("</BasicStop>");
    }

    /** Minutes as days, hours and minutes: 845 gives 00d14:05:00. */
    private static String clock(long minutes) {
        return String.format("%02dd%02d:%02d:00", minutes / 1440, minutes / 60 % 24, minutes % 60);
    }

    private static String error(String code, String lang) {
        boolean en = lang.startsWith("en");
        String text = code.equals("K890") ? (en ? "No connection found" : "Keine Verbindung gefunden")
                : (en ? "Start or destination unknown" : "Start oder Ziel unbekannt");
        return head(lang).append("<ConRes><Err code=\"").append(code).append("\" level=\"E\" text=\"").append(esc(text))
                .append("\"/></ConRes></ResC>").toString();
    }

    private static StringBuilder head(String lang) {
        return new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ResC ver=\"1.1\" lang=\"").append(esc(lang)).append("\">");
    }

    private static Element child(Element parent, String name) {
        return parent == null ? null : (Element) parent.getElementsByTagName(name).item(0);
    }

    /** Start or Dest of a ConReq: a Station by externalId (or its x/y), a Poi, or an Address named like a station. */
    private static Timetable.Station place(Element parent) {
        Element e = child(parent, "Station");
        Timetable.Station station = e == null ? null : station(e.getAttribute("externalId"));
        if (station != null) {
            return station;
        }
        e = e != null ? e : child(parent, "Poi");
        if (e != null && !e.getAttribute("x").isEmpty()) {
            return place(e.getAttribute("x") + "," + e.getAttribute("y"));
        }
        e = child(parent, "Address");
        List<Timetable.Station> named = e == null || e.getAttribute("name").trim().isEmpty() ? null : Timetable.get().matching(e.getAttribute("name"));
        return named == null || named.isEmpty() ? null : named.get(0);
    }

    /** A station id, or a point as "x,y" in millionths of a degree (a station without name). */
    private static Timetable.Station place(String key) {
        Timetable.Station station = station(key);
        if (station != null) {
            return station;
        }
        String[] xy = key.split(",");
        return new Timetable.Station(key, null, Integer.parseInt(xy[1]) / 1e6, Integer.parseInt(xy[0]) / 1e6);
    }

    /** The station with this id or this number (the digits after the id's last colon). */
    private static Timetable.Station station(String key) {
        for (Timetable.Station station : Timetable.get().stations.values()) {
            if (station.id.equals(key) || station.id.endsWith(":" + key)) {
                return station;
            }
        }
        return null;
    }

    private static long number(Timetable.Station station) {
        return Long.parseLong(station.id.substring(station.id.lastIndexOf(':') + 1));
    }

    /** A date as 20160204, 2016.02.04 or 04.02.16 and a time as 14:05; now where one is empty. */
    private static LocalDateTime when(String date, String time) {
        LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
        LocalDate day = now.toLocalDate();
        String[] p = date.split("\\.");
        if (p.length == 1 && !date.isEmpty()) {
            day = LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE);
        } else if (p.length == 3) {
            int year = Integer.parseInt(p[p[0].length() == 4 ? 0 : 2]);
            day = LocalDate.of(year < 100 ? 2000 + year : year, Integer.parseInt(p[1]), Integer.parseInt(p[p[0].length() == 4 ? 2 : 0]));
        }
        return day.atTime(time.isEmpty() ? now.toLocalTime() : LocalTime.parse(time));
    }

    /** The HAFAS category of a line, which the app maps to its line type: Tram, Bus, or S for S1. */
    private static String category(Timetable.Line line) {
        String letters = line.name.replaceAll("\\d.*", "").trim();
        return line.type.equals("tram") ? "Tram" : line.type.equals("bus") ? "Bus" : letters.isEmpty() ? "R" : letters;
    }

    private static String name(Timetable.Line line) {
        return line.name.startsWith(category(line)) ? line.name : category(line) + " " + line.name;
    }

    /** Escapes markup and every non-ASCII character, so the reply reads the same in any charset. */
    private static String esc(String text) {
        StringBuilder b = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '<' || c == '>' || c == '&' || c == '"' || c > 126) {
                b.append("&#").append((int) c).append(';');
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }

    private static int param(Map<String, String> q, String key, int otherwise) {
        String value = q.get(key);
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    // ---- departure board, nearby stops, suggestions

    /** stboard.exe: the next departures (maxJourneys) from the stop named by input, at date/time or now, on into the next day. */
    private static String board(Map<String, String> q) {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><StationTable>");
        Timetable.Station station = station(q.getOrDefault("input", ""));
        if (station != null) {
            LocalDateTime from = when(q.getOrDefault("date", ""), q.getOrDefault("time", ""));
            int max = param(q, "maxJourneys", 50);
            List<Timetable.Departure> all = new ArrayList<>(Timetable.get().departures(station, from, max));
            all.addAll(Timetable.get().departures(station, from.toLocalDate().plusDays(1).atStartOfDay(), max));
            for (Timetable.Departure d : all.subList(0, Math.min(max, all.size()))) {
                x.append("<Journey fpTime=\"").append(d.time.format(DateTimeFormatter.ofPattern("HH:mm")))
                        .append("\" fpDate=\"").append(d.time.format(DateTimeFormatter.ofPattern("dd.MM.yy")))
                        .append("\" delay=\"-\" targetLoc=\"").append(esc(d.terminal.name)).append("\" dirnr=\"").append(number(d.terminal))
                        .append("\" hafasname=\"").append(esc(name(d.line))).append("\" prod=\"").append(esc(name(d.line) + "#" + category(d.line)))
                        .append("\" dir=\"").append(esc(d.terminal.name)).append("\"/>");
            }
        }
        return x.append("</StationTable>").toString();
    }

    /** query.exe stop2json: the stops nearest look_x/look_y (microdegrees), at most look_maxno within look_maxdist metres. */
    private static String nearby(Map<String, String> q) {
        double lat = param(q, "look_y", 0) / 1e6;
        double lon = param(q, "look_x", 0) / 1e6;
        JsonArray stops = new JsonArray();
        for (Timetable.Station station : Timetable.get().nearest(lat, lon, param(q, "look_maxno", 50))) {
            long dist = Math.round(station.distanceTo(lat, lon));
            if (dist <= param(q, "look_maxdist", 10000)) {
                JsonObject stop = new JsonObject();
                stop.addProperty("name", station.name);
                stop.addProperty("extId", number(station));
                stop.addProperty("x", Math.round(station.lon * 1e6));
                stop.addProperty("y", Math.round(station.lat * 1e6));
                stop.addProperty("dist", dist);
                stops.add(stop);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("stops", stops);
        answer.addProperty("numberofstops", stops.size());
        return answer.toString();
    }

    /** ajax-getstop.exe suggest2json: the stops whose name holds S (its trailing ? is HAFAS' wildcard), at most REQ0JourneyStopsB. */
    private static String suggestions(Map<String, String> q) {
        JsonArray suggestions = new JsonArray();
        for (Timetable.Station station : Timetable.get().matching(q.getOrDefault("S", "").replaceAll("\\?+$", ""))) {
            if (suggestions.size() < param(q, "REQ0JourneyStopsB", 12)) {
                JsonObject suggestion = new JsonObject();
                suggestion.addProperty("value", station.name);
                suggestion.addProperty("type", 1);
                suggestion.addProperty("typeStr", "[Bhf/Hst]");
                suggestion.addProperty("extId", number(station));
                suggestion.addProperty("xcoord", Math.round(station.lon * 1e6));
                suggestion.addProperty("ycoord", Math.round(station.lat * 1e6));
                suggestions.add(suggestion);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("suggestions", suggestions);
        return "SLs.sls=" + answer + ";SLs.showSuggestion();";
    }
}
