/*
 * Binds RouteDetailView's toolbar, header text views, icon grid and trip list from their required
 * ids for ButterKnife. unbind nulls all six references.
 */
package at.mobility.ui.view.compound;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import ch.swift.lilli.R;

public class RouteDetailView$$ViewBinder<T extends RouteDetailView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.routeDetail_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.routeDetail_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.trip_header_time, "field 'trip_header_time'");
    target.trip_header_time = finder.castView(view, R.id.trip_header_time, "field 'trip_header_time'");
    view = finder.findRequiredView(source, R.id.trip_header_date, "field 'trip_header_date'");
    target.trip_header_date = finder.castView(view, R.id.trip_header_date, "field 'trip_header_date'");
    // trip_header_grid is cast to a ViewGroup because RouteDetailView adds one inflated item to it
    // per transport type.
    view = finder.findRequiredView(source, R.id.trip_header_grid, "field 'trip_header_grid'");
    target.trip_header_grid = finder.castView(view, R.id.trip_header_grid, "field 'trip_header_grid'");
    view = finder.findRequiredView(source, R.id.trip_header_desc, "field 'trip_header_desc'");
    target.trip_header_desc = finder.castView(view, R.id.trip_header_desc, "field 'trip_header_desc'");
    view = finder.findRequiredView(source, R.id.trip_listview, "field 'trip_listview'");
    target.trip_listview = finder.castView(view, R.id.trip_listview, "field 'trip_listview'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.trip_header_time = null;
    target.trip_header_date = null;
    target.trip_header_grid = null;
    target.trip_header_desc = null;
    target.trip_listview = null;
  }
}
