/*
 * Holds one saved-route row's start and stop text views. A tap looks up the row's Direction
 * through the adapter and reports its id through the adapter's callback.
 */
package at.mobility.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import at.mobility.data.realm.model.Direction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.swift.lilli.R;

public class MyRoutesAdapter$ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.trip_histroy_dialog_start) TextView trip_histroy_dialog_start;
        @Bind(R.id.trip_histroy_dialog_stop) TextView trip_histroy_dialog_stop;

        final MyRoutesAdapter adapter;

        public MyRoutesAdapter$ItemViewHolder(MyRoutesAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.route_seach_last_call) void onMyRouteClick() {
            // Uses the current adapter position as the index into the adapter's directions list.
            Direction direction = adapter.getDirection(getAdapterPosition());
            adapter.callback.onRouteSelected(direction.getId());
        }
    }
