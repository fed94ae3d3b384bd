/*
 * Saves and restores the view's passwordExpanded flag in a Bundle, wrapping the superclass state
 * as the parent entry so each layer unwraps only its own part.
 */
package at.mobility.ui.view.compound;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.Injector;

public class UserProfileView$$Icepick<T extends UserProfileView> extends Injector.View<T> {
  private static final Injector.Helper H = new Injector.Helper("at.mobility.ui.view.compound.UserProfileView$$Icepick.");

  @Override public Parcelable restore(T target, Parcelable state) {
    Bundle bundle = (Bundle) state;
    target.passwordExpanded = H.getBoolean(bundle, "statePasswordExpanded");
    // Read this layer's key first, then pass the unwrapped parent state up to the superclass.
    return super.restore(target, H.getParent(bundle));
  }

  @Override public Parcelable save(T target, Parcelable state) {
    Bundle bundle = H.putParent(super.save(target, state));
    H.putBoolean(bundle, "statePasswordExpanded", target.passwordExpanded);
    return bundle;
  }
}
