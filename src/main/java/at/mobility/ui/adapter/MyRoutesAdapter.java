/*
 * Lists saved directions in a RecyclerView, using the list handed to the constructor. Each row
 * shows two texts from its Direction and keeps that Direction as its tag. The holder turns a tap
 * into Callback.onRouteSelected through getDirection and the package-private callback field.
 */
package at.mobility.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.mobility.data.realm.model.Direction;

import ch.swift.lilli.R;

import java.util.List;

public class MyRoutesAdapter extends RecyclerView.Adapter<MyRoutesAdapter$ItemViewHolder> {

    /**
     * This is the caller's list, kept by reference. getItemCount reads its size on every call.
     */
    private List<Direction> directions;
    MyRoutesAdapter.Callback callback;

    public MyRoutesAdapter(MyRoutesAdapter.Callback callback, List<Direction> directions) {
        this.callback = callback;
        this.directions = directions;
    }

    @Override
    public MyRoutesAdapter$ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MyRoutesAdapter$ItemViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public MyRoutesAdapter$ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.view_my_routes_item, parent, false);
        return new MyRoutesAdapter$ItemViewHolder(this, view);
    }

    public void bindItemViewHolder(MyRoutesAdapter$ItemViewHolder holder, int position) {
        Direction direction = directions.get(position);
        // Both texts come from the Direction's "from" fields: getFromLabel and getFromPlaceName.
        holder.trip_histroy_dialog_start.setText(direction.getFromLabel());
        holder.trip_histroy_dialog_stop.setText(direction.getFromPlaceName());

        // Stores the bound Direction on the row view as its tag.
        holder.itemView.setTag(direction);
    }

    @Override public int getItemCount() {
        return directions.size();
    }

    /**
     * Used by the holder's click handler. Under the List contract, a position outside the list,
     * such as RecyclerView.NO_POSITION (-1), throws IndexOutOfBoundsException.
     */
    public Direction getDirection(int position) {
        return directions.get(position);
    }

    /**
     * The argument is Direction.getId() of the tapped row.
     */
    public interface Callback {
            void onRouteSelected(String directionId);
        }
}
