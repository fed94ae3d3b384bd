// Stand-in for Google Play services' places PlaceBuffer (play-services-location 8.x is not
// served): the places found by one look-up by id.
package com.google.android.gms.location.places;

import java.util.Iterator;
import java.util.List;

public final class PlaceBuffer implements Iterable<Place> {
    private final List<Place> places;

    public PlaceBuffer(List<Place> places) {
        this.places = places;
    }

    @Override
    public Iterator<Place> iterator() {
        return places.iterator();
    }
}
