/*
 * Wires a StationsView to its inflated layout. bind looks up each required child view by id in
 * source and casts it into the matching field of target. It also attaches click handlers for the
 * nearby and favorites buttons and loads four search drawables from the resources of the source's
 * context. unbind undoes only the view part: it nulls the eight view fields and leaves the
 * drawables in place.
 */
package at.mobility.ui.view.compound;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import ch.swift.lilli.R;

/**
 * The type bound lets one binder serve StationsView and any subclass, because it touches only
 * fields declared in StationsView.
 */
public class StationsView$$ViewBinder<T extends StationsView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing, and the
    // description string names the field in that failure; castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.stations_swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.stations_swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.stations_list, "field 'stationsList'");
    target.stationsList = finder.castView(view, R.id.stations_list, "field 'stationsList'");
    view = finder.findRequiredView(source, R.id.stations_button_nearBy, "field 'nearbyButton' and method 'onClickNearBy'");
    target.nearbyButton = finder.castView(view, R.id.stations_button_nearBy, "field 'nearbyButton'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap calls onClickNearBy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickNearBy();
      }
    });
    view = finder.findRequiredView(source, R.id.stations_button_favorites, "field 'favoritesButton' and method 'onClickFavorites'");
    target.favoritesButton = finder.castView(view, R.id.stations_button_favorites, "field 'favoritesButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickFavorites();
      }
    });
    view = finder.findRequiredView(source, R.id.stations_container_stations, "field 'containerStations'");
    target.containerStations = finder.castView(view, R.id.stations_container_stations, "field 'containerStations'");
    view = finder.findRequiredView(source, R.id.stations_container_search_results, "field 'containerSearchResults'");
    target.containerSearchResults = finder.castView(view, R.id.stations_container_search_results, "field 'containerSearchResults'");
    view = finder.findRequiredView(source, R.id.stations_edittext_search, "field 'search'");
    target.search = finder.castView(view, R.id.stations_edittext_search, "field 'search'");
    view = finder.findRequiredView(source, R.id.stations_search_results, "field 'stationsSearchResultList'");
    target.stationsSearchResultList = finder.castView(view, R.id.stations_search_results, "field 'stationsSearchResultList'");
    // The drawables are resolved through the context of source, so that context's configuration
    // decides which resource variant is loaded.
    Resources res = finder.getContext(source).getResources();
    target.drawableMagnifier = res.getDrawable(R.drawable.ic_search_magnifyer);
    target.drawableBack = res.getDrawable(R.drawable.ic_search_back);
    target.drawableClose = res.getDrawable(R.drawable.ic_search_close);
    target.drawableLocateMe = res.getDrawable(R.drawable.ic_search_locateme);
  }

  /**
   * Clearing the view fields keeps target from holding the old view tree; the drawable fields are
   * not reset here.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.stationsList = null;
    target.nearbyButton = null;
    target.favoritesButton = null;
    target.containerStations = null;
    target.containerSearchResults = null;
    target.search = null;
    target.stationsSearchResultList = null;
  }
}
