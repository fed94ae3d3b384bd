/*
 * Connects the saved-route row's two text views to a MyRoutesAdapter$ItemViewHolder. It also sends
 * debounced taps on the row container to the holder's onMyRouteClick. unbind clears the two fields
 * but leaves the listener in place.
 */
package at.mobility.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ch.swift.lilli.R;

public class MyRoutesAdapter$ItemViewHolder$$ViewBinder<T extends MyRoutesAdapter$ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the row has no view with this id, and the quoted text names the field. castView
    // checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.trip_histroy_dialog_start, "field 'trip_histroy_dialog_start'");
    target.trip_histroy_dialog_start = finder.castView(view, R.id.trip_histroy_dialog_start, "field 'trip_histroy_dialog_start'");
    view = finder.findRequiredView(source, R.id.trip_histroy_dialog_stop, "field 'trip_histroy_dialog_stop'");
    target.trip_histroy_dialog_stop = finder.castView(view, R.id.trip_histroy_dialog_stop, "field 'trip_histroy_dialog_stop'");
    // The clickable container gets a listener but no field. The text names the method for the
    // error message.
    view = finder.findRequiredView(source, R.id.route_seach_last_call, "method 'onMyRouteClick'");
    view.setOnClickListener(new MyRouteClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.trip_histroy_dialog_start = null;
    target.trip_histroy_dialog_stop = null;
  }

  /**
   * Drops a second tap that arrives before the first has been handled, then calls the holder's
   * handler.
   */
  static class MyRouteClickListener extends DebouncingOnClickListener {
    final MyRoutesAdapter$ItemViewHolder$$ViewBinder binder;

    final MyRoutesAdapter$ItemViewHolder holder;

    MyRouteClickListener(MyRoutesAdapter$ItemViewHolder$$ViewBinder binder, MyRoutesAdapter$ItemViewHolder holder) {
      this.binder = binder;
      this.holder = holder;
    }

    @Override public void doClick(View view) {
      holder.onMyRouteClick();
    }
  }
}
