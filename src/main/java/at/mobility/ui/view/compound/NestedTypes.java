package at.mobility.ui.view.compound;

/**
 * The nested names callers use (TicketValView.Callback ...) for the top-level Outer$Inner classes
 * of this package; see at.mobility.ui.adapter.NestedTypes.
 */
public interface NestedTypes {

    interface OfRouteResultsView {
        interface Callback extends RouteResultsView$Callback {}
    }

    interface OfStationDetailView {
        interface Callback extends StationDetailView$Callback {}
    }

    interface OfTicketStep2View {
        interface Callback extends TicketStep2View$Callback {}
    }

    interface OfTicketValView {
        interface Callback extends TicketValView$Callback {}
    }
}
