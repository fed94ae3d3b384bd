/*
 * Nested public-field model of a response that holds monitors, traffic infos, POIs and their
 * categories, with message carrying server-side metadata. Each Monitor pairs a LocationStop with
 * its Line entries, each Line wraps Departures, and each Departure joins a DepartureTime with a
 * Vehicle. The only logic is in the time helpers, which parse the raw time strings with a
 * SimpleDateFormat supplied by the caller. On missing or unparseable input they return null or a
 * fallback instead of throwing.
 */
package at.mobility.legacy.net.json.wl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WLDMResponse {
    public Data data;
    public Message message;

    /**
     * The arrays start out null and stay null unless filled, so callers must check them before
     * iterating.
     */
    public static class Data {
        public Monitor[] monitors;
        public TrafficInfoCategory[] trafficInfoCategories;
        public Poi[] pois;
        public TrafficInfo[] trafficInfos;
        public PoiCategory[] poiCategories;
    }

    public static class Poi {
        public String name;
        public String title;
        public String id;
        public String description;
        public Integer refPoiCategoryId;
        public Attribute attributes;

        /**
         * Falls back to name when id is null, so a POI with id null and name "A" reports "A". It
         * returns null only when both are null.
         */
        public String getId() {
            return id != null ? id : name;
        }
    }


    public static class PoiCategory {
        public String name;
        public Integer id;
        public String title;
        public Integer refPoiCategoryGroupId;
    }


    public static class TrafficInfo {
        public String name;
        public String title;
        public String description;
        public Integer refTrafficInfoCategoryId;
        public Integer[] relatedStops;
        public String[] relatedLines;
        public Attribute attributes;
    }


    public static class TrafficInfoCategory {
        public String name;
        public Integer id;
        public String title;
        public Integer refTrafficInfoCategoryGroupId;
    }


    public static class Attribute {
        public String status;
        public String ausVon;
        public String location;
        public String[] relatedLines;
        public Integer[] relatedStops;
        public String station;
        public String reason;
        public String towards;
        public String ausBis;
    }


    public static class Monitor {
        public Line[] lines;
        public LocationStop locationStop;
    }


    public static class Line {
        public String name;
        public String direction;
        public Departures departures;
        public String platform;
        public Integer lineId;
        public String towards;
        public String type;
        public String richtungsId;
        public Boolean barrierFree;
        public Boolean trafficjam;
        public Boolean realtimeSupported;
    }


    /**
     * Wrapper whose single array field holds the departures of one Line.
     */
    public static class Departures {
        public Departure[] departure;
    }
    
    public static class Departure {
        public DepartureTime departureTime;
        public Vehicle vehicle;
    }

    /**
     * timePlanned and timeReal stay raw strings, and the getters below parse them on demand. The
     * formatter the caller passes in must therefore match the pattern of these strings. countdown
     * defaults to 0 if never set.
     */
    public static class DepartureTime {
        public String timePlanned;
        public String timeReal;
        public int countdown;

        /**
         * Returns null both when timeReal is absent and when it fails to parse. The parse failure
         * is only printed, so callers cannot tell the two cases apart.
         */
        public Date getReal(SimpleDateFormat d) {
            if (timeReal != null)
                try {
                    return d.parse(timeReal);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            return null;
        }
        /**
         * Same contract as getReal, applied to timePlanned.
         */
        public Date getPlanned(SimpleDateFormat d) {
            if (timePlanned != null)
                try {
                    return d.parse(timePlanned);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            return null;
        }

        /**
         * Prefers the real time and uses the planned one only when timeReal is null. If timeReal
         * is present but unparseable, the result is null rather than the planned time. Example:
         * with timeReal null and timePlanned set, the planned Date is returned.
         */
        public Date getDepartureTime(SimpleDateFormat d) {
            String dt = timeReal;
            if (timeReal == null)
                dt = timePlanned;

            if (dt != null) {
                try {
                    return d.parse(dt);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
        /**
         * True if at least one of the two strings is present; says nothing about whether that
         * string parses.
         */
        public boolean hasTime() {
            return timeReal != null || timePlanned != null;
        }
        public boolean hasRealTime() {
            return timeReal != null;
        }
    }

    public static class Vehicle {
        public String towards;
        public String type;
        public Integer linienId;
        public Boolean barrierFree;
        public Boolean realtimeSupported;
        public Boolean trafficjam;
    }

    public static class LocationStop {
        public String type;
        public Properties properties;
        public Geometry geometry;
    }


    public static class Geometry {
        public String type;
        public double[] coordinates;
    }


    public static class Properties {
        public String name;
        public String title;
        public String municipality;
        public String type;
        public String coordName;
        public String municipalityId;
        public String gate;
    }

    public static class Message {
        public String value;
        public Integer messageCode;
        public String serverTime;

        /**
         * Returns the server time in epoch milliseconds. When serverTime is null or unparseable it
         * returns System.currentTimeMillis() instead, so a value always comes back, but a fallback
         * looks the same as a real one.
         */
        public long getTime(SimpleDateFormat d) {
            if (serverTime != null)
                try {
                    return d.parse(serverTime).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            return System.currentTimeMillis();
        }
    }
}
