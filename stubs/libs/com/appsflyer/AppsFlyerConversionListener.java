// Stand-in for AppsFlyer's conversion listener (com.appsflyer, not served), with the four
// callbacks the project implements.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onInstallConversionDataLoaded(Map<String, String> conversionData);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onInstallConversionFailure(String errorMessage);

    void onAttributionFailure(String errorMessage);
}
