/*
 * Connects a RouteView to its layout. bind() looks up each view by id and stores it in the
 * target's matching field. It also attaches text watchers and click handlers that call the
 * target's methods, and loads three drawables. unbind() clears the view fields again. bind must
 * run before any of the target's fields or handlers are used, since until then they are null.
 */
package at.mobility.ui.view.compound;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import ch.swift.lilli.R;

/**
 * Binds RouteView's views, drawables, click and text-change handlers by resource id. Every view is
 * required, so a layout missing one of these ids makes binding fail.
 */
public class RouteView$$ViewBinder<T extends RouteView> implements ViewBinder<T> {
  /**
   * source is the object the views are searched in; finder supplies both the lookup and the
   * Context for resources.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The text names the field in the error raised when the id is missing. castView then casts the
    // view to the field's type, naming the field if that fails.
    view = finder.findRequiredView(source, R.id.trip_search_edittext_search, "field 'search'");
    target.search = finder.castView(view, R.id.trip_search_edittext_search, "field 'search'");
    view = finder.findRequiredView(source, R.id.trip_layout_search, "field 'containerRoutes'");
    target.containerRoutes = finder.castView(view, R.id.trip_layout_search, "field 'containerRoutes'");
    view = finder.findRequiredView(source, R.id.trip_container_search_results, "field 'containerSearchResults'");
    target.containerSearchResults = finder.castView(view, R.id.trip_container_search_results, "field 'containerSearchResults'");
    view = finder.findRequiredView(source, R.id.trip_search_results, "field 'stationsSearchResultList'");
    target.stationsSearchResultList = finder.castView(view, R.id.trip_search_results, "field 'stationsSearchResultList'");
    // This one view fills tvRouteFrom and also gets the watcher below, so each text change on it
    // reaches onFromChange.
    view = finder.findRequiredView(source, R.id.trip_search_start, "field 'tvRouteFrom' and method 'onFromChange'");
    target.tvRouteFrom = finder.castView(view, R.id.trip_search_start, "field 'tvRouteFrom'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Runs on every edit, before afterTextChanged, and passes the whole current text, not just
      // the change. The other two callbacks do nothing.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onFromChange(s);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    // Same pattern for the destination: it fills the tvRouteTo field, and each change is forwarded
    // to onToChange.
    view = finder.findRequiredView(source, R.id.trip_search_destination, "field 'tvRouteTo' and method 'onToChange'");
    target.tvRouteTo = finder.castView(view, R.id.trip_search_destination, "field 'tvRouteTo'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onToChange(s);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.trip_radio_time_dep, "field 'rbDepartureTime'");
    target.rbDepartureTime = finder.castView(view, R.id.trip_radio_time_dep, "field 'rbDepartureTime'");
    view = finder.findRequiredView(source, R.id.trip_radio_route_type_fastest, "field 'rbFastestPath'");
    target.rbFastestPath = finder.castView(view, R.id.trip_radio_route_type_fastest, "field 'rbFastestPath'");
    view = finder.findRequiredView(source, R.id.trip_date_value, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.trip_date_value, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.trip_time_value, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.trip_time_value, "field 'tvTime'");
    // The date and time layouts get only a click handler, no field.
    view = finder.findRequiredView(source, R.id.trip_date_layout, "method 'onDateClick'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.trip_time_layout, "method 'onTimeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTimeClick();
      }
    });
    // The search button's onSearchClick is debounced the same way.
    view = finder.findRequiredView(source, R.id.trip_btn_find, "method 'onSearchClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSearchClick();
      }
    });
    // The check_destination button calls onSwitchClick, and the check_start button below calls
    // onLocateClick.
    view = finder.findRequiredView(source, R.id.trip_btn_check_destination, "method 'onSwitchClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSwitchClick();
      }
    });
    view = finder.findRequiredView(source, R.id.trip_btn_check_start, "method 'onLocateClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onLocateClick();
      }
    });
    // Resources come from the finder's Context for the source, so the drawables match that
    // context's configuration.
    Resources res = finder.getContext(source).getResources();
    target.drawableBack = res.getDrawable(R.drawable.ic_search_back);
    target.drawableClose = res.getDrawable(R.drawable.ic_search_close);
    target.drawableMagnifier = res.getDrawable(R.drawable.ic_search_magnifyer);
  }

  /**
   * Clears only the view fields; the drawables and listeners stay.
   */
  @Override public void unbind(T target) {
    // After this, the target's view fields are null until bind runs again.
    target.search = null;
    target.containerRoutes = null;
    target.containerSearchResults = null;
    target.stationsSearchResultList = null;
    target.tvRouteFrom = null;
    target.tvRouteTo = null;
    target.rbDepartureTime = null;
    target.rbFastestPath = null;
    target.tvDate = null;
    target.tvTime = null;
  }
}
