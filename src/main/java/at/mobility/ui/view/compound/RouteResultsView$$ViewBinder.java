/*
 * Connects a RouteResultsView's four view fields to the children of a source view by id, and
 * clears them again on unbind. bind looks up each required view, casts it to the field's type and
 * assigns it, passing a field description that names the field if the view is missing or has the
 * wrong type.
 */
package at.mobility.ui.view.compound;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ch.swift.lilli.R;

public class RouteResultsView$$ViewBinder<T extends RouteResultsView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.routeResults_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.routeResults_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.routeResults_textView_from, "field 'textViewFrom'");
    target.textViewFrom = finder.castView(view, R.id.routeResults_textView_from, "field 'textViewFrom'");
    view = finder.findRequiredView(source, R.id.routeResults_textView_to, "field 'textViewTo'");
    target.textViewTo = finder.castView(view, R.id.routeResults_textView_to, "field 'textViewTo'");
    view = finder.findRequiredView(source, R.id.routeResults_recycleView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.routeResults_recycleView, "field 'recyclerView'");
  }

  /**
   * Nulls the same four fields that bind set, so the target no longer holds these views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.textViewFrom = null;
    target.textViewTo = null;
    target.recyclerView = null;
  }
}
