package at.mobility.ui.view.compound;

/**
 * Adds nothing to the base route callback; it serves as RouteResultsView's callback type.
 */
public interface RouteResultsView$Callback extends BaseRouteView.RouteBaseViewCallback {}
