// Stand-in for Google Play services' places AutocompleteFilter (play-services-location 8.x is not
// served): the project passes none, so it carries no settings.
package com.google.android.gms.location.places;

public final class AutocompleteFilter {
    private AutocompleteFilter() {
    }
}
