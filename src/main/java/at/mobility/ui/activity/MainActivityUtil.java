/*
 * Builds the timetable provider settings used for the VAO trip queries.
 */
package at.mobility.ui.activity;

import at.mobility.legacy.model.database.Provider;

import ch.swift.lilli.BuildConfig;

/**
 * Helpers of the main screen.
 */
public class MainActivityUtil {

    /**
     * The VAO (Verkehrsauskunft Österreich) HAFAS provider at BuildConfig.HAFAS_URL. Trips are
     * asked at its query path, query.exe.
     */
    public static Provider createVaoProvider() {
        // Returns a new Provider on every call, so a caller may change it without touching anyone
        // else's.
        Provider provider = new Provider();
        provider.setServerurl(BuildConfig.HAFAS_URL);
        provider.setKey("vao");
        provider.setEncoding("UTF-8");
        provider.setQuery("query.exe");
        return provider;
    }
}
