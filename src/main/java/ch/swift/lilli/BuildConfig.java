package ch.swift.lilli;

/**
 * Build settings, written by hand: the build type and the base URL of each server the app talks
 * to. The URLs point at the stub servers on this machine (stubs/servers).
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "debug";
    /** The app's own backend (LovelyService). */
    public static final String LOVELY_URL = "http://localhost:18080/";
    /** The timetable (HAFAS XML) server. */
    public static final String HAFAS_URL = "http://localhost:18081/bin/";
    /** The server of the legal documents (AmazonService). */
    public static final String AMAZON_URL = "http://localhost:18082/";
    /** The payment service (PaymentService). */
    public static final String PAYMENT_URL = "http://localhost:18083/";
}
