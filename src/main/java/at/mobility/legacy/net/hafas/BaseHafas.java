/*
 * Builds the HAFAS trip endpoint, access key and language from a provider and the device locale
 * once, in the constructor, and offers blocking GET and POST helpers that subclasses call with
 * those fields. Both helpers go through execute, so every request carries Cache-Control: no-cache
 * and shares one OkHttpClient with a 5 second connect timeout. The reply body comes back as a
 * Reader whatever the HTTP status is, and the caller reads and closes it.
 */
package at.mobility.legacy.net.hafas;

import android.content.Context;

import at.mobility.legacy.model.database.Provider;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Server settings of the HAFAS requests, read from the provider, and the HTTP calls they use.
 * Language code and letter are chosen as in HafasHandler.
 */
public class BaseHafas {

    /**
     * The trip endpoint: the provider's server URL, its query path (query.exe when none is set)
     * and the language letter, e.g. "http://host/bin/query.exe/dn".
     */
    protected String mServerUrl;
    /** The provider's key, null when it has none. */
    protected String mAccessId;
    /**
     * The device language sent with requests, e.g. "fr" stays "fr" while "da" becomes "dk".
     */
    protected String mLangCode;
    /** d, e, m, t, p, h or n: the language letter of the request paths. */
    protected String mLangLetter;
    /** Width of the product mask: every product is asked for. */
    protected int mProductBits = 14;
    /** The charset the trip request is sent in, ISO-8859-1 as in HafasHandler's trip POSTs. */
    protected String mEncodingRoute = "ISO-8859-1";

    /**
     * One client per instance, so the timeout set in the constructor applies only to this object's
     * calls.
     */
    private final OkHttpClient mClient = new OkHttpClient();

    public BaseHafas(Context context, Provider provider) {
        // An empty key is treated like a missing one, so mAccessId stays null in both cases.
        if (provider.getKey() != null && provider.getKey().length() > 0) {
            mAccessId = provider.getKey();
        }
        // A language none of these matches keeps its own code and the letter d. Danish ("da") is
        // sent as "dk", as in HafasHandler.
        mLangCode = Locale.getDefault().getLanguage();
        // indexOf returns -1 for any language not in the list.
        int index = Arrays.asList("de", "en", "da", "it", "po", "es", "pl", "nl").indexOf(mLangCode);
        // The position picks the letter: "en" gives index 1 and 'e', "pl" gives 6 and 'p', and
        // "fr" gives -1, which Math.max turns into 0 and 'd'.
        mLangLetter = String.valueOf("demtphpn".charAt(Math.max(index, 0)));
        // This runs after the letter is chosen, so Danish still takes its letter from index 2.
        mLangCode = index == 2 ? "dk" : mLangCode;
        // A null or empty query falls back to query.exe.
        String query = provider.getQuery() == null || provider.getQuery().length() <= 0 ? "query.exe" : provider.getQuery();
        mServerUrl = provider.getServerurl() + query + "/" + mLangLetter + "n";
        // Only the connect timeout is set; reads use the client's default.
        mClient.setConnectTimeout(5, TimeUnit.SECONDS);
    }

    /**
     * POSTs doc as text/xml, encoded in encoding, and returns the reply body as characters.
     */
    protected Reader httpPost(String url, String encoding, String doc) throws IOException {
        // getBytes throws UnsupportedEncodingException, an IOException, for an unknown charset
        // name; the content type sent names no charset.
        RequestBody body = RequestBody.create(MediaType.parse("text/xml"), doc.getBytes(encoding));
        return execute(new Request.Builder().url(url).post(body));
    }

    /**
     * GETs url and returns the reply body as characters.
     */
    protected Reader httpGet(String url) throws IOException {
        return execute(new Request.Builder().url(url));
    }

    private Reader execute(Request.Builder builder) throws IOException {
        // Added to every request, GET and POST alike.
        Request request = builder.header("Cache-Control", "no-cache").build();
        // execute blocks the calling thread until headers arrive, so this must not run on the main
        // thread.
        return mClient.newCall(request).execute().body().charStream();
    }
}
