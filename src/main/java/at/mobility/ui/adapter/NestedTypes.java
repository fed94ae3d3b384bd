package at.mobility.ui.adapter;

/**
 * The nested names callers use (SearchResultAdapter.Address, StationsAdapter.Callback ...) for the
 * top-level Outer$Inner classes of this package. A class nested in the outer class itself would
 * have the binary name Outer$Inner too, so each outer class implements one of these interfaces and
 * inherits the names from it.
 */
public interface NestedTypes {

    interface OfSearchResultAdapter {
        class Address extends SearchResultAdapter$Address {}

        interface Callback extends SearchResultAdapter$Callback {}
    }

    interface OfStationsAdapter {
        interface Callback extends StationsAdapter$Callback {}
    }

    interface OfMyRoutesAdapter {
        interface Callback extends MyRoutesAdapter$Callback {}
    }
}
