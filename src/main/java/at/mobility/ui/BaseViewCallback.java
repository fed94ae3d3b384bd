/*
 * Declares the calls every compound view may make on its presenter; navigateBack is the only
 * method a presenter must implement.
 */
package at.mobility.ui;

/**
 * What every compound view may ask of its presenter (BasePresenterActivity or
 * BasePresenterFragment).
 */
public interface BaseViewCallback {

    /**
     * Leaves the screen without asking the view's canGoBack first.
     */
    void navigateBack();

    /**
     * The toolbar's up arrow; it leaves the screen like navigateBack.
     */
    default void onNavigationClick() {
        // Default body, so a presenter need not override it.
        navigateBack();
    }
}
