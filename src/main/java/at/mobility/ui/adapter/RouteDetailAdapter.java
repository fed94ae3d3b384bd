/*
 * Serves the segments of a stored Route to an AdapterView and fills each row's icon and texts from
 * one RouteSegment. The segment list is read from the Route on every call rather than copied.
 */
package at.mobility.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import at.mobility.DateFormats;
import at.mobility.data.realm.model.Route;
import at.mobility.data.realm.model.RouteSegment;
import at.mobility.data.realm.model.TransportationTypeDao;

import ch.swift.lilli.R;

import java.util.Date;

/**
 * One row per segment of the route: its line type icon, line and destination, the stops with
 * their times, and the duration. Each row after the first is a change.
 */
public class RouteDetailAdapter extends BaseAdapter {

    private final Context context;
    private final Route route;

    public RouteDetailAdapter(Context context, Route route) {
        this.context = context;
        this.route = route;
    }

    @Override
    public int getCount() {
        return route.getSegments().size();
    }

    @Override
    public RouteSegment getItem(int position) {
        return route.getSegments().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids do not stay stable when the segment list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled; every field is set below, so nothing from its previous
        // segment stays.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.view_route_detail_item, parent, false);
        RouteSegment segment = getItem(position);

        // Index holds the line type, lineLabel the destination (see RouteFragment); -1 means no
        // icon.
        ImageView type = (ImageView) view.findViewById(R.id.routeDetail_item_imageView_type);
        int icon = TransportationTypeDao.getListIcon(segment.getIndex());
        // setImageResource(0) clears the image, so a recycled row loses the icon of its last
        // segment.
        type.setImageResource(icon == -1 ? 0 : icon);

        // Example: line name 5 and label Airport give "5 > Airport". No line but a label gives " >
        // Airport", and neither gives empty text.
        String line = segment.getLine() != null && segment.getLine().getName() != null ? segment.getLine().getName() : "";
        if (segment.getLineLabel() != null) {
            line += " > " + segment.getLineLabel();
        }
        ((TextView) view.findViewById(R.id.routeDetail_item_textView_line)).setText(line);
        ((TextView) view.findViewById(R.id.routeDetail_item_textView_from)).setText(stop(segment.getDepartureTime(), segment.getFromStopName()));
        ((TextView) view.findViewById(R.id.routeDetail_item_textView_to)).setText(stop(segment.getArrivalTime(), segment.getToStopName()));
        ((TextView) view.findViewById(R.id.routeDetail_item_textView_duration)).setText(segment.getDurationMinutes() + " min");
        return view;
    }

    private String stop(Date time, String name) {
        // Either part may be null. A time and a name give the formatted time, a space and the
        // name; only a name gives just the name; both null give an empty string.
        return (time != null ? DateFormats.timeFormat.format(time) + " " : "") + (name != null ? name : "");
    }
}
