/*
 * Turns a trip's segments into parallel lists for a proportional display: a type id, a short title
 * and a weight per entry, with waits of five minutes or more as their own entries of type -2.
 */
package at.mobility.legacy.model;

import at.mobility.data.realm.model.RouteSegment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Gather some computable properties of a list of {@link RouteSegment}s.
 */
public class LegacyModelHelper {
    /**
     * Appends to the caller's lists without clearing them; each entry adds one type, one title and
     * one length, so the lists stay aligned.
     */
    public static void getLineTypes(List<RouteSegment> routeSegmentList, List<Integer> typeList, List<String> titleList, List<Float> weightList, long totalDuration) {
        List<Integer> lengthList = new ArrayList<>();
        for (int i = 0; i < routeSegmentList.size(); i++) {
            RouteSegment curSeg = routeSegmentList.get(i);
            if (curSeg == null) continue;
            int index = curSeg.getIndex();
            if (index == -1) continue;
            int waitingTimeMinutes = 0;

            // The wait is the absolute gap from the previous element's arrival to this departure,
            // in whole minutes: 10:00 to 10:07 gives 7, a separate entry, while 10:00 to 10:03
            // gives 3, added to this segment's length. A null previous element or time throws, is
            // caught and counts as no wait.
            if (i > 0) {
                try {
                    RouteSegment prevSeg = routeSegmentList.get(i - 1);
                    Date endTime = prevSeg.getArrivalTime();
                    Date startTime = curSeg.getDepartureTime();
                    long diff = Math.abs(Math.abs(endTime.getTime()) - Math.abs(startTime.getTime()));
                    waitingTimeMinutes = (int) (diff / (1000 * 60.0));
                    if (waitingTimeMinutes >= 5) {
                        // adding waiting time segment
                        typeList.add(-2);
                        titleList.add("");
                        lengthList.add(waitingTimeMinutes);
                        waitingTimeMinutes = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            lengthList.add(curSeg.getDurationMinutes() + waitingTimeMinutes);

            // Type 5, foot in the seeded types, gets an empty title.
            if (index == 5) {
                typeList.add(index);
                titleList.add("");
            } else {
                typeList.add(index);
                if (curSeg.getLine().getName() != null) {
                    // The title is the first space-separated word cut to four characters, so "Bus
                    // 13A" gives "Bus" and "Regional 5" gives "Regi".
                    String[] arr = curSeg.getLine().getName().split(" ");
                    if (arr != null && arr.length > 0) {
                        String title = arr[0];
                        if (title.length() > 4) {
                            title = title.substring(0, 4);
                        }
                        titleList.add(title);
                    } else {
                        titleList.add("");
                    }
                } else {
                    titleList.add("");
                }
            }
        }

        for (int i = 0; i < lengthList.size(); i++) {
            // Weight is length over totalDuration: 7 of 56 minutes gives 0.125; a totalDuration of
            // zero gives Infinity or NaN.
            float w = ((float)(int)lengthList.get(i)) / totalDuration;
            weightList.add(w);
        }
    }
}
