/*
 * Connects the departure row's views to a DepartureAdapter$DepartureItemView and sends taps on
 * three of its containers to that holder. bind looks up eight views by resource id, casts each one
 * and stores it in the holder's package-private field. It then puts a debounced click listener on
 * each of three container views, and each listener calls one holder method. bind must run before
 * the holder reads any of those fields. unbind clears the fields but leaves the listeners
 * attached.
 */
package at.mobility.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ch.swift.lilli.R;

public class DepartureAdapter$DepartureItemView$$ViewBinder<T extends DepartureAdapter$DepartureItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the inflated row has no view with this id, and the quoted text
    // names the field in that error. castView then casts the view to the field's declared type and
    // reports a mismatch the same way.
    view = finder.findRequiredView(source, R.id.departureItem_textView_lineName, "field 'textViewLineName'");
    target.textViewLineName = finder.castView(view, R.id.departureItem_textView_lineName, "field 'textViewLineName'");
    view = finder.findRequiredView(source, R.id.departureItem_imageView_transportationType, "field 'imageViewTransportationType'");
    target.imageViewTransportationType = finder.castView(view, R.id.departureItem_imageView_transportationType, "field 'imageViewTransportationType'");
    view = finder.findRequiredView(source, R.id.departureItem_textView_direction, "field 'textViewDirection'");
    target.textViewDirection = finder.castView(view, R.id.departureItem_textView_direction, "field 'textViewDirection'");
    view = finder.findRequiredView(source, R.id.departureItem_textView_availableChanges, "field 'textViewAvailableChanges'");
    target.textViewAvailableChanges = finder.castView(view, R.id.departureItem_textView_availableChanges, "field 'textViewAvailableChanges'");
    view = finder.findRequiredView(source, R.id.departureItem_textView_delay, "field 'textViewDelay'");
    target.textViewDelay = finder.castView(view, R.id.departureItem_textView_delay, "field 'textViewDelay'");
    view = finder.findRequiredView(source, R.id.departureItem_imageView_live, "field 'imageViewLive'");
    target.imageViewLive = finder.castView(view, R.id.departureItem_imageView_live, "field 'imageViewLive'");
    view = finder.findRequiredView(source, R.id.departureItem_textView_departureAt, "field 'textViewDepartureAt'");
    target.textViewDepartureAt = finder.castView(view, R.id.departureItem_textView_departureAt, "field 'textViewDepartureAt'");
    view = finder.findRequiredView(source, R.id.departureItem_imageView_favorite, "field 'imageViewFavorite'");
    target.imageViewFavorite = finder.castView(view, R.id.departureItem_imageView_favorite, "field 'imageViewFavorite'");
    // The three containers get a listener but no field, so the text names the method instead. A
    // layout without one of these ids fails at bind time, not at the first tap.
    view = finder.findRequiredView(source, R.id.departureItem_container_endStation, "method 'onItemClick'");
    view.setOnClickListener(new EndStationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.departureItem_container_favorite, "method 'onFavoriteClick'");
    view.setOnClickListener(new FavoriteClickListener(this, target));
    view = finder.findRequiredView(source, R.id.departureItem_container_departureAt, "method 'onDepartureAtClick'");
    view.setOnClickListener(new DepartureAtClickListener(this, target));
  }

  /**
   * Only the eight view fields are set to null. The click listeners stay on the views and still
   * hold a reference to target.
   */
  @Override public void unbind(T target) {
    target.textViewLineName = null;
    target.imageViewTransportationType = null;
    target.textViewDirection = null;
    target.textViewAvailableChanges = null;
    target.textViewDelay = null;
    target.imageViewLive = null;
    target.textViewDepartureAt = null;
    target.imageViewFavorite = null;
  }

  /**
   * DebouncingOnClickListener drops a second tap that arrives before the first has been handled.
   * doClick is then the only place where the holder's onItemClick runs.
   */
  static class EndStationClickListener extends DebouncingOnClickListener {
    final DepartureAdapter$DepartureItemView$$ViewBinder binder;

    final DepartureAdapter$DepartureItemView itemView;

    EndStationClickListener(DepartureAdapter$DepartureItemView$$ViewBinder binder, DepartureAdapter$DepartureItemView itemView) {
      this.binder = binder;
      this.itemView = itemView;
    }

    @Override public void doClick(View view) {
      itemView.onItemClick();
    }
  }

  /**
   * Same pattern as above, routing the favorite container's taps to onFavoriteClick.
   */
  static class FavoriteClickListener extends DebouncingOnClickListener {
    final DepartureAdapter$DepartureItemView$$ViewBinder binder;

    final DepartureAdapter$DepartureItemView itemView;

    FavoriteClickListener(DepartureAdapter$DepartureItemView$$ViewBinder binder, DepartureAdapter$DepartureItemView itemView) {
      this.binder = binder;
      this.itemView = itemView;
    }

    @Override public void doClick(View view) {
      itemView.onFavoriteClick();
    }
  }

  /**
   * Routes the departure time container's taps to onDepartureAtClick.
   */
  static class DepartureAtClickListener extends DebouncingOnClickListener {
    final DepartureAdapter$DepartureItemView$$ViewBinder binder;

    final DepartureAdapter$DepartureItemView itemView;

    DepartureAtClickListener(DepartureAdapter$DepartureItemView$$ViewBinder binder, DepartureAdapter$DepartureItemView itemView) {
      this.binder = binder;
      this.itemView = itemView;
    }

    @Override public void doClick(View view) {
      itemView.onDepartureAtClick();
    }
  }
}
