package at.mobility.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the favorite area. It forwards to onFavoriteClick, and the debouncing base
 * class drops rapid repeat clicks.
 */
class DepartureAdapter$DepartureItemView$$ViewBinder$2 extends DebouncingOnClickListener {
  final DepartureAdapter$DepartureItemView$$ViewBinder binder;

final DepartureAdapter$DepartureItemView itemView;

DepartureAdapter$DepartureItemView$$ViewBinder$2(DepartureAdapter$DepartureItemView$$ViewBinder binder, DepartureAdapter$DepartureItemView itemView) {
    this.binder = binder;
    this.itemView = itemView;
  }

@Override public void doClick(View view) {
    itemView.onFavoriteClick();
  }
}
