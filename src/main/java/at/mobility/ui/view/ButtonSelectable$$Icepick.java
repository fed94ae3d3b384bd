/*
 * Saves and restores the selected flag of a ButtonSelectable through a Bundle that also carries
 * the superclass view state, so restore unwraps the two layers in the reverse order that save
 * wrapped them.
 */
package at.mobility.ui.view;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.Injector;

public class ButtonSelectable$$Icepick<T extends ButtonSelectable> extends Injector.View<T> {
    private static final Injector.Helper h = new Injector.Helper("at.mobility.ui.view.ButtonSelectable$$Icepick.");
    @Override public Parcelable restore(T target, Parcelable state) {
        Bundle bundle = (Bundle) state;
        target.selected = h.getBoolean(bundle, "selected");
        // The parent state is taken back out of the bundle before it goes up, since save stored it
        // there.
        return super.restore(target, h.getParent(bundle));
    }

    @Override public Parcelable save(T target, Parcelable state) {
        Bundle bundle = h.putParent(super.save(target, state));
        h.putBoolean(bundle, "selected", target.selected);
        return bundle;
    }
}
