/*
 * Shows the details of one route. showRoute fills the toolbar and header with the start time, date
 * and duration, adds one transport-type icon per line type to the header grid, and sets the
 * description with any change count. It then hands the route to RouteDetailAdapter for the list.
 * The toolbar carries the route_detail menu and is returned through getToolbar for the base class.
 */
package at.mobility.ui.view.compound;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import at.mobility.DateFormats;
import at.mobility.data.realm.model.Direction;
import at.mobility.data.realm.model.Route;
import at.mobility.data.realm.model.TransportationTypeDao;
import at.mobility.legacy.model.LegacyModelHelper;
import at.mobility.ui.adapter.RouteDetailAdapter;

import butterknife.Bind;

import ch.swift.lilli.R;

import java.util.Vector;
import java.util.concurrent.TimeUnit;

public class RouteDetailView extends BaseRouteView<RouteDetailView.Callback> {

    @Bind(R.id.routeDetail_toolbar)
    Toolbar toolbar;

    @Bind(R.id.trip_header_time)
    TextView trip_header_time;

    @Bind(R.id.trip_header_date)
    TextView trip_header_date;

    @Bind(R.id.trip_header_grid)
    ViewGroup trip_header_grid;

    @Bind(R.id.trip_header_desc)
    TextView trip_header_desc;

    @Bind(R.id.trip_listview)
    ListView trip_listview;

    public RouteDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_route_detail, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Adds the route_detail menu items to this view's toolbar once the layout is inflated.
        toolbar.inflateMenu(R.menu.route_detail);
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    public void showRoute(Route route){
        toolbar.setTitle(getContext().getString(R.string.route_detail_search_start) + " " + DateFormats.timeFormat.format(route.getStartTime()));
        toolbar.setSubtitle(DateFormats.dateFormat.format(route.getStartTime()));
        trip_header_time.setText(DateFormats.timeFormat.format(route.getStartTime()) + " - " + DateFormats.timeFormat.format(route.getEndTime()));
        // Duration is in milliseconds, and toMinutes truncates: for example, 5,430,000 ms (90.5
        // minutes) is shown as "90 min".
        trip_header_date.setText(TimeUnit.MILLISECONDS.toMinutes(route.getDuration()) + " min");

        // Each call adds icons after the existing children of trip_header_grid. The description
        // set next may be overwritten by showChanges.
        loadLineTypes(route);
        trip_header_desc.setText(getDescription(route));
        showChanges(route);

        trip_listview.setAdapter(new RouteDetailAdapter(getContext(), route));
    }

    private void loadLineTypes(Route route){
        Vector<Integer> listTypeVector = new Vector<>();
        Vector<String> listTypeNames = new Vector<>();
        Vector<Float> listDefaultLineValues = new Vector<>();
        // getLineTypes fills three vectors from the route's segments; only the type ids and names
        // are used here.
        LegacyModelHelper.getLineTypes(route.getSegments(), listTypeVector, listTypeNames, listDefaultLineValues, 100000L);
        addTransportItems(listTypeVector, listTypeNames);
    }

    private void showChanges(Route route) {
        // The route's title is treated as a change count: null or "0" leaves the description as it
        // is. A title of "2" gives "<description> (2x <changes text>)".
        if (route.getTitle() != null && !route.getTitle().equalsIgnoreCase("0")) {
            trip_header_desc.setText(getDescription(route));
            String desc = "(" + route.getTitle() + "x " + getContext().getString(R.string.route_detail_changes) + ")";
            trip_header_desc.setText(getDescription(route) + " " + desc);
        }
    }

    /**
     * The trip's start and stop names, as RouteResultsView shows them.
     */
    private String getDescription(Route route) {
        Direction direction = route.getTrip().getDirection();
        return direction.getFromLabel() + " - " + direction.getFromPlaceName();
    }

    private void addTransportItems(Vector<Integer> listType, Vector<String> listTypeNames) {
        // A null or empty type list adds nothing, and the final arrow cleanup is skipped as well.
        if (listType == null || listType.size() <= 0) {
            return;
        }
        for (int i = 0; i < listType.size(); i++) {
            final int T_WALK=-2;
            // Entries with type -2 get no icon.
            if (listType.get(i) == T_WALK){
                continue;
            }
            final int transportTypeIcon = TransportationTypeDao.getListIcon(listType.get(i));
            // getListIcon returns -1 for a type that has no icon, and that entry is skipped.
            if (transportTypeIcon == -1){
                continue; // no icon for this type
            }

            // Inflating with a null parent ignores the layout_* attributes on the item's root;
            // addView then gives it the grid's default layout params.
            final View transportItem = LayoutInflater.from(getContext()).inflate(R.layout.view_route_detail_header_transportation_item, null);
            transportItem.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
            final TextView trip_line_title = (TextView)transportItem.findViewById(R.id.trip_line_title);
            final ImageView trip_line_icon = (ImageView)transportItem.findViewById(R.id.trip_line_icon);
            final ImageView next = (ImageView)transportItem.findViewById(R.id.trip_detail_header_icons_next);// > schaltfläche bei mehreren Fahrzeugen
            trip_line_icon.setImageResource(transportTypeIcon);
            trip_line_title.setText(listTypeNames.get(i));
            trip_header_grid.addView(transportItem);

            // The arrow is shown on every entry except the last index in listType. For three
            // types, entries 0 and 1 get the arrow and entry 2 does not.
            if (i < listType.size()-1){
                next.setVisibility(View.VISIBLE);
            } else{
                next.setVisibility(View.GONE);
            }
        }
        // Entries left out at the end would leave the arrow on the last item shown.
        View last = trip_header_grid.getChildAt(trip_header_grid.getChildCount() - 1);
        // last is null when the grid has no children.
        if (last != null) {
            last.findViewById(R.id.trip_detail_header_icons_next).setVisibility(View.GONE);
        }
    }

    /**
     * Adds nothing beyond BaseRouteView's route callback.
     */
    public interface Callback extends BaseRouteView.RouteBaseViewCallback{}
}
