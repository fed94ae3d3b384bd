/*
 * Turns a click on a transportation-type icon into a callback call with the Integer tag stored on
 * the icon under R.id.transportation_type. The tag must be set before any click, because a null
 * tag fails when it is unboxed.
 */
package at.mobility.ui.view.compound;

import android.view.View;

import ch.swift.lilli.R;

class StationDetailView$TransportationTypeOnClickListener implements View.OnClickListener {
	final StationDetailView view;

	StationDetailView$TransportationTypeOnClickListener(StationDetailView view) {
		this.view = view;
	}

	@Override
	public void onClick(View view) {
		this.view.callback.onTransportationTypeClick((Integer) view.getTag(R.id.transportation_type));
	}

}
