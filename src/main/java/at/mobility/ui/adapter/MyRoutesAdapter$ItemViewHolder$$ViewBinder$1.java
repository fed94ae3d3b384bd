package at.mobility.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for a saved-route row. It forwards to onMyRouteClick and ignores rapid repeat
 * clicks.
 */
class MyRoutesAdapter$ItemViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
  final MyRoutesAdapter$ItemViewHolder$$ViewBinder binder;

final MyRoutesAdapter$ItemViewHolder holder;

MyRoutesAdapter$ItemViewHolder$$ViewBinder$1(MyRoutesAdapter$ItemViewHolder$$ViewBinder binder, MyRoutesAdapter$ItemViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

@Override public void doClick(View view) {
    holder.onMyRouteClick();
  }
}
