/*
 * Connects a StationDetailView's six view fields to children of a source view by id, and reads
 * three colours from resources into its int fields. bind finds each required view, casts it to the
 * field's type and assigns it, and a field description names the field if the view is missing. It
 * then resolves the colours through the source's context. unbind clears only the view fields.
 */
package at.mobility.ui.view.compound;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ch.swift.lilli.R;

public class StationDetailView$$ViewBinder<T extends StationDetailView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stationDetail_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.stationDetail_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.stationDetail_container_transportationTypes, "field 'containerTransportationTypes'");
    target.containerTransportationTypes = finder.castView(view, R.id.stationDetail_container_transportationTypes, "field 'containerTransportationTypes'");
    view = finder.findRequiredView(source, R.id.stationDetail_textView_lineNames, "field 'textViewLineNames'");
    target.textViewLineNames = finder.castView(view, R.id.stationDetail_textView_lineNames, "field 'textViewLineNames'");
    view = finder.findRequiredView(source, R.id.stationDetail_textView_distance, "field 'textViewDistance'");
    target.textViewDistance = finder.castView(view, R.id.stationDetail_textView_distance, "field 'textViewDistance'");
    view = finder.findRequiredView(source, R.id.stationDetail_swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.stationDetail_swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.stationDetail_recycleView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.stationDetail_recycleView, "field 'recyclerView'");
    // Colours are stored as plain int values at bind time, so a later change to the resources is
    // not seen until the next bind.
    Resources res = finder.getContext(source).getResources();
    target.colorPrimary = res.getColor(R.color.colorPrimary);
    target.colorGrey = res.getColor(R.color.grey_2);
    target.colorYellow = res.getColor(R.color.yellow);
  }

  /**
   * The colour ints are left as they are, since they hold no reference to any view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.containerTransportationTypes = null;
    target.textViewLineNames = null;
    target.textViewDistance = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
