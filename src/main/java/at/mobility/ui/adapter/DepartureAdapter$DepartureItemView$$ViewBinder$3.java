package at.mobility.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the departure-time area. It forwards to onDepartureAtClick, which does
 * nothing, so the tap is only consumed.
 */
class DepartureAdapter$DepartureItemView$$ViewBinder$3 extends DebouncingOnClickListener {
  final DepartureAdapter$DepartureItemView$$ViewBinder binder;

final DepartureAdapter$DepartureItemView itemView;

DepartureAdapter$DepartureItemView$$ViewBinder$3(DepartureAdapter$DepartureItemView$$ViewBinder binder, DepartureAdapter$DepartureItemView itemView) {
    this.binder = binder;
    this.itemView = itemView;
  }

@Override public void doClick(View view) {
    itemView.onDepartureAtClick();
  }
}
