/*
 * Passes a swipe-to-refresh gesture on a station detail view to that view's callback as
 * onRefreshRequested.
 */
package at.mobility.ui.view.compound;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class StationDetailView$LinesOnRefreshListener implements OnRefreshListener {
	final StationDetailView view;

	StationDetailView$LinesOnRefreshListener(StationDetailView view) {
		this.view = view;
	}

	@Override
	public void onRefresh() {
		view.callback.onRefreshRequested();
	}

}
