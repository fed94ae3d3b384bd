/*
 * Plans a journey against a HAFAS-style XML trip server for one saved query and delivers the
 * result through RxJava. call turns the TripHistory into a ReqC/ConReq tree (start, destination,
 * time, search flags, product mask). fetchTrip serializes that tree with Simple XML, posts it and
 * parses the reply into ResC. handle checks the reply's error codes, and convert then maps every
 * connection and section into Trip and TripPart objects, using getInternalLineTypeId to classify
 * each section's category text. On success the subscriber receives one TripResponse followed by
 * completion; a failed fetch or a null result is reported through onError instead.
 */
package at.mobility.legacy.net.hafas;

import android.content.Context;

import at.mobility.legacy.model.database.Provider;
import at.mobility.legacy.model.database.TripHistory;
import at.mobility.legacy.model.internal.Trip;
import at.mobility.legacy.model.internal.TripPart;
import at.mobility.legacy.model.internal.TripPart.Pos;
import at.mobility.legacy.model.internal.TripPartHop;
import at.mobility.legacy.model.internal.TripResponse;
import at.mobility.legacy.net.xml.hafas.trip.Address;
import at.mobility.legacy.net.xml.hafas.trip.ConReq;
import at.mobility.legacy.net.xml.hafas.trip.Dest;
import at.mobility.legacy.net.xml.hafas.trip.Poi;
import at.mobility.legacy.net.xml.hafas.trip.Prod;
import at.mobility.legacy.net.xml.hafas.trip.RFlags;
import at.mobility.legacy.net.xml.hafas.trip.ReqC;
import at.mobility.legacy.net.xml.hafas.trip.ReqT;
import at.mobility.legacy.net.xml.hafas.trip.Start;
import at.mobility.legacy.net.xml.hafas.trip.Station;
import at.mobility.legacy.net.xml.hafas.trip.response.Arr;
import at.mobility.legacy.net.xml.hafas.trip.response.Attribute;
import at.mobility.legacy.net.xml.hafas.trip.response.AttributeVariant;
import at.mobility.legacy.net.xml.hafas.trip.response.BasicStop;
import at.mobility.legacy.net.xml.hafas.trip.response.ConRes;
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
import at.mobility.util.Strings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * As an OnSubscribe, each subscription runs the whole request inside call and blocks on the
 * network on whichever thread subscribes, so it belongs on a background scheduler. Server URL,
 * access id, language code, route encoding, product bit count and httpPost all come from
 * BaseHafas.
 */
public class RequestTripObservable extends BaseHafas implements Observable.OnSubscribe<TripResponse>
{
    /**
     * The saved query that drives everything. call reads its schedule time, departure/arrival
     * choice, fastest flag and foot flag, and locationId reads its start and stop fields. handle
     * also attaches it to every TripResponse it builds.
     */
    private TripHistory request;

    /**
     * Stores the query only; nothing is built or sent until something subscribes, and each
     * subscription rebuilds the request from the same TripHistory.
     */
    public RequestTripObservable(Context context, Provider provider, TripHistory request)
    {
        super(context, provider);
        this.request = request;
    }

    @Override
    public void call(Subscriber<? super TripResponse> subscriber)
    {
        TripResponse resp;
        // A copy of the server URL with nothing appended, since the whole request travels as the
        // XML POST body.
        StringBuilder url = new StringBuilder(mServerUrl);

        // Root of the request tree: client identifier and version strings plus the access id and
        // language code from BaseHafas. Everything built below hangs off it, and fetchTrip
        // serializes it in one piece.
        ReqC reqC = new ReqC("iPhone3.1", "2.3", mAccessId, mLangCode);
        ConReq conReq = new ConReq("1");
        // The order of these setters does not matter, because nothing is serialized until
        // fetchTrip; Start and Dest are attached empty and filled further down.
        reqC.setConReq(conReq);

        Start start = new Start();
        Dest dest = new Dest();

        conReq.setStart(start);
        conReq.setDest(dest);

        // Only these two time choice values are ever sent: "P" by default and "N" when the query
        // asks for the fastest route.
        String timeChoiceType = "P";
        if (request.isFastest())
            timeChoiceType = "N";

        // Only the last RFlags argument varies per query; the other three are the same for every
        // request.
        conReq.setRFlags(new RFlags(0, 3, 0, timeChoiceType));

        // The schedule time is epoch milliseconds and is split into date and clock fields in the
        // device's default time zone, so the server receives the wall-clock time as seen on the
        // phone.
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTime(new Date(request.getScheduleTime()));

        // Calendar months are zero-based, hence the +1. Example: 5 March 2015 at 14:07 gives
        // "2015.03.05"; Locale.ENGLISH keeps the digits ASCII whatever the device language is.
        String sDate = String.format(Locale.ENGLISH, "%02d.%02d.%02d", cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));

        // HOUR_OF_DAY runs 0 to 23, so times go out in 24-hour form; 9:05 pm becomes "21:05".
        String sTime = String.format(Locale.ENGLISH, "%02d:%02d", cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE));

        // The first argument is 0 when the stored time is a departure time and 1 when it is an
        // arrival time.
        ReqT reqT = new ReqT(request.isTimeDeparture() ? 0 : 1, sDate, sTime);

        conReq.setReqT(reqT);

        // Direct flag for the start product: "1" normally, "0" when the query is a foot route.
        String direct = "1";
        if (request.isFoot())
            direct = "0";

        String sleeper = "0";

        // Every product bit is set, so no transport product is excluded from the search.
        String prodMask = allProductsString();

        // The product element carries the mask, the direct flag and a sleeper flag that is always
        // "0"; the two other "0" arguments are fixed as well. It is set on the start only.
        Prod startProd = new Prod(prodMask, "0", "0", direct, sleeper);

        start.setProd(startProd);

        // locationId returns a Station, Address or Poi depending on the stored location type, or
        // null for any other type; the instanceof chain attaches whichever it is, and null leaves
        // the start without a location element.
        Object startId = locationId(request, true);

        if (startId instanceof Poi)
            start.setPoi((Poi) startId);
        else if (startId instanceof Station)
            start.setStation((Station) startId);
        else if (startId instanceof Address)
            start.setAddress((Address) startId);

        // Same dispatch for the destination, built from the stop fields of the query.
        Object destId = locationId(request, false);

        if (destId instanceof Poi)
            dest.setPoi((Poi) destId);
        else if (destId instanceof Station)
            dest.setStation((Station) destId);
        else if (destId instanceof Address)
            dest.setAddress((Address) destId);

        ResC resC = null;
        // Failures while serializing or opening the connection escape fetchTrip and end the stream
        // here with that exception. Read and parse failures do not throw: fetchTrip returns null,
        // which flows on into handle.
        try
        {
            resC = fetchTrip(url.toString(), reqC);
        } catch (Exception e)
        {
            subscriber.onError(e);
            return;
        }

        // No earlier response to merge, so handle only converts this one reply. A null result
        // covers a null ResC, a top-level error list and an unrecognised ConRes error code, and
        // all of them surface as the same "Trip response is empty" error.
        resp = handle(resC, request, null, false);
        if (resp != null)
        {
            // onNext followed by onCompleted, so a successful stream emits exactly one item.
            subscriber.onNext(resp);
            subscriber.onCompleted();
        } else
            subscriber.onError(new RuntimeException("Trip response is empty"));
    }

    /**
     * High level processing of the result (result of fetchTrip)
     *
     * @param resC the parsed server response
     * @param req  the trip history the request was built from
     * @param earlierRequestResponse an earlier response whose trips are merged in, or null
     * @return resp the resulting TripResponse object, or null on unhandled errors
     */
    private TripResponse handle(ResC resC, TripHistory req, TripResponse earlierRequestResponse, boolean journeyDetail)
    {
        // resp stays null unless the ConRes branch runs; the possible outcomes are null, a
        // response carrying only an error message, or a response filled by convert.
        TripResponse resp = null;

        if (resC != null)
        {
            List<Err> errs = resC.getErrors();

            // When the reply carries a top-level error list the ConRes branch is skipped entirely,
            // so handle returns null whatever the listed codes are.
            if (errs != null)
            {
                for (int i = 0; i < errs.size(); i++)
                {

                    Err error = errs.get(i);

                    if (error.getCode().equalsIgnoreCase("I6"))
                        continue;
                }
            } else
            {
                // Only the ConRes error is inspected here, and getConRes() must be non-null in
                // this branch.
                Err error = resC.getConRes().getErr();

                // The response is created before the error check so the recognised error cases can
                // still return it, with the originating query attached.
                resp = new TripResponse();
                resp.setTripHistory(req);

                if (error != null)
                {
                    // K890 marks the response as no connection found and keeps the server's text
                    // for display; no trips are converted.
                    if (error.getCode().equalsIgnoreCase("K890"))
                    {
                        resp.setNoConnection(true);
                        resp.setErrorMessage(error.getText());
                    } else if (error.getCode().equalsIgnoreCase("H730"))
                    {
                        // H730 and K9220 are handled identically: the server text is kept and
                        // errorCodeStart is set to 1. Any other code discards the response, so the
                        // subscriber sees the empty-response error.
                        resp.setErrorMessage(error.getText());
                        resp.setErrorCodeStart(1);
                    } else if (error.getCode().equalsIgnoreCase("K9220"))
                    {
                        resp.setErrorMessage(error.getText());
                        resp.setErrorCodeStart(1);
                    } else
                    {
                        resp = null;
                    }
                } else
                {
                    // No error: convert fills session id, language, server time and trips on resp.
                    convert(resC, resp);

                    // With an earlier response, its trips are added to the new list and sortTrips
                    // reorders the combined list; for example 4 new trips plus 3 earlier ones give
                    // 7 trips after sorting.
                    if (earlierRequestResponse != null)
                    {
                        Vector<Trip> tripListA = earlierRequestResponse.getTrips();
                        Vector<Trip> tripListB = resp.getTrips();
                        // addAll appends into the vector held by resp, so the merge changes resp
                        // in place; the earlier response's vector is only read.
                        tripListB.addAll(tripListA);

                        resp.sortTrips();
                    }

                }

            }
        }

        return resp;
    }

    private void convert(ResC resC, TripResponse resp)
    {

        try
        {

            // The session context text, when present, is stored as the session id.
            ConRes conRes = resC.getConRes();
            if (conRes != null && conRes.getConResCtxt() != null)
            {
                resp.setSessionID(conRes.getConResCtxt().getText());
            }

            resp.setLanguage(resC.getLang());
            // Server time is the device clock at the moment of conversion, not a time reported by
            // the server.
            resp.setServerTime(System.currentTimeMillis());

            // Trips collect in a new vector that is attached only after every connection list has
            // converted. Any exception along the way is printed and swallowed, so a failing reply
            // leaves setTrips uncalled and resp without the new trips.
            Vector<Trip> tripList = new Vector<Trip>();

            List<ConnectionList> connectionListList = conRes.getConnectionLists();

            // Connection lists are converted in reply order and all their trips land in one flat
            // list.
            for (int i = 0; i < connectionListList.size(); i++)
            {
                convert(tripList, connectionListList.get(i));
            }

            resp.setTrips(tripList);

        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Appends one Trip per Connection to tripList, with one TripPart per non-null section. Each
     * part gets a departure and an arrival hop, a duration in minutes, a destination, a platform,
     * an internal line type, attribute-derived operator and line name, and map coordinates taken
     * from its stops. A connection without sections still yields an empty Trip.
     */
    private void convert(Vector<Trip> tripList, ConnectionList connectionList)
    {
        List<Connection> connections = connectionList.getConnections();
        for (int j = 0; j < connections.size(); j++)
        {
            Connection conn = connections.get(j);

            Trip trip = new Trip();
            Overview overview = conn.getOverview();
            // The number of changes comes straight from the overview's transfer count.
            trip.setChanges(overview.getTransfers());

            Date connectionDate = null;

            // Duration is set only when the overview has both a duration and its time; otherwise
            // the trip keeps its default duration values.
            if (overview.getDuration() != null && overview.getDuration().getTime() != null)
            {
                Time dur = overview.getDuration().getTime();
                trip.setDuration(dur.getTimeInHours());
                trip.setDurationTime(dur.getTime().getTime());
            }

            if (overview.getDate() != null)
            {
                connectionDate = overview.getDate().getDate();
            }

            // Base calendar for this connection: the overview date when present, otherwise the
            // current time. Section times are converted to milliseconds relative to it.
            Calendar calendarApp = Calendar.getInstance(Locale.getDefault());

            if (connectionDate != null)
            {
                calendarApp.setTime(connectionDate);
            }

            ConSectionList conSectionList = conn.getConSectionList();
            if (conSectionList != null)
            {
                List<ConSection> conSectionArrayList = conSectionList.getSections();

                // CONNECTION PARTS LEVEL
                if (conSectionArrayList != null && conSectionArrayList.size() > 0)
                {
                    // Null sections are skipped, so a trip can have fewer parts than the
                    // connection has sections.
                    for (int k = 0; k < conSectionArrayList.size(); k++)
                    {
                        ConSection conSectionApp = conSectionArrayList.get(k);
                        if (conSectionApp != null)
                        {
                            TripPart tripPart = new TripPart();

                            //First station
                            BasicStop bStart = conSectionApp.getDeparture().getBasicStop();
                            Dep dep = bStart.getDep();

                            at.mobility.legacy.model.database.Station firstStation = bStart.getRouteStation();
                            // The part's platform is the departure platform.
                            String platform = dep.getPlatform().getText();
                            dep.getTime().getTimeInHours();
                            // Each time gets its own clone of the base calendar, so whatever
                            // getTimeInMillis does to the calendar it receives cannot carry over
                            // to the arrival time or the next section.
                            long departureTimeMs = dep.getTime().getTimeInMillis((Calendar) calendarApp.clone());
                            Date departureDate = new Date(departureTimeMs);

                            //Last station
                            BasicStop bEnd = conSectionApp.getArrival().getBasicStop();
                            Arr arr = bEnd.getArr();
                            at.mobility.legacy.model.database.Station lastStation = bEnd.getRouteStation();

                            arr.getTime().getTimeInHours();
                            arr.getPlatform().getText();

                            long arrivalTimeMs = arr.getTime().getTimeInMillis((java.util.Calendar) calendarApp.clone());
                            Date arrivalDate = new Date(arrivalTimeMs);

                            // Whole minutes between departure and arrival, truncated by integer
                            // division. Example: 10:05:00 to 10:47:30 is 2,550,000 ms, then 2550
                            // s, then 42 minutes.
                            int duration = (int) ((arrivalTimeMs - departureTimeMs) / 1000 / 60);

                            tripPart.setDuration(duration);
                            // Defaults to the arrival stop's name and is replaced further down if
                            // a DIRECTION attribute is found.
                            tripPart.setDestination(lastStation.getName());

                            GisRoute route = conSectionApp.getGisRoute();

                            // The line type starts at -1 and is overwritten in order: FOOT route,
                            // then walk element, then a CATEGORY attribute, so a recognised
                            // category wins over the walk value.
                            int lineTypeTemport = -1;

                            if (route != null)
                            {
                                // A route typed FOOT, in any case, gives line type 5, the same
                                // value getInternalLineTypeId returns for "transfer" and "fuss".
                                if (route.getType() != null && route.getType().equalsIgnoreCase("FOOT"))
                                {
                                    lineTypeTemport = 5;
                                    tripPart.setInternalLineType(lineTypeTemport);
                                }

                            }

                            if (conSectionApp.getWalk() != null)
                            {
                                lineTypeTemport = 5;
                                tripPart.setInternalLineType(lineTypeTemport);
                            }

                            String direction = null;
                            Journey journey = conSectionApp.getJourney();
                            // Stays -1 when there is no journey or no pass list; with a pass list
                            // it becomes its stop count minus one.
                            int numberOfPassedStations = -1;

                            if (journey != null)
                            {
                                JourneyAttributeList journeyAttributeList = journey.getJourneyAttributeList();

                                if (journeyAttributeList != null && journeyAttributeList.getAttributes() != null)
                                {
                                    List<JourneyAttribute> journeyAttributes = journeyAttributeList.getAttributes();

                                    // Attributes are dispatched by type, case-insensitively; other
                                    // types are ignored, and a later attribute of the same type
                                    // overwrites what an earlier one set.
                                    for (int l = 0; l < journeyAttributes.size(); l++)
                                    {
                                        Attribute attribute = journeyAttributes.get(l).getAttribute();
                                        if (attribute != null)
                                        {
                                            String type = attribute.getType();
                                            if (type != null)
                                            {
                                                if (type.equalsIgnoreCase("DIRECTION"))
                                                {
                                                    // Direction uses the first variant's text.
                                                    direction = attribute.getAttributes().get(0).getText();
                                                } else if (type.equalsIgnoreCase("OPERATOR"))
                                                {
                                                    List<AttributeVariant> attributeVariantList = attribute.getAttributes();
                                                    // Operator uses the last variant's text; with three
                                                    // variants, the third one's text is stored.
                                                    String operator = attributeVariantList.get(attributeVariantList.size() - 1).getText();
                                                    tripPart.setOperator(operator);
                                                } else if (type.equalsIgnoreCase("CATEGORY"))
                                                {
                                                    // The category code must parse as an integer. A
                                                    // non-numeric code, or any other failure inside this
                                                    // block, is printed and resets the part's line type
                                                    // to -1, discarding a value set by a FOOT route or
                                                    // walk element above.
                                                    String catCode = attribute.getCode();
                                                    try
                                                    {
                                                        int code = Integer.valueOf(catCode);
                                                        List<AttributeVariant> attributeVariantList = attribute.getAttributes();

                                                        // Variants are tried in order and only the first
                                                        // recognised one is kept; if none is recognised, the
                                                        // line type set earlier stays.
                                                        for (int m = 0; m < attributeVariantList.size(); m++)
                                                        {
                                                            AttributeVariant attVar = attributeVariantList.get(m);

                                                            if (attVar != null)
                                                            {
                                                                String variantType = attVar.getType();
                                                                // Variant text is trimmed before lookup, so
                                                                // surrounding whitespace does not prevent a match.
                                                                int tempLineTypeId = getInternalLineTypeId(attVar.getText().trim());
                                                                // Logs each variant with the connection index j, the
                                                                // parsed code and the lookup result, naming the
                                                                // attribute by its first variant.
                                                                Timber.d("type:" + variantType + " " + j + " - Code:" + code + " internalLineTypeId:" + tempLineTypeId + " NAME:" + attribute.getAttributes().get(0).getText(), new Object[0]);

                                                                if (tempLineTypeId != -1)
                                                                {
                                                                    // the first variant with a known transport type decides
                                                                    lineTypeTemport = tempLineTypeId;
                                                                    tripPart.setInternalLineType(lineTypeTemport);
                                                                    break;
                                                                }

                                                            }

                                                        }

                                                    } catch (Exception e)
                                                    {
                                                        e.printStackTrace();
                                                        tripPart.setInternalLineType(-1);
                                                    }

                                                } else if (type.equalsIgnoreCase("NUMBER"))
                                                {
                                                    attribute.getAttributes();
                                                } else if (type.equalsIgnoreCase("NAME"))
                                                {
                                                    List<AttributeVariant> attributeVariantList = attribute.getAttributes();
                                                    // Line name is the first variant's text.
                                                    tripPart.setLineName(attributeVariantList.get(0).getText());
                                                }
                                            }
                                        }
                                    }
                                }

                                PassList passList = journey.getPassList();

                                if (passList != null && passList.getStops() != null)
                                {
                                    List<BasicStop> stopList = passList.getStops();
                                    // Example: a pass list of 5 stops gives 4.
                                    numberOfPassedStations = stopList.size() - 1;

                                    // Every stop in the pass list becomes both a passed station
                                    // and a map coordinate, in list order.
                                    for (int stopIndex = 0; stopIndex < stopList.size(); stopIndex++)
                                    {
                                        BasicStop bstop = stopList.get(stopIndex);
                                        at.mobility.legacy.model.database.Station station = bstop.getRouteStation();

                                        tripPart.getPassedStations().add(station);

                                        // DRAW BY STATIONS ONLY
                                        Pos posTemp = new Pos();
                                        // X_WGS takes longitude and Y_WGS latitude, the same order
                                        // locationId uses when it sends coordinates.
                                        posTemp.X_WGS = station.getLongitude();
                                        posTemp.Y_WGS = station.getLatitude();
                                        tripPart.getTripPartCoordinates().add(posTemp);

                                    }
                                }

                            } else
                            {
                                // Without a journey, only the first and last stations are drawn,
                                // as two coordinates. With a journey but no pass list, no
                                // coordinates are added at all.
                                Pos posTemp = new Pos();
                                posTemp.X_WGS = firstStation.getLongitude();
                                posTemp.Y_WGS = firstStation.getLatitude();
                                tripPart.getTripPartCoordinates().add(posTemp);

                                posTemp = new Pos();
                                posTemp.X_WGS = lastStation.getLongitude();
                                posTemp.Y_WGS = lastStation.getLatitude();
                                tripPart.getTripPartCoordinates().add(posTemp);
                            }

                            // Every part gets exactly two hops, departure then arrival, however
                            // many stations it passes.
                            TripPartHop tripPartHop = new TripPartHop();
                            tripPartHop.setStation(firstStation);
                            tripPartHop.setDate(departureDate);
                            tripPart.getTripPartHops().add(tripPartHop);
                            tripPartHop = new TripPartHop();
                            tripPartHop.setStation(lastStation);
                            tripPartHop.setDate(arrivalDate);
                            tripPart.getTripPartHops().add(tripPartHop);

                            if (direction != null)
                            {
                                tripPart.setDestination(direction);
                            }
                            // The DIRECTION override above runs after the hops are built, so it
                            // changes only the destination text, not the arrival hop's station.
                            tripPart.setNumberOfPassedStations(numberOfPassedStations);
                            tripPart.setPlatform(platform);

                            // Parts are added in section order.
                            trip.addTripPart(tripPart);
                        }
                    }
                }
            }

            // The trip is added even when it ended up with no parts.
            tripList.add(trip);

        }
    }

    /**
     * Builds the location element for the start (start true) or the destination (start false). The
     * start fields are read first and all five are replaced by the stop fields for the
     * destination, so the values always come from the same side. Subclasses can call it but not
     * override it.
     */
    protected final Object locationId(TripHistory request, boolean start)
    {
        int type = request.getStartType();
        String id = request.getStartID();
        String name = request.getStartName();
        int y = request.getStartLatitude();
        int x = request.getStartLongitude();

        if (!start)
        {
            type = request.getStopType();
            id = request.getStopID();
            name = request.getStopName();
            y = request.getStopLatitude();
            x = request.getStopLongitude();
        }

        Object locationId = null;

        // 1 = station, 2 = address, 3 = coordinate
        switch (type)
        {
            case 1:
            {
                // Stations are identified by external id and name.
                Station ret = new Station();

                ret.setExternalId(id);
                ret.setName(name);

                // Coordinates are attached only when both are non-zero; if either one is zero, the
                // station is sent by id and name alone.
                if (y != 0 && x != 0)
                {
                    ret.setX(x);
                    ret.setY(y);
                }

                locationId = ret;
                break;
            }
            case 2:
            {
                // Addresses are sent by name only; the stored id and coordinates are not used for
                // this type.
                Address ret = new Address();
                ret.setName(name);

                locationId = ret;
                break;
            }
            case 3:
                // Coordinates go out as integer strings in the WGS84 system, longitude first.
                // Example: x 1234567 and y 7654321 give Poi("WGS84", "1234567", "7654321").
                locationId = new Poi("WGS84", String.valueOf(x), String.valueOf(y));
                break;
        }

        // Any type other than 1, 2 or 3 returns null, and call then attaches no location for that
        // side.
        return locationId;
    }

    /**
     * Serializes the request, posts it and parses the reply. Failures while writing the XML or
     * opening the connection propagate to call; failures while reading or parsing the reply are
     * printed and become null.
     */
    private ResC fetchTrip(String urlString, ReqC reqC) throws Exception
    {
        String doc;

        Serializer persister = new Persister();

        // In-memory sink for the serializer: each byte is widened to one char in the range 0 to
        // 255, and toString returns everything written so far.
        OutputStream out = new OutputStream()
        {
            private StringBuilder string = new StringBuilder();

            @Override
            public void write(int b) throws IOException
            {
                this.string.append((char) (b & 0xFF));
            }

            @Override
            public String toString()
            {
                return this.string.toString();
            }
        };

        persister.write(reqC, out);

        // An XML declaration is prepended to the serialized body before posting.
        doc = "<?xml version=\"1.0\" ?>" + out.toString();

        // httpPost from BaseHafas sends the document using the route encoding and returns a Reader
        // over the response body.
        BufferedReader rd = new BufferedReader(httpPost(urlString, this.mEncodingRoute, doc));
        try
        {
            String line;
            StringBuffer xmlReceive = new StringBuffer();
            // The response is read line by line and rejoined with "\n", so every line ends with a
            // newline, the last included.
            while ((line = rd.readLine()) != null)
            {
                xmlReceive.append(line + "\n");
            }
            rd.close();
            String string = xmlReceive.toString();
            Timber.d("xmlReceive:" + string, new Object[0]);
            // Simple XML maps the reply into ResC; a parse failure lands in the catch and returns
            // null, which handle turns into a null response.
            return persister.read(ResC.class, string);
        } catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    protected final String allProductsString()
    {
        // The constructor argument only presizes the builder; the loop writes the content.
        StringBuilder prodMask = new StringBuilder(mProductBits);

        // One '1' per product bit; with mProductBits 12 the mask is "111111111111".
        for (int i = 0; i < mProductBits; ++i)
            prodMask.append('1');
        return prodMask.toString();
    }

    /**
     * Maps a line category text to an internal line type, or -1 if it is ignored or unknown.
     */
    private int getInternalLineTypeId(String lineType)
    {
        // Returns -1 unless a rule below matches; convert treats -1 as no match and moves on to
        // the next variant.
        int lineTypeTemport = -1;

        // Texts on this list, compared case-insensitively, always return -1, even if a later rule
        // would match them.
        if (!lineType.equalsIgnoreCase("unknown") && !lineType.equalsIgnoreCase("map") && !lineType.equalsIgnoreCase("empty") && !lineType.equalsIgnoreCase("hbb") && !lineType.equalsIgnoreCase("sbb") && !lineType.equalsIgnoreCase("lift") && !lineType.equalsIgnoreCase("f\u00e4hre") && !lineType.equalsIgnoreCase("kat") && !lineType.equalsIgnoreCase("schiff") && !lineType.equalsIgnoreCase("FAE") && !lineType.equalsIgnoreCase("SCH") && !lineType.equalsIgnoreCase("AS") && !lineType.equalsIgnoreCase("KAT") && !lineType.equalsIgnoreCase("BAT") && !lineType.equalsIgnoreCase("BAV") && !lineType.equalsIgnoreCase("F\u00c6RGE"))
        {

            // Rules run top to bottom and the first match wins. This matters where a
            // Strings.containsAny group and an exact rule further down give different values for
            // the same text.
            if (lineType.equalsIgnoreCase("Bus"))
            {
                // "Bus" and the other names up to "TOGBUS", plus the first Strings.containsAny
                // group, all give 1.
                lineTypeTemport = 1;
            } else if (lineType.equalsIgnoreCase("o-bus"))
            {
                lineTypeTemport = 1;
            } else if (lineType.equalsIgnoreCase("NFB"))
            {
                lineTypeTemport = 1;
            } else if (lineType.equalsIgnoreCase("SEV"))
            {
                lineTypeTemport = 1;
            } else if (lineType.equalsIgnoreCase("BUSSEV"))
            {
                lineTypeTemport = 1;
            } else if (lineType.equalsIgnoreCase("BSV"))
            {
                lineTypeTemport = 1;
            } else if (lineType.equalsIgnoreCase("FB"))
            {
                lineTypeTemport = 1;
            } else if (lineType.equalsIgnoreCase("EXB"))
            {
                lineTypeTemport = 1;
            } else if (lineType.equalsIgnoreCase("TRO"))
            {
                lineTypeTemport = 1;
            } else if (lineType.equalsIgnoreCase("HOG"))
            {
                lineTypeTemport = 1;
            } else if (lineType.equalsIgnoreCase("NMG"))
            {
                lineTypeTemport = 1;
            } else if (Strings.containsAny(lineType, "e00", "e01", "e05", "e02", "i00", "i14", "k00", "k01", "k04", "k08", "O03", "o02", "s01", "s08", "s10", "s15", "s02", "s13", "s16", "s17", "s20", "s09", "S00", "S01", "S03", "S04", "v05", "v11", "v09", "v14", "v27", "v08", "t01", "t00", "V01", "V00", "V02", "V05", "V06", "V10", "V11", "V14", "V16", "V18"))
            {
                lineTypeTemport = 1;
            } else if (lineType.equalsIgnoreCase("BYBUS"))
            {
                lineTypeTemport = 1;
            } else if (lineType.equalsIgnoreCase("X-BUS"))
            {
                lineTypeTemport = 1;
            } else if (lineType.equalsIgnoreCase("HV-BUS"))
            {
                lineTypeTemport = 1;
            } else if (lineType.equalsIgnoreCase("T-BUS"))
            {
                lineTypeTemport = 1;
            } else if (lineType.equalsIgnoreCase("TOGBUS"))
            {
                lineTypeTemport = 1;
            } else if (lineType.equalsIgnoreCase("Tram"))
            {
                // From "Tram" to "NFT", plus the next Strings.containsAny group, the result is 2.
                lineTypeTemport = 2;
            } else if (lineType.equalsIgnoreCase("ntr"))
            {
                lineTypeTemport = 2;
            } else if (lineType.equalsIgnoreCase("lkb"))
            {
                lineTypeTemport = 2;
            } else if (lineType.equalsIgnoreCase("lvk"))
            {
                lineTypeTemport = 2;
            } else if (lineType.equalsIgnoreCase("schw-b"))
            {
                lineTypeTemport = 2;
            } else if (lineType.equalsIgnoreCase("stb"))
            {
                lineTypeTemport = 2;
            } else if (lineType.equalsIgnoreCase("str"))
            {
                lineTypeTemport = 2;
            } else if (lineType.equalsIgnoreCase("zahnr"))
            {
                lineTypeTemport = 2;
            } else if (lineType.equalsIgnoreCase("TRA"))
            {
                lineTypeTemport = 2;
            } else if (lineType.equalsIgnoreCase("WLB"))
            {
                lineTypeTemport = 2;
            } else if (lineType.equalsIgnoreCase("STRWLB"))
            {
                lineTypeTemport = 2;
            } else if (lineType.equalsIgnoreCase("NFT"))
            {
                lineTypeTemport = 2;
            } else if (Strings.containsAny(lineType, "e03", "O01", "o03", "s14", "s00", "o03", "s14", "s00", "s08", "v21", "v04", "t08", "V21"))
            {
                lineTypeTemport = 2;
            } else if (lineType.equalsIgnoreCase("U"))
            {
                // "U", "MET", "METRO", "S", "RT", "rsb", "S-TOG" and the third Strings.containsAny
                // group give 6.
                lineTypeTemport = 6;
            } else if (lineType.equalsIgnoreCase("MET"))
            {
                lineTypeTemport = 6;
            } else if (lineType.equalsIgnoreCase("METRO"))
            {
                lineTypeTemport = 6;
            } else if (Strings.containsAny(lineType, "v03", "v16", "v17", "v18", "v19", "t09"))
            {
                lineTypeTemport = 6;
            } else if (lineType.equalsIgnoreCase("S"))
            {
                lineTypeTemport = 6;
            } else if (lineType.equalsIgnoreCase("RT"))
            {
                lineTypeTemport = 6;
            } else if (lineType.equalsIgnoreCase("rsb"))
            {
                lineTypeTemport = 6;
            } else if (lineType.equalsIgnoreCase("S-TOG"))
            {
                lineTypeTemport = 6;
            } else if (lineType.equalsIgnoreCase("seilbahn"))
            {
                // "seilbahn", "sb", "gb", "lb", "fun" and "sl" give 7.
                lineTypeTemport = 7;
            } else if (lineType.equalsIgnoreCase("sb"))
            {
                lineTypeTemport = 7;
            } else if (lineType.equalsIgnoreCase("gb"))
            {
                lineTypeTemport = 7;
            } else if (lineType.equalsIgnoreCase("lb"))
            {
                lineTypeTemport = 7;
            } else if (lineType.equalsIgnoreCase("fun"))
            {
                lineTypeTemport = 7;
            } else if (lineType.equalsIgnoreCase("sl"))
            {
                lineTypeTemport = 7;
            } else if (lineType.equalsIgnoreCase("transfer"))
            {
                // "transfer" and "fuss" give 5, the value convert also uses for FOOT routes and
                // walk elements.
                lineTypeTemport = 5;
            } else if (lineType.equalsIgnoreCase("fuss"))
            {
                lineTypeTemport = 5;
            } else if (lineType.equalsIgnoreCase("taxi"))
            {
                // "taxi" through "TELETAXI" give 4.
                lineTypeTemport = 4;
            } else if (lineType.equalsIgnoreCase("rfb"))
            {
                lineTypeTemport = 4;
            } else if (lineType.equalsIgnoreCase("RUF"))
            {
                lineTypeTemport = 4;
            } else if (lineType.equalsIgnoreCase("RFT"))
            {
                lineTypeTemport = 4;
            } else if (lineType.equalsIgnoreCase("LT"))
            {
                lineTypeTemport = 4;
            } else if (lineType.equalsIgnoreCase("AST"))
            {
                lineTypeTemport = 4;
            } else if (lineType.equalsIgnoreCase("ALT"))
            {
                lineTypeTemport = 4;
            } else if (lineType.equalsIgnoreCase("BUXI"))
            {
                lineTypeTemport = 4;
            } else if (lineType.equalsIgnoreCase("TELEBUS"))
            {
                lineTypeTemport = 4;
            } else if (lineType.equalsIgnoreCase("TELETAXI"))
            {
                lineTypeTemport = 4;
            } else if (lineType.equalsIgnoreCase("RJ"))
            {
                // Every remaining rule gives 3, so from here on the order of the rules no longer
                // changes the result, only whether any match happens.
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("ICE"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("WB"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("ave"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("cis"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("em"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("es"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("est"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("flug"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("fyr"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("lyn"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("tgv"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("tha"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("x2"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("IC"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("EN"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("OIC"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("als"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("arc"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("atr"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("cnl"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("ec"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("eic"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("ex"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("icn"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("ip"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("nc"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("oec"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("s2"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("sc"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("tlg"))
            {
                lineTypeTemport = 3;
            } else if (Strings.containsAny(lineType, "D", "NZ", "OEC", "OIC", "CNL", "DZ", "ECB", "ES", "EX", "LEO", "TGV"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("Rex"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("R"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("erx"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("me"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("re"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("EZ"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("atb"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("dpn"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("er"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("EZ"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("ire"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("dk"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("km"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("n"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("os"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("pcc"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("rb"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("re"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("rer"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("skm"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("skw"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("sp"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("via"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("wkd"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("wr"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("IR"))
            {
                lineTypeTemport = 3;
            } else if (Strings.containsAny(lineType, "BLB", "DPN", "ER", "IRE", "R", "RB", "RE", "REX", "ag", "ALX", "as", "BOB", "E", "EB", "EBx", "EZ", "HLB", "MSB", "Os", "P", "RBG", "VBG", "M", "Z00"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("s1"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("s2"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("s3"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("s4"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("s5"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("s6"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("s7"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("s8"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("s9"))
            {
                lineTypeTemport = 3;
            } else if (lineType.contains("\u00d8"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("\u00d8R"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("RA"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("RX"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("PP"))
            {
                lineTypeTemport = 3;
            } else if (lineType.equalsIgnoreCase("ICL"))
            {
                lineTypeTemport = 3;
            }

        }

        // Either -1 or one of 1 through 7; convert stores it on the TripPart via
        // setInternalLineType.
        return lineTypeTemport;
    }

}
