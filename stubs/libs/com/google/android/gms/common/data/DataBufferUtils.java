// Stand-in for Google Play services' common.data.DataBufferUtils (the 8.x class is not served):
// copies a result buffer (AutocompletePredictionBuffer, PlaceBuffer) into a list.
package com.google.android.gms.common.data;

import java.util.ArrayList;

public final class DataBufferUtils {
    private DataBufferUtils() {
    }

    public static <T> ArrayList<T> freezeAndClose(Iterable<T> buffer) {
        ArrayList<T> items = new ArrayList<>();
        // Items are copied as they are and the buffer is not closed, unlike Play services, which
        // freezes each item and releases the buffer.
        for (T item : buffer) {
            items.add(item);
        }
        return items;
    }
}
