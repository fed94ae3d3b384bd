// Stand-in for Google Play services' places AutocompletePrediction (play-services-location 8.x
// is not served): one suggested place, from the place list the reactive location stand-in reads.
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The project passes no match style. */
    public CharSequence getPrimaryText(CharacterStyle matchStyle) {
        // The style is ignored, unlike Play services, which applies it to the matched parts of the
        // text.
        return primaryText;
    }

    /** The project passes no match style. */
    public CharSequence getSecondaryText(CharacterStyle matchStyle) {
        return secondaryText;
    }

    @Override
    public String toString() {
        return "AutocompletePrediction{" + placeId + ", " + primaryText + ", " + secondaryText + "}";
    }
}
