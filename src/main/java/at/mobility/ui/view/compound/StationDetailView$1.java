package at.mobility.ui.view.compound;

import android.view.View;

/**
 * Toolbar navigation click that calls the callback's onNavigationClick with no arguments.
 */
class StationDetailView$1 implements View.OnClickListener {
	final StationDetailView view;

	StationDetailView$1(StationDetailView view) {
		this.view = view;
	}

	@Override
	public void onClick(View view) {
		this.view.callback.onNavigationClick();
	}

}
