package at.mobility.ui.adapter;

/**
 * The argument is Direction.getId() of the tapped row, whatever the parameter's name says.
 */
public interface MyRoutesAdapter$Callback {
        void onRouteSelected(String hashCode);
    }
