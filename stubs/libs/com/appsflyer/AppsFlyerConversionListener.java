// Stand-in for AppsFlyer's conversion listener (com.appsflyer, not served), with the four
// callbacks the project implements under their short names.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    /** onInstallConversionDataLoaded */
    void a(Map<String, String> conversionData);

    /** onAppOpenAttribution */
    void b(Map<String, String> attributionData);

    /** onInstallConversionFailure */
    void a(String errorMessage);

    /** onAttributionFailure */
    void b(String errorMessage);
}
