package at.mobility.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the row's end-station area. The debouncing base class drops a second click
 * that arrives right after the first.
 */
class DepartureAdapter$DepartureItemView$$ViewBinder$1 extends DebouncingOnClickListener {
  final DepartureAdapter$DepartureItemView$$ViewBinder binder;

final DepartureAdapter$DepartureItemView itemView;

DepartureAdapter$DepartureItemView$$ViewBinder$1(DepartureAdapter$DepartureItemView$$ViewBinder binder, DepartureAdapter$DepartureItemView itemView) {
    this.binder = binder;
    this.itemView = itemView;
  }

/**
 * Forwards to onItemClick on the holder this listener was created for.
 */
@Override public void doClick(View view) {
    itemView.onItemClick();
  }
}
