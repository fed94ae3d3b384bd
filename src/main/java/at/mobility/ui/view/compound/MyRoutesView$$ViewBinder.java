/*
 * Binds MyRoutesView's toolbar and RecyclerView fields from their required ids for ButterKnife;
 * unbind nulls both references.
 */
package at.mobility.ui.view.compound;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import ch.swift.lilli.R;

public class MyRoutesView$$ViewBinder<T extends MyRoutesView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myRoutes_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.myRoutes_toolbar, "field 'toolbar'");
    // The view with id myRoutes_recycleView is stored in the field recyclerView.
    view = finder.findRequiredView(source, R.id.myRoutes_recycleView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.myRoutes_recycleView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.recyclerView = null;
  }
}
