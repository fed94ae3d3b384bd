/*
 * Turns the app's trip, departure, stop-search and nearby-stop requests into calls on one server
 * whose base address is mServerUrl from IDataHandler. The constructor fixes the paths, the
 * language letter and the encodings. Each request method builds a URL or an XML request object on
 * a background thread, fetches and parses the reply, and converts it with one of the convert
 * overloads into the app's model objects. The result then goes to mListener, if one is set, and
 * listener callbacks run on those worker threads. Trip replies pass through handle, whose
 * converted session ID lets later paging continue the same search. Departure conversion writes
 * lines and departures into the passed Station itself.
 */
package at.mobility.legacy.net.hafas;

import at.mobility.legacy.model.database.Provider;
import at.mobility.legacy.model.database.Station;
import at.mobility.legacy.model.database.TripHistory;
import at.mobility.legacy.model.internal.Departure;
import at.mobility.legacy.model.internal.DepartureResponse;
import at.mobility.legacy.model.internal.DepartureResponse.REQUEST_TYPE;
import at.mobility.legacy.model.internal.Line;
import at.mobility.legacy.model.internal.STOPResponse;
import at.mobility.legacy.model.internal.Trip;
import at.mobility.legacy.model.internal.TripPart;
import at.mobility.legacy.model.internal.TripPart.Pos;
import at.mobility.legacy.model.internal.TripPartHop;
import at.mobility.legacy.model.internal.TripResponse;
import at.mobility.legacy.net.IDataHandler;
import at.mobility.legacy.net.json.hafas.NearByResponse;
import at.mobility.legacy.net.json.hafas.StopResponse;
import at.mobility.legacy.net.json.hafas.Stop;
import at.mobility.legacy.net.json.hafas.Suggestions;
import at.mobility.legacy.net.xml.hafas.StationTable;
import at.mobility.legacy.net.xml.hafas.trip.Address;
import at.mobility.legacy.net.xml.hafas.trip.ConReq;
import at.mobility.legacy.net.xml.hafas.trip.Dest;
import at.mobility.legacy.net.xml.hafas.trip.Poi;
import at.mobility.legacy.net.xml.hafas.trip.Prod;
import at.mobility.legacy.net.xml.hafas.trip.RFlags;
import at.mobility.legacy.net.xml.hafas.trip.ReqC;
import at.mobility.legacy.net.xml.hafas.trip.ReqT;
import at.mobility.legacy.net.xml.hafas.trip.Start;
import at.mobility.legacy.net.xml.hafas.trip.response.Arr;
import at.mobility.legacy.net.xml.hafas.trip.response.Attribute;
import at.mobility.legacy.net.xml.hafas.trip.response.AttributeVariant;
import at.mobility.legacy.net.xml.hafas.trip.response.BasicStop;
import at.mobility.legacy.net.xml.hafas.trip.response.ConResCtxt;
import at.mobility.legacy.net.xml.hafas.trip.response.ConRes;
import at.mobility.legacy.net.xml.hafas.trip.response.ConScrReq;
import at.mobility.legacy.net.xml.hafas.trip.response.ConSection;
import at.mobility.legacy.net.xml.hafas.trip.response.ConSectionList;
import at.mobility.legacy.net.xml.hafas.trip.response.Connection;
import at.mobility.legacy.net.xml.hafas.trip.response.ConnectionList;
import at.mobility.legacy.net.xml.hafas.trip.response.Dep;
import at.mobility.legacy.net.xml.hafas.trip.response.Err;
import at.mobility.legacy.net.xml.hafas.trip.response.GisRoute;
import at.mobility.legacy.net.xml.hafas.trip.response.Journey;
import at.mobility.legacy.net.xml.hafas.trip.response.JourneyAttribute;
import at.mobility.legacy.net.xml.hafas.trip.response.JourneyAttributeList;
import at.mobility.legacy.net.xml.hafas.trip.response.Overview;
import at.mobility.legacy.net.xml.hafas.trip.response.PassList;
import at.mobility.legacy.net.xml.hafas.trip.response.ResC;
import at.mobility.legacy.net.xml.hafas.trip.response.Time;

import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import timber.log.Timber;

/**
 * Adapter between the app's request interface and the server endpoints named by the query paths
 * below. Trips go out as an XML POST, departure boards as an XML GET, and stop search and nearby
 * stops as JSON GETs. Every public request method starts a worker thread and returns at once. A
 * true result only means the thread was started; failures inside it are printed, not reported
 * back.
 * The answers go to the listener (IDataHandler.setListener).
 */
public class HafasHandler extends IDataHandler {
    /**
     * The limits of the requests (12 suggestions, 3 connections, 50 journeys and stations, 10000
     * distance). The request builders read them from these constants.
     */
    private static final int MAX_AUTO_COMPLETE_STATIONS = 12;
    private static final int MAX_FORWARD_CONNECTIONS = 3;
    private static final int MAX_JOURNEYS = 50;
    protected static final int MAX_NEARBY_DISTANCE = 10000;
    private static final int MAX_NEARBY_STATIONS = 50;
    private static final int MAX_TRIPS_PER_REQUEST = 3;
    public static final String TAG = "DEBUG";
    private static final boolean TRIP_INKL_POLYLINE = true;
    /**
     * Default URL charset: stop search uses it when the provider sets none, and board decoding and
     * trip bodies always use it.
     */
    private static final String URL_ENCODING = "ISO-8859-1";
    private static final String URL_ENCODING_UTF8 = "UTF-8";
    /**
     * Client name and version passed to every ReqC, in trip searches and paging alike.
     */
    private static final String USER_AGENT = "iPhone3.1";
    private static final String USER_AGENT_VERSION = "2.3";
    /**
     * Access key handed to each ReqC; it stays null when the provider has no key or an empty one.
     */
    String mAccessId = null;
    /**
     * One client shared by all worker threads; both connect methods reset its connect timeout to
     * five seconds before each call.
     */
    OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Number of product classes requested; allProductsInt and allProductsString both derive their
     * all-set masks from it, so changing it changes every filter sent.
     */
    private final int mProductBits = 14;
    /**
     * Trip path relative to mServerUrl, finished by the constructor with the language letter;
     * search and paging both post to it.
     */
    String mQueryTripUrl;
    /**
     * Parse the fpDate field (two-digit year) and the fpTime field of a board journey; the
     * departure convert joins the two results into one calendar.
     */
    private SimpleDateFormat mSimpleDateFormatter = new SimpleDateFormat("dd.MM.yy", Locale.getDefault());
    private SimpleDateFormat mSimpleDateFormatterTime = new SimpleDateFormat("HH:mm", Locale.getDefault());
    String mQueryDepartureUrl;
    String mQueryNearbyUrl;
    String mQueryAutoCompleteUrl;
    /**
     * Two-letter code put into every trip request; the constructor derives it, together with the
     * path letter, from the default locale.
     */
    public String mLangCode;
    /**
     * Charset for URL-encoding the stop-search text: the provider's own encoding if set, else
     * ISO-8859-1.
     */
    String mEncodingStop;
    /**
     * Always ISO-8859-1: used to decode departure boards and to encode the trip POST body.
     */
    private String mEncodingDeparture;

    /**
     * Reads key, encoding and query path from the provider and derives all four request paths from
     * the default locale. Example: with an English locale and no provider query, langLetter
     * becomes "e", mLangCode "en" and the trip path "query.exe/en". A locale matching none of the
     * checks keeps its own language code and the letter "d".
     */
    public HafasHandler(Provider provider) {
        super(provider);
        if (!(provider.getKey() == null || provider.getKey().length() <= 0)) {
            this.mAccessId = provider.getKey();
        }
        if (provider.getEncoding() == null || provider.getEncoding().length() <= 0) {
            this.mEncodingStop = URL_ENCODING;
        } else {
            this.mEncodingStop = provider.getEncoding();
        }
        this.mEncodingDeparture = URL_ENCODING;
        String langLetter = "d";
        this.mLangCode = "de";
        this.mLangCode = Locale.getDefault().getLanguage();
        // The checks use contains in this order and the first match wins; the earlier assignment
        // of "de" is always overwritten by the locale's language before this point.
        if (this.mLangCode.contains("de")) {
            langLetter = "d";
            this.mLangCode = "de";
        } else if (this.mLangCode.contains("en")) {
            langLetter = "e";
            this.mLangCode = "en";
        } else if (this.mLangCode.contains("da")) {
            langLetter = "m";
            this.mLangCode = "dk";
        } else if (this.mLangCode.contains("it")) {
            langLetter = "t";
            this.mLangCode = "it";
        } else if (this.mLangCode.contains("po")) {
            langLetter = "p";
            this.mLangCode = "po";
        } else if (this.mLangCode.contains("es")) {
            langLetter = "h";
            this.mLangCode = "es";
        } else if (this.mLangCode.contains("pl")) {
            langLetter = "p";
            this.mLangCode = "pl";
        } else if (this.mLangCode.contains("nl")) {
            langLetter = "n";
            this.mLangCode = "nl";
        }
        // A non-empty provider query path replaces the default query.exe stem; the language letter
        // is still appended the same way.
        this.mQueryTripUrl = "query.exe/<LANG>n";
        if (!(provider.getQuery() == null || provider.getQuery().length() <= 0)) {
            this.mQueryTripUrl = provider.getQuery() + "/<LANG>n";
        }
        this.mQueryTripUrl = this.mQueryTripUrl.replace("<LANG>", langLetter);
        // The other three paths ignore the provider and always use fixed stems, e.g.
        // "stboard.exe/en" for departures with an English locale.
        this.mQueryDepartureUrl = "stboard.exe/<LANG>n".replace("<LANG>", langLetter);
        this.mQueryNearbyUrl = "query.exe/<LANG>ny".replace("<LANG>", langLetter);
        this.mQueryAutoCompleteUrl = "ajax-getstop.exe/<LANG>ny".replace("<LANG>", langLetter);
    }

    /**
     * Pages an earlier trip search forwards ("tripNext") or backwards ("tripPrev") using the
     * session ID that convert stored in previous. A null argument, a missing session or any other
     * direction string returns false without starting a thread; otherwise handle merges the new
     * trips with the previous ones.
     */
    @Override
    public boolean requestTripExtension(final TripResponse previous, final String direction) {
        if (previous == null || previous.getSessionID() == null || direction == null) {
            return false;
        }
        boolean isNext = false;
        // Exact, case-sensitive match; any other value is rejected before a thread starts.
        if (direction.equals("tripNext")) {
            isNext = true;
        } else if (!direction.equals("tripPrev")) {
            return false;
        }
        final boolean next = isNext;
        new Thread() {
            public void run() {
                setName("RequetsTPCommandThread");
                try {
                    StringBuilder urlBuilder = new StringBuilder(HafasHandler.this.mServerUrl).append(HafasHandler.this.mQueryTripUrl);
                    ReqC reqC = new ReqC(HafasHandler.USER_AGENT, HafasHandler.USER_AGENT_VERSION, HafasHandler.this.mAccessId, HafasHandler.this.mLangCode);
                    ConScrReq conScrReq = new ConScrReq();
                    conScrReq.setScr(next ? "F" : "B");
                    // Three connections per page.
                    conScrReq.setNrCons(HafasHandler.MAX_TRIPS_PER_REQUEST);
                    ConResCtxt conResCtxt = new ConResCtxt();
                    // The server continues from the context text it returned with the previous
                    // reply; paging cannot work without it, hence the session check above.
                    conResCtxt.setText(previous.getSessionID());
                    conScrReq.setConResCtxt(conResCtxt);
                    reqC.setConScrReq(conScrReq);
                    // Passing previous makes handle append its trips to the new ones and sort the
                    // union; the original TripHistory is reused so the listener can tie the result
                    // to the same search.
                    HafasHandler.this.handle(HafasHandler.this.fetchTrip(urlBuilder.toString(), reqC), previous.getTripHistory(), previous, next);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        return true;
    }

    /**
     * Starts a new trip search from a saved TripHistory: builds a ConReq with start, destination,
     * time, options and product filter, POSTs it as XML and lets handle report the result. Returns
     * false only for a null history.
     */
    @Override
    public boolean requestTrip(final TripHistory t) {
        if (t == null) {
            return false;
        }
        new Thread() {
            public void run() {
                setName("requestTPThread");
                try {
                    // Search and paging use the same trip path; only the body differs, ConReq here
                    // and ConScrReq for paging.
                    StringBuilder urlBuilder = new StringBuilder(HafasHandler.this.mServerUrl).append(HafasHandler.this.mQueryTripUrl);
                    ReqC reqC = new ReqC(HafasHandler.USER_AGENT, HafasHandler.USER_AGENT_VERSION, HafasHandler.this.mAccessId, HafasHandler.this.mLangCode);
                    ConReq conReq = new ConReq("1");
                    reqC.setConReq(conReq);
                    Start start = new Start();
                    Dest dest = new Dest();
                    conReq.setStart(start);
                    conReq.setDest(dest);
                    // Search option: "N" when the history asks for the fastest route, "P"
                    // otherwise.
                    String opt = "P";
                    if (t.isFastest()) {
                        opt = "N";
                    }
                    // Asks for MAX_FORWARD_CONNECTIONS (3) connections; the other two counts are
                    // sent as zero.
                    conReq.setRFlags(new RFlags(Integer.valueOf(0), Integer.valueOf(HafasHandler.MAX_FORWARD_CONNECTIONS), Integer.valueOf(0), opt));
                    // The month is zero-based, hence the +1.
                    Calendar c = Calendar.getInstance(Locale.getDefault());
                    c.setTime(new Date(t.getScheduleTime()));
                    // Year printed in full, month and day padded to two digits, joined with dots
                    // in year.month.day order; the time is HH:mm in 24-hour form. Locale.ENGLISH
                    // keeps the digits ASCII whatever the default locale.
                    String date = String.format(Locale.ENGLISH, "%02d.%02d.%02d", new Object[]{Integer.valueOf(c.get(Calendar.YEAR)), Integer.valueOf(c.get(Calendar.MONTH) + 1), Integer.valueOf(c.get(Calendar.DAY_OF_MONTH))});
                    String time = String.format(Locale.ENGLISH, "%02d:%02d", new Object[]{Integer.valueOf(c.get(Calendar.HOUR_OF_DAY)), Integer.valueOf(c.get(Calendar.MINUTE))});
                    // The first value is 1 when the schedule time is an arrival time and 0 when it
                    // is a departure time.
                    conReq.setReqT(new ReqT(Integer.valueOf(!t.isTimeDeparture() ? 1 : 0), date, time));
                    // The variable is reused: the fourth Prod flag is "0" for foot-only histories
                    // and "1" otherwise, while the product string is all ones.
                    opt = "0";
                    if (!t.isFoot()) {
                        opt = "1";
                    }
                    start.setProd(new Prod(HafasHandler.this.allProductsString(), "0", "0", opt, "0"));
                    // locationId returns a Poi, a trip Station or an Address depending on the
                    // stored type; for any other type it returns null, none of the branches fire
                    // and the start carries no location.
                    Object objStart = HafasHandler.this.locationId(t, true);
                    if (objStart instanceof Poi) {
                        start.setPoi((Poi) objStart);
                    } else if (objStart instanceof at.mobility.legacy.net.xml.hafas.trip.Station) {
                        start.setStation((at.mobility.legacy.net.xml.hafas.trip.Station) objStart);
                    } else if (objStart instanceof Address) {
                        start.setAddress((Address) objStart);
                    }
                    Object objDest = HafasHandler.this.locationId(t, false);
                    if (objDest instanceof Poi) {
                        dest.setPoi((Poi) objDest);
                    } else if (objDest instanceof at.mobility.legacy.net.xml.hafas.trip.Station) {
                        dest.setStation((at.mobility.legacy.net.xml.hafas.trip.Station) objDest);
                    } else if (objDest instanceof Address) {
                        dest.setAddress((Address) objDest);
                    }
                    // fetchTrip returns null on a read or parse failure, and handle then reports
                    // nothing.
                    HafasHandler.this.handle(HafasHandler.this.fetchTrip(urlBuilder.toString(), reqC), t, null, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        return true;
    }

    /**
     * Searches stops matching the typed text on a thread. When a listener is set it receives an
     * STOPResponse, empty if the fetch or parse failed; only suggestions of type 1 are kept. A
     * null suggestion throws inside the thread and is only printed.
     */
    @Override
    public boolean requestAutoCompleteStations(final String suggestion) {
        new Thread() {
            public void run() {
                setName("JSONRequetsThread");
                try {
                    StringBuilder b = new StringBuilder(HafasHandler.this.mServerUrl).append(HafasHandler.this.mQueryAutoCompleteUrl);
                    b.append("?start=1");
                    b.append("&tpl=suggest2json");
                    b.append("&REQ0JourneyStopsS0A=255");
                    // Caps suggestions at MAX_AUTO_COMPLETE_STATIONS (12).
                    b.append("&REQ0JourneyStopsB=").append(HafasHandler.MAX_AUTO_COMPLETE_STATIONS);
                    b.append("&js=true");
                    // The text is URL-encoded in mEncodingStop, so the provider's encoding decides
                    // how non-ASCII letters are sent.
                    b.append(String.format(Locale.getDefault(), "&S=%s?", new Object[]{URLEncoder.encode(suggestion.toString(), HafasHandler.this.mEncodingStop)}));
                    StopResponse stopResponse = null;
                    try {
                        BufferedReader br = new BufferedReader(HafasHandler.this.connectBufferedReader(b.toString()));
                        StringBuffer sb = new StringBuffer();
                        while (true) {
                            String buf = br.readLine();
                            if (buf == null) {
                                break;
                            }
                            // Lines are rejoined with newlines so the string replacements below
                            // see the whole reply at once.
                            sb.append(buf + "\n");
                        }
                        br.close();
                        // strip the JavaScript wrapper around the JSON payload
                        String answer = sb.toString().replace("SLs.sls=", "");
                        // Gson parses what remains as StopResponse; a reply in any other form
                        // throws here and leaves stopResponse null.
                        stopResponse = new Gson().fromJson(answer.replace(";SLs.showSuggestion();", ""), StopResponse.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Built even when stopResponse is null; convert then adds nothing, so the
                    // listener learns of a failure only as an empty list.
                    STOPResponse response = new STOPResponse();
                    HafasHandler.this.convert(stopResponse, response);
                    if (HafasHandler.this.mListener != null) {
                        HafasHandler.this.mListener.onAutoCompleteStations(response);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }.start();
        return true;
    }

    /**
     * Fetches the departure board of station on a thread and delivers it tagged with type. A
     * failed fetch sends nothing; a board without journeys still yields a response naming the
     * station.
     */
    @Override
    public synchronized boolean requestDepartures(final Station station, boolean checkCache, final DepartureResponse.REQUEST_TYPE type) {
        new Thread() {
            public void run() {
                setName("RequetDMThread");
                try {
                    StringBuilder u = new StringBuilder(HafasHandler.this.mServerUrl);
                    u.append(HafasHandler.this.mQueryDepartureUrl);
                    // All 14 product bits are set, so no class is filtered out.
                    u.append("?productsFilter=").append(HafasHandler.this.allProductsString());
                    u.append("&boardType=dep");
                    u.append("&start=yes");
                    // Up to MAX_JOURNEYS (50) entries per board.
                    u.append("&maxJourneys=").append(HafasHandler.MAX_JOURNEYS);
                    u.append("&hcount=0");
                    u.append("&L=vs_java3");
                    u.append("&input=").append(station.getStopID());
                    StationTable table = HafasHandler.this.fetchDM(u.toString());
                    // fetchDM returns null on any read or parse failure, and then the listener is
                    // not called.
                    if (table != null) {
                        DepartureResponse depResponse = HafasHandler.this.convert(table, station, type);
                        // convert returns null when the board has no journeys; an empty response
                        // naming the station is sent instead, so the caller still gets an answer.
                        if (depResponse == null) {
                            depResponse = new DepartureResponse();
                            depResponse.setRequestType(type);
                            depResponse.setStation(station);
                        } else {
                            depResponse.setRequestType(type);
                        }
                        if (HafasHandler.this.mListener != null) {
                            HafasHandler.this.mListener.onDepartureResponse(depResponse);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        return true;
    }

    /**
     * Looks up to 50 stops within a distance limit of 10000 around the given position and reports
     * them with distance and coordinates. The listener hears nothing when the reply is missing or
     * lists no stops.
     */
    @Override
    public boolean requestNearbyStations(String place, String name, final double dlat, final double dlon) {
        new Thread() {
            public void run() {
                NearByResponse nearByResponse = null;
                setName("RequetsThread");
                try {
                    StringBuilder queryNearbyUrl = new StringBuilder(HafasHandler.this.mServerUrl);
                    queryNearbyUrl.append(HafasHandler.this.mQueryNearbyUrl);
                    queryNearbyUrl.append("?performLocating=2&tpl=stop2json");
                    queryNearbyUrl.append("&look_maxno=").append(HafasHandler.MAX_NEARBY_STATIONS);
                    queryNearbyUrl.append("&look_maxdist=").append(HafasHandler.MAX_NEARBY_DISTANCE);
                    // look_stopclass gets 16383, which is (1 << 14) - 1 with all product classes
                    // set.
                    queryNearbyUrl.append("&look_stopclass=").append(HafasHandler.this.allProductsInt());
                    // Degrees are sent as integer millionths, truncated toward zero: a longitude
                    // of 16.5 becomes 16500000.
                    queryNearbyUrl.append("&look_x=").append((int) (dlon * 1000000.0d));
                    queryNearbyUrl.append("&look_y=").append((int) (1000000.0d * dlat));
                    try {
                        // A failed fetch or parse leaves nearByResponse null, which the check
                        // below turns into silence.
                        Reader reader = HafasHandler.this.connectBufferedReader(queryNearbyUrl.toString());
                        nearByResponse = new Gson().fromJson(reader, NearByResponse.class);
                        reader.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!(nearByResponse == null || nearByResponse.stops == null || nearByResponse.stops.length <= 0)) {
                        STOPResponse stopResponse = new STOPResponse();
                        for (int i = 0; i < nearByResponse.stops.length; i++) {
                            Stop stop = nearByResponse.stops[i];
                            Station s = new Station();
                            stopResponse.addStation(s);
                            s.setName(stop.name);
                            s.setObjectname(null);
                            // The distance is truncated to int; the stop's x is stored as
                            // longitude and y as latitude.
                            s.setLastdistancetostation((int) stop.dist);
                            s.setLatitude(stop.y);
                            s.setLongitude(stop.x);
                            s.setPlace(null);
                            s.setType("stop");
                            s.setStopID(stop.extId);
                        }
                        if (HafasHandler.this.mListener != null) {
                            HafasHandler.this.mListener.onNearbyStations(stopResponse);
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }.start();
        return true;
    }

    /**
     * All mProductBits bits set: with 14 bits, (1 << 14) - 1 = 16383, the numeric filter for the
     * nearby query.
     */
    protected final int allProductsInt() {
        return (1 << this.mProductBits) - 1;
    }

    /**
     * The same mask as text: 14 characters of "1", used as the product filter in departure and
     * trip requests.
     */
    protected final String allProductsString() {
        StringBuilder string = new StringBuilder(this.mProductBits);
        for (int x = 0; x < this.mProductBits; x++) {
            string.append('1');
        }
        return string.toString();
    }

    /**
     * Serializes reqC to XML, POSTs it to url and parses the reply as ResC. Serialization and
     * connection failures are thrown to the worker thread; a read or parse failure is printed and
     * yields null.
     */
    final ResC fetchTrip(String url, ReqC reqC) throws Exception {
        Serializer s = new Persister();
        // Collected as a String so connectBufferedReaderPOST can put the XML declaration in front
        // before the body is encoded again.
        RequestBodyWriter requestBodyWriter = new RequestBodyWriter();
        s.write(reqC, requestBodyWriter);
        String xmlSend = requestBodyWriter.toString();
        ResC response = null;
        BufferedReader br = new BufferedReader(connectBufferedReaderPOST(url, this.mEncodingDeparture, xmlSend));
        try {
            StringBuffer sb = new StringBuffer();
            while (true) {
                String buf = br.readLine();
                if (buf == null) {
                    break;
                }
                sb.append(buf + "\n");
            }
            br.close();
            String xmlReceive = sb.toString();
            // The whole reply is logged at debug level before parsing.
            Timber.d("xmlReceive:" + xmlReceive, new Object[0]);
            // Simple XML maps the text onto ResC; an element or structure it cannot map throws and
            // lands in the catch below.
            response = s.read(ResC.class, xmlReceive);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return response;
        }
    }

    /**
     * GETs a departure board, decodes it as ISO-8859-1 and parses it as StationTable. Opening the
     * connection can throw an IOException to the caller; a failure while reading or parsing is
     * printed together with the raw text and gives null.
     */
    final StationTable fetchDM(String url) throws IOException {
        Serializer s = new Persister();
        URLConnection conn = new URL(url).openConnection();
        String answer = null;
        Exception e;
        try {
            // Decoded with mEncodingDeparture, not with any charset the server declares.
            InputStreamReader inputStream = new InputStreamReader(conn.getInputStream(), this.mEncodingDeparture);
            BufferedReader br = new BufferedReader(inputStream);
            StringBuffer sb = new StringBuffer();
            while (true) {
                String buf = br.readLine();
                if (buf == null) {
                    break;
                }
                sb.append(buf + "\n");
            }
            br.close();
            answer = sb.toString();
            // A reply that is only a list of entries has no root element, so it is wrapped in
            // StationTable tags for the parser; a reply already containing the tag is parsed as it
            // is.
            if (!answer.contains("<StationTable>")) {
                answer = "<StationTable>" + answer + "</StationTable>";
            }
            return s.read(StationTable.class, answer);
        } catch (Exception e2) {
            e = e2;
        }
        // Reached only from the catch; answer is still null if reading failed before it was set.
        e.printStackTrace();
        Timber.d("" + answer, new Object[0]);
        return null;
    }

    /**
     * Plain GET with caching disabled that returns the body as a character stream; the caller must
     * close it, as both the nearby and the stop-search callers do.
     */
    public Reader connectBufferedReader(String url) throws Exception {
        // The timeout is set on the shared client at each call, so every request runs with five
        // seconds to connect.
        this.okHttpClient.setConnectTimeout(5, TimeUnit.SECONDS);
        Request request = new Request.Builder().
                url(url).
                header("Cache-Control", "no-cache").
                build();

        // execute blocks the calling worker thread; charStream decodes the body with the charset
        // the reply declares, or UTF-8 without one.
        return okHttpClient.newCall(request).execute().body().charStream();
    }

    /**
     * POSTs data as text/xml behind an XML declaration, so data must not carry its own
     * declaration. The media type names no charset; the string is sent in encoding, so with
     * ISO-8859-1 each char of the collected request bytes goes out as that byte again.
     */
    public Reader connectBufferedReaderPOST(String url, String encoding, String data) throws Exception {
        if (encoding == null || encoding.length() <= 0) {
        }
        this.okHttpClient.setConnectTimeout(5, TimeUnit.SECONDS);

        String message = "<?xml version=\"1.0\" ?>" + data;
        RequestBody body = RequestBody.create(MediaType.parse("text/xml"), message.getBytes(encoding));

        Request request = new Request.Builder().
                url(url).
                header("Cache-Control", "no-cache").
                header("User-Agent", "DBNavigator/2.1.7 CFNetwork/609 Darwin/13.0.0").
                post(body).
                build();
        return okHttpClient.newCall(request).execute().body().charStream();
    }

    /**
     * Not supported: always returns false and starts no thread.
     */
    @Override
    public boolean requestTravelInformation(Date d) {
        return false;
    }

    /**
     * Builds the trip-request location for the start (isStart true) or the destination. Type 1
     * gives a Station with external ID and name, type 2 an Address with only the name, type 3 a
     * Poi with WGS84 coordinates; any other type gives null.
     */
    protected final Object locationId(TripHistory tripHistory, boolean isStart) {
        int locationType = tripHistory.getStartType();
        String locationId = tripHistory.getStartID();
        String locationName = tripHistory.getStartName();
        int latitude = tripHistory.getStartLatitude();
        int longitude = tripHistory.getStartLongitude();
        // The destination values replace the start values read above, so one switch serves both
        // ends.
        if (!isStart) {
            locationType = tripHistory.getStopType();
            locationId = tripHistory.getStopID();
            locationName = tripHistory.getStopName();
            latitude = tripHistory.getStopLatitude();
            longitude = tripHistory.getStopLongitude();
        }
        Object location = null;
        switch (locationType) {
            case 1: {
                at.mobility.legacy.net.xml.hafas.trip.Station tripStation = new at.mobility.legacy.net.xml.hafas.trip.Station();
                tripStation.setExternalId(locationId);
                tripStation.setName(locationName);
                // Coordinates are attached only when both are non-zero, so a station with a zero
                // coordinate is described by ID and name alone.
                if (!(latitude == 0 || longitude == 0)) {
                    tripStation.setX(longitude);
                    tripStation.setY(latitude);
                }
                return tripStation;
            }
            case 2:
                location = new Address();
                ((Address) location).setName(locationName);
                return location;
            case 3:
                // Longitude goes first and latitude second, each as the decimal string of the
                // stored integer.
                return new Poi("WGS84", String.valueOf(longitude), String.valueOf(latitude));
            default:
                return location;
        }
    }

    /**
     * Fills response from a parsed trip reply. The session ID stored here is what
     * requestTripExtension later sends back. setTrips runs only after every list has been
     * converted. Any exception is printed and leaves the trips unset.
     */
    private void convert(ResC resC, TripResponse response) {
        try {
            int i;
            ConRes conRes = resC.getConRes();
            response.setSessionID(conRes.getConResCtxt().getText());
            response.setLanguage(resC.getLang());
            // The server time is the local clock at conversion, not a value taken from the reply.
            response.setServerTime(System.currentTimeMillis());
            Vector<Trip> tempTrips = new Vector();
            List<ConnectionList> connectionList = conRes.getConnectionLists();
            // The trips of all connection lists end up in one list, in reply order.
            for (i = 0; i < connectionList.size(); i++) {
                convert(tempTrips, connectionList.get(i));
            }
            response.setTrips(tempTrips);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each Connection into a Trip: transfers and total duration come from the overview, then
     * one TripPart per non-null section with its stations, times, platform, line data, passed
     * stops and coordinates. Section times are anchored on the overview date, or on the current
     * time when the reply has none.
     */
    private void convert(Vector<Trip> tempTrips, ConnectionList connList) {
        List<Connection> listConnection = connList.getConnections();
        for (int i = 0; i < listConnection.size(); i++) {
            Connection connection = listConnection.get(i);
            Trip t = new Trip();
            Overview overview = connection.getOverview();
            t.setChanges(overview.getTransfers());
            Calendar calendar;
            Date date = null;
            // The total duration is set only when the overview carries both a duration and its
            // time.
            if (!(overview.getDuration() == null || overview.getDuration().getTime() == null)) {
                Time time = overview.getDuration().getTime();
                t.setDuration(time.getTimeInHours());
                t.setDurationTime(time.getTime().getTime());
            }
            if (overview.getDate() != null) {
                date = overview.getDate().getDate();
            }
            // The day base for all section times of this connection.
            calendar = Calendar.getInstance(Locale.getDefault());
            if (date != null) {
                calendar.setTime(date);
            }
            ConSectionList sectionList = connection.getConSectionList();
            if (sectionList != null) {
                List<ConSection> sections = sectionList.getSections();
                if (sections != null && sections.size() > 0) {
                    TripPart part = null;
                    for (int j = 0; j < sections.size(); j++) {
                        ConSection section = sections.get(j);
                        if (section != null) {
                            part = new TripPart();
                            // Departure and arrival stops, platforms and times are read without
                            // null checks; a missing one throws, and the outer convert's catch
                            // then leaves the trips unset.
                            BasicStop basicStop = section.getDeparture().getBasicStop();
                            Dep departure = basicStop.getDep();
                            Station station_departure = basicStop.getRouteStation();
                            String platform = departure.getPlatform().getText();
                            Time timeDep = departure.getTime();
                            timeDep.getTimeInHours();
                            Date dateDeparture = timeDep.getTime();
                            // Each time gets its own copy of the day calendar, so the shared base
                            // is left as it is for the next section.
                            long dt = timeDep.getTimeInMillis((Calendar) calendar.clone());
                            BasicStop endStop = section.getArrival().getBasicStop();
                            Arr arrival = endStop.getArr();
                            Station station_arrival = endStop.getRouteStation();
                            arrival.getTime().getTimeInHours();
                            arrival.getPlatform().getText();
                            Date dateArrival = arrival.getTime().getTime();
                            long ta = arrival.getTime().getTimeInMillis((Calendar) calendar.clone());
                            // Part duration in whole minutes, truncated: 5400000 ms between
                            // departure and arrival gives 90.
                            int duration = (int) (((ta - dt) / 1000) / 60);
                            part.setDuration(duration);
                            part.setDestination(station_arrival.getName());
                            GisRoute gisRoute = section.getGisRoute();
                            // A FOOT route or a walk element marks the part as type 5; a CATEGORY
                            // attribute below can still replace it.
                            if (gisRoute != null && gisRoute.getType() != null && gisRoute.getType().equalsIgnoreCase("FOOT")) {
                                part.setInternalLineType(5);
                            }
                            if (section.getWalk() != null) {
                                part.setInternalLineType(5);
                            }
                            // Text of the DIRECTION attribute, which later replaces the arrival
                            // station name as the part's destination.
                            String direction = null;
                            Journey journey = section.getJourney();
                            // Stays -1 when there is no journey or pass list; otherwise the index
                            // of the last passed stop, e.g. 4 for five stops.
                            int indexEndOfPassList = -1;
                            if (journey != null) {
                                JourneyAttributeList attributeList = journey.getJourneyAttributeList();
                                if (!(attributeList == null || attributeList.getAttributes() == null)) {
                                    List<JourneyAttribute> attributes = attributeList.getAttributes();
                                    for (int a = 0; a < attributes.size(); a++) {
                                        JourneyAttribute jourAttr = attributes.get(a);
                                        Attribute attribute = jourAttr.getAttribute();
                                        if (attribute != null) {
                                            String attributeType = attribute.getType();
                                            if (attributeType != null) {
                                                List<AttributeVariant> variants;
                                                // DIRECTION and NAME take the first variant's text,
                                                // OPERATOR the last variant's.
                                                if (attributeType.equalsIgnoreCase("DIRECTION")) {
                                                    direction = attribute.getAttributes().get(0).getText();
                                                } else if (attributeType.equalsIgnoreCase("OPERATOR")) {
                                                    variants = attribute.getAttributes();
                                                    part.setOperator(variants.get(variants.size() - 1).getText());
                                                } else if (attributeType.equalsIgnoreCase("CATEGORY")) {
                                                    // The category code must parse as an integer; if
                                                    // not, the exception is printed and the part type
                                                    // becomes -1. Otherwise the first variant whose
                                                    // trimmed text maps to a type other than -1 sets it,
                                                    // and later variants are not checked.
                                                    String code = attribute.getCode();
                                                    try {
                                                        Integer.valueOf(code).intValue();
                                                        variants = attribute.getAttributes();
                                                        for (int k = 0; k < variants.size(); k++) {
                                                            AttributeVariant variant = variants.get(k);
                                                            if (variant != null) {
                                                                variant.getType();
                                                                int lt = getInternalLineTypeId(variant.getText().trim());
                                                                if (lt != -1) {
                                                                    part.setInternalLineType(lt);
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        part.setInternalLineType(-1);
                                                    }
                                                } else if (attributeType.equalsIgnoreCase("NUMBER")) {
                                                    attribute.getAttributes();
                                                } else if (attributeType.equalsIgnoreCase("NAME")) {
                                                    part.setLineName(attribute.getAttributes().get(0).getText());
                                                }
                                            }
                                        }
                                    }
                                }
                                // Each passed stop is added both as a station and as a coordinate
                                // pair, longitude as X and latitude as Y.
                                PassList passList = journey.getPassList();
                                if (passList != null && passList.getStops() != null) {
                                    List<BasicStop> stops = passList.getStops();
                                    indexEndOfPassList = stops.size() - 1;
                                    for (int b = 0; b < stops.size(); b++) {
                                        BasicStop stop = stops.get(b);
                                        Station station = stop.getRouteStation();
                                        part.getPassedStations().add(station);
                                        Pos p = new Pos();
                                        p.X_WGS = station.getLongitude();
                                        p.Y_WGS = station.getLatitude();
                                        part.getTripPartCoordinates().add(p);
                                    }
                                }
                            } else {
                                // Without a journey the part gets a straight two-point line from
                                // the departure to the arrival station.
                                Pos p1 = new Pos();
                                p1.X_WGS = station_departure.getLongitude();
                                p1.Y_WGS = station_departure.getLatitude();
                                part.getTripPartCoordinates().add(p1);
                                Pos p2 = new Pos();
                                p2.X_WGS = station_arrival.getLongitude();
                                p2.Y_WGS = station_arrival.getLatitude();
                                part.getTripPartCoordinates().add(p2);
                            }
                            // Each part gets exactly two hops, departure then arrival, with the
                            // times computed from the day base above.
                            TripPartHop tripPartHopDeparture = new TripPartHop();
                            tripPartHopDeparture.setStation(station_departure);
                            tripPartHopDeparture.setDate(new Date(dt));
                            part.getTripPartHops().add(tripPartHopDeparture);
                            TripPartHop tripPartHopArrival = new TripPartHop();
                            tripPartHopArrival.setStation(station_arrival);
                            tripPartHopArrival.setDate(new Date(ta));
                            part.getTripPartHops().add(tripPartHopArrival);
                            if (direction != null) {
                                part.setDestination(direction);
                            }
                            // Stored as the last index, not the count, or -1 when no pass list
                            // exists.
                            part.setNumberOfPassedStations(indexEndOfPassList);
                            part.setPlatform(platform);
                            t.addTripPart(part);
                        }
                    }
                }
            }
            // The trip is added even when it has no section list or no sections.
            tempTrips.add(t);
        }
    }

    /**
     * Builds the departures for station from a board. It returns null when the board has no
     * journeys. A failure part-way through is printed, and the partly filled response is returned.
     * Synchronized, as the two date formatters are shared by the worker threads.
     */
    final synchronized DepartureResponse convert(StationTable stationTable, Station station, REQUEST_TYPE type) {
        long curTime = System.currentTimeMillis();
        List<at.mobility.legacy.net.xml.hafas.Journey> journeys = stationTable.getJourneys();
        DepartureResponse response = null;
        if (journeys != null && journeys.size() > 0) {
            // The response is built around station; the departures themselves are stored on the
            // station's lines below.
            response = new DepartureResponse(station);
            response.setRequestType(type);
            try {
                List<Line> listLines = station.getLines();
                int b;
                Line line;
                // Every known line first gets an empty departure list, so the new board replaces
                // earlier departures instead of adding to them; lines not on this board keep an
                // empty list.
                if (listLines != null) {
                    for (b = 0; b < listLines.size(); b++) {
                        line = listLines.get(b);
                        if (line != null) {
                            line.departures = new Vector();
                        }
                    }
                }
                for (b = 0; b < journeys.size(); b++) {
                    at.mobility.legacy.net.xml.hafas.Journey journey = journeys.get(b);
                    if (journey != null) {
                        line = new Line();
                        // The direction is the journey's dir, or its target location when dir is
                        // missing.
                        if (journey.getDir() != null) {
                            line.setDirection(journey.getDir());
                        } else {
                            line.setDirection(journey.getTargetLoc());
                        }
                        String products = journey.getProd();
                        if (products != null) {
                            // prod holds the line text and the type separated by "#". Example:
                            // "U1#U" gives type "U", number "1" and type id 6; "Bus 13A#Bus" gives
                            // type "Bus", number "13A" and id 1.
                            String[] strings = products.split("#");
                            if (strings != null && strings.length >= 2) {
                                try {
                                    String lineType = strings[1].trim();
                                    line.setType(lineType);
                                    String lineNumber = strings[0].replace(lineType, "").trim();
                                    line.setLine(lineNumber);
                                    int idtype = getInternalLineTypeId(lineType);
                                    line.setTypeid(idtype);
                                    // Type 3 shows only the type as the line, e.g. "IC"; type 6
                                    // joins type and number when the number has at most three
                                    // characters, so "U" and "1" give "U1", and shows only the
                                    // type otherwise.
                                    if (idtype == 3) {
                                        line.setLine(lineType);
                                    } else if (idtype == 6) {
                                        if (lineNumber.length() <= 3) {
                                            line.setLine(lineType + lineNumber);
                                        } else {
                                            line.setLine(lineType);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    line.setLine(journey.getHafasname());
                                }
                            } else {
                                // With fewer than two parts, or without any prod field, the
                                // journey's hafasname becomes the line.
                                line.setLine(journey.getHafasname());
                            }
                        } else {
                            line.setLine(journey.getHafasname());
                        }
                        // Reuses a station line with the same direction and line text, so all
                        // departures of one line and direction collect on one Line.
                        Line curLine = updateLine(station, line);
                        // fpDate is dd.MM.yy and fpTime is HH:mm; the time parse yields a day of
                        // its own, so only its hour and minute are copied onto the date. A parse
                        // error ends the loop through the outer catch, keeping the departures
                        // added so far.
                        Date dateStation = this.mSimpleDateFormatter.parse(journey.getFpDate());
                        Calendar calDateStation = Calendar.getInstance(Locale.getDefault());
                        calDateStation.setTime(dateStation);
                        Date timeStation = this.mSimpleDateFormatterTime.parse(journey.getFpTime());
                        Calendar calTimeStation = Calendar.getInstance(Locale.getDefault());
                        calTimeStation.setTime(timeStation);
                        calDateStation.set(Calendar.HOUR_OF_DAY, calTimeStation.get(Calendar.HOUR_OF_DAY));
                        calDateStation.set(Calendar.MINUTE, calTimeStation.get(Calendar.MINUTE));
                        // All departures of one board are created with the same curTime, taken at
                        // the start of the conversion.
                        Departure departure = Departure.create(curTime, 0, calDateStation, curLine.getDirection());
                        departure.DELAY = journey.getDelayInMin();
                        departure.PLATFORM = journey.getPlatform();
                        departure.INFO = journey.getInfo();
                        // A line just appended by updateLine was not reset above, so its list may
                        // still be missing.
                        if (curLine.departures == null) {
                            curLine.departures = new Vector();
                        }
                        curLine.departures.add(departure);
                    }
                }
                // Run only after all departures are in, so the station's line types and numbers
                // reflect the whole board.
                Station.createLineTypes(station);
                station.createLineNumbers();
                station.setListOutput(null);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return response;
    }

    /**
     * Finds the station line matching newLine by direction and line text, ignoring case, or
     * appends newLine and returns it. The lines list is created on first use, so the returned Line
     * is always one held by the station.
     */
    private Line updateLine(Station station, Line newLine) {
        if (station.lines == null) {
            station.lines = new ArrayList();
        }
        for (int i = 0; i < station.lines.size(); i++) {
            Line line = station.lines.get(i);
            if (line.getDirection().equalsIgnoreCase(newLine.getDirection()) && line.getLine().equalsIgnoreCase(newLine.getLine())) {
                return line;
            }
        }
        station.lines.add(newLine);
        return newLine;
    }

    /**
     * Maps a line category code to the internal type id 1 to 7, or -1 for codes it does not list;
     * all tests ignore case except the Ø check. Examples: "bus" gives 1, "S" gives 6 while "s3"
     * gives 3, and "sbb" gives -1. A null type throws.
     */
    private int getInternalLineTypeId(String type) {
        int internalLineTyp = -1;
        if (type.equalsIgnoreCase("unknown")) {
            return -1;
        }
        // Codes in this list give -1 without reaching the checks below.
        if (!type.equalsIgnoreCase("map") && !type.equalsIgnoreCase("empty") && !type.equalsIgnoreCase("hbb") && !type.equalsIgnoreCase("sbb") && !type.equalsIgnoreCase("lift") && !type.equalsIgnoreCase("f\u00e4hre") && !type.equalsIgnoreCase("kat") && !type.equalsIgnoreCase("schiff") && !type.equalsIgnoreCase("FAE") && !type.equalsIgnoreCase("SCH") && !type.equalsIgnoreCase("AS") && !type.equalsIgnoreCase("KAT") && !type.equalsIgnoreCase("BAT") && !type.equalsIgnoreCase("BAV") && !type.equalsIgnoreCase("F\u00c6RGE")) {
            // This group gives 1.
            if (type.equalsIgnoreCase("Bus")) {
                internalLineTyp = 1;
            } else if (type.equalsIgnoreCase("o-bus")) {
                internalLineTyp = 1;
            } else if (type.equalsIgnoreCase("NFB")) {
                internalLineTyp = 1;
            } else if (type.equalsIgnoreCase("SEV")) {
                internalLineTyp = 1;
            } else if (type.equalsIgnoreCase("BUSSEV")) {
                internalLineTyp = 1;
            } else if (type.equalsIgnoreCase("BSV")) {
                internalLineTyp = 1;
            } else if (type.equalsIgnoreCase("FB")) {
                internalLineTyp = 1;
            } else if (type.equalsIgnoreCase("EXB")) {
                internalLineTyp = 1;
            } else if (type.equalsIgnoreCase("TRO")) {
                internalLineTyp = 1;
            } else if (type.equalsIgnoreCase("HOG")) {
                internalLineTyp = 1;
            } else if (type.equalsIgnoreCase("NMG")) {
                internalLineTyp = 1;
            } else if (type.equalsIgnoreCase("BYBUS")) {
                internalLineTyp = 1;
            } else if (type.equalsIgnoreCase("X-BUS")) {
                internalLineTyp = 1;
            } else if (type.equalsIgnoreCase("HV-BUS")) {
                internalLineTyp = 1;
            } else if (type.equalsIgnoreCase("T-BUS")) {
                internalLineTyp = 1;
            } else if (type.equalsIgnoreCase("TOGBUS")) {
                internalLineTyp = 1;
            } else if (type.equalsIgnoreCase("Tram")) {
                internalLineTyp = 2;
            } else if (type.equalsIgnoreCase("ntr")) {
                internalLineTyp = 2;
            } else if (type.equalsIgnoreCase("lkb")) {
                internalLineTyp = 2;
            } else if (type.equalsIgnoreCase("lvk")) {
                internalLineTyp = 2;
            } else if (type.equalsIgnoreCase("schw-b")) {
                internalLineTyp = 2;
            } else if (type.equalsIgnoreCase("stb")) {
                internalLineTyp = 2;
            } else if (type.equalsIgnoreCase("str")) {
                internalLineTyp = 2;
            } else if (type.equalsIgnoreCase("zahnr")) {
                internalLineTyp = 2;
            } else if (type.equalsIgnoreCase("TRA")) {
                internalLineTyp = 2;
            } else if (type.equalsIgnoreCase("WLB")) {
                internalLineTyp = 2;
            } else if (type.equalsIgnoreCase("STRWLB")) {
                internalLineTyp = 2;
            } else if (type.equalsIgnoreCase("NFT")) {
                internalLineTyp = 2;
            } else if (type.equalsIgnoreCase("U")) {
                internalLineTyp = 6;
            } else if (type.equalsIgnoreCase("MET")) {
                internalLineTyp = 6;
            } else if (type.equalsIgnoreCase("METRO")) {
                internalLineTyp = 6;
            } else if (type.equalsIgnoreCase("S")) {
                internalLineTyp = 6;
            } else if (type.equalsIgnoreCase("RT")) {
                internalLineTyp = 6;
            } else if (type.equalsIgnoreCase("rsb")) {
                internalLineTyp = 6;
            } else if (type.equalsIgnoreCase("S-TOG")) {
                internalLineTyp = 6;
            } else if (type.equalsIgnoreCase("seilbahn")) {
                internalLineTyp = 7;
            } else if (type.equalsIgnoreCase("sb")) {
                internalLineTyp = 7;
            } else if (type.equalsIgnoreCase("gb")) {
                internalLineTyp = 7;
            } else if (type.equalsIgnoreCase("lb")) {
                internalLineTyp = 7;
            } else if (type.equalsIgnoreCase("fun")) {
                internalLineTyp = 7;
            } else if (type.equalsIgnoreCase("sl")) {
                internalLineTyp = 7;
            } else if (type.equalsIgnoreCase("transfer")) {
                internalLineTyp = 5;
            } else if (type.equalsIgnoreCase("fuss")) {
                internalLineTyp = 5;
            } else if (type.equalsIgnoreCase("taxi")) {
                internalLineTyp = 4;
            } else if (type.equalsIgnoreCase("rfb")) {
                internalLineTyp = 4;
            } else if (type.equalsIgnoreCase("RUF")) {
                internalLineTyp = 4;
            } else if (type.equalsIgnoreCase("RFT")) {
                internalLineTyp = 4;
            } else if (type.equalsIgnoreCase("LT")) {
                internalLineTyp = 4;
            } else if (type.equalsIgnoreCase("AST")) {
                internalLineTyp = 4;
            } else if (type.equalsIgnoreCase("ALT")) {
                internalLineTyp = 4;
            } else if (type.equalsIgnoreCase("BUXI")) {
                internalLineTyp = 4;
            } else if (type.equalsIgnoreCase("TELEBUS")) {
                internalLineTyp = 4;
            } else if (type.equalsIgnoreCase("TELETAXI")) {
                internalLineTyp = 4;
            } else if (type.equalsIgnoreCase("RJ")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("ICE")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("WB")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("ave")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("cis")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("em")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("es")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("est")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("flug")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("fyr")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("lyn")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("tgv")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("tha")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("x2")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("IC")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("EN")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("OIC")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("als")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("arc")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("atr")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("cnl")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("ec")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("eic")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("ex")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("icn")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("ip")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("nc")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("oec")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("s2")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("sc")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("tlg")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("Rex")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("R")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("erx")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("me")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("re")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("EZ")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("atb")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("dpn")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("er")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("EZ")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("ire")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("dk")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("km")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("n")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("os")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("pcc")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("rb")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("re")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("rer")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("skm")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("skw")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("sp")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("via")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("wkd")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("wr")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("IR")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("s1")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("s2")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("s3")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("s4")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("s5")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("s6")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("s7")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("s8")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("s9")) {
                internalLineTyp = 3;
            } else if (type.contains("\u00d8")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("\u00d8R")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("RA")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("RX")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("PP")) {
                internalLineTyp = 3;
            } else if (type.equalsIgnoreCase("ICL")) {
                internalLineTyp = 3;
            }
        }
        return internalLineTyp;
    }

    /**
     * Keeps only suggestions of type 1, as stop stations with name, external ID, latitude from
     * ycoord and longitude from xcoord; other types are dropped. A null reply or suggestion array
     * adds nothing.
     */
    private void convert(StopResponse stopResponse, STOPResponse response) {
        if (stopResponse != null && stopResponse.suggestions != null) {
            for (int i = 0; i < stopResponse.suggestions.length; i++) {
                Suggestions suggestion = stopResponse.suggestions[i];
                if (suggestion.type == 1) {
                    Station station = new Station();
                    station.setName(suggestion.value);
                    station.setLatitude(suggestion.ycoord);
                    station.setLongitude(suggestion.xcoord);
                    station.setObjectname(null);
                    station.setPlace(null);
                    station.setType("stop");
                    station.setStopID(suggestion.extId);
                    response.addStation(station);
                }
            }
        }
    }

    /**
     * Delivers one trip reply. A top-level error list ends it silently, and a connection error
     * becomes a TripResponse carrying the message. Otherwise the converted trips go out, merged
     * with those of previous when paging. A null resC, from a failed fetch, sends nothing.
     */
    final void handle(ResC resC, TripHistory tripHistory, TripResponse previous, boolean isNext) {
        if (resC != null) {
            List<Err> errors = resC.getErrors();
            int errorCode;
            // A non-null error list returns before any response is built, even when it is empty,
            // so the listener is not called.
            if (errors != null) {
                for (errorCode = 0; errorCode < errors.size(); errorCode++) {
                    Err err = errors.get(errorCode);
                    if (err.getCode().equalsIgnoreCase("I6")) {
                    }
                }
                return;
            }
            Err err = resC.getConRes().getErr();
            TripResponse response = new TripResponse();
            response.setTripHistory(tripHistory);
            // K890 sets the no-connection flag and the message, H730 and K9220 set the message and
            // start error code 1; any other code sends a response holding only the trip history.
            // No trips are converted in the error case.
            if (err != null) {
                if (err.getCode().equalsIgnoreCase("K890")) {
                    response.setNoConnection(true);
                    response.setErrorMessage(err.getText());
                } else if (err.getCode().equalsIgnoreCase("H730")) {
                    response.setErrorMessage(err.getText());
                    response.setErrorCodeStart(1);
                } else if (err.getCode().equalsIgnoreCase("K9220")) {
                    response.setErrorMessage(err.getText());
                    response.setErrorCodeStart(1);
                }
            } else {
                convert(resC, response);
                // When paging, the previous trips are added to the new ones and sortTrips orders
                // the combined list, so the listener gets the whole result so far rather than one
                // page.
                if (previous != null) {
                    response.getTrips().addAll(previous.getTrips());
                    response.sortTrips();
                }
            }
            // The callback runs on the worker thread, not the caller's.
            if (this.mListener != null) {
                this.mListener.onTripResponse(response);
            }
        }
    }
}
