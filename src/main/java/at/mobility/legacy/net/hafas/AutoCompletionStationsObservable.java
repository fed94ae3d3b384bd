/*
 * Fetches the suggestion endpoint for the text, strips the JavaScript wrapper, parses the result
 * with Gson and converts stop suggestions into Stations. Any exception ends in onError and emits
 * nothing; otherwise a single onNext, possibly with no stations, is followed by onCompleted.
 */
package at.mobility.legacy.net.hafas;

import android.content.Context;

import at.mobility.legacy.model.database.Provider;
import at.mobility.legacy.model.database.Station;
import at.mobility.legacy.model.internal.STOPResponse;
import at.mobility.legacy.net.json.hafas.StopResponse;
import at.mobility.legacy.net.json.hafas.Suggestions;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.net.URLEncoder;

import rx.Observable;
import rx.Subscriber;

/**
 * Asks the server for the stops whose name matches a text (the suggestion request of
 * HafasHandler.requestAutoCompleteStations) and emits them as one STOPResponse. Like
 * RequestTripObservable, all work runs synchronously inside call on the subscribing thread.
 */
public class AutoCompletionStationsObservable extends BaseHafas implements Observable.OnSubscribe<STOPResponse>
{
    private final String mUrl;
    private final String mEncodingStop;
    private final String text;

    public AutoCompletionStationsObservable(Context context, Provider provider, String text)
    {
        super(context, provider);
        // The server URL is joined without a separator, so it has to end with a slash; the path is
        // fixed for each instance.
        this.mUrl = provider.getServerurl() + "ajax-getstop.exe/" + mLangLetter + "ny";
        // The text is URL-encoded in the provider's charset, ISO-8859-1 when it names none.
        this.mEncodingStop = provider.getEncoding() == null || provider.getEncoding().length() <= 0 ? "ISO-8859-1" : provider.getEncoding();
        this.text = text;
    }

    @Override
    public void call(Subscriber<? super STOPResponse> subscriber)
    {
        STOPResponse response = new STOPResponse();
        try
        {
            // URLEncoder turns spaces into "+" and other bytes into %XX in mEncodingStop, so "Wien
            // Mitte" becomes S=Wien+Mitte; an unknown charset name throws and ends up in onError.
            String url = mUrl + "?start=1&tpl=suggest2json&REQ0JourneyStopsS0A=255&REQ0JourneyStopsB=12&js=true&S="
                    + URLEncoder.encode(text, mEncodingStop) + "?";
            BufferedReader br = new BufferedReader(httpGet(url));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null)
            {
                sb.append(line).append("\n");
            }
            br.close();
            // strip the JavaScript wrapper around the JSON payload
            String answer = sb.toString().replace("SLs.sls=", "").replace(";SLs.showSuggestion();", "");
            // A new Gson is made on each call, separate from the injected one; an empty answer
            // makes fromJson return null, which the check below handles.
            StopResponse stopResponse = new Gson().fromJson(answer, StopResponse.class);

            // Only suggestions of type 1 are stops.
            if (stopResponse != null && stopResponse.suggestions != null)
            {
                for (Suggestions suggestion : stopResponse.suggestions)
                {
                    if (suggestion.type == 1)
                    {
                        Station station = new Station();
                        station.setName(suggestion.value);
                        // The y coordinate goes to latitude and x to longitude, passed on without
                        // conversion.
                        station.setLatitude(suggestion.ycoord);
                        station.setLongitude(suggestion.xcoord);
                        station.setType(Station.STATION_TYPE_STOP);
                        station.setStopID(suggestion.extId);
                        response.addStation(station);
                    }
                }
            }
        } catch (Exception e)
        {
            // Returning here skips onNext, so stations collected before the failure are dropped
            // rather than delivered in part.
            subscriber.onError(e);
            return;
        }
        // These calls sit outside the try, so an exception thrown by the subscriber's onNext is
        // not reported back through onError.
        subscriber.onNext(response);
        subscriber.onCompleted();
    }
}
