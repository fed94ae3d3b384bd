/*
 * Saves and restores TicketStep2View's chosen expiry date and card type when view state is saved.
 * save stacks the parent's state first and then writes both values. restore reads them back by the
 * same keys and passes the nested parent state to the superclass.
 */
package at.mobility.ui.view.compound;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.Injector;

import org.threeten.bp.LocalDate;

public class TicketStep2View$$Icepick<T extends at.mobility.ui.view.compound.TicketStep2View> extends Injector.View<T> {
  private static final Injector.Helper H = new Injector.Helper("at.mobility.ui.view.compound.TicketStep2View$$Icepick.");

  @Override public Parcelable restore(T target, Parcelable state) {
    Bundle bundle = (Bundle) state;
    target.validUntil = (LocalDate) H.getSerializable(bundle, "validUntil");
    // The card type lives under the key "type", not its field name, so save and restore must keep
    // that key in step.
    target.cardType = H.getString(bundle, "type");
    return super.restore(target, H.getParent(bundle));
  }

  @Override public Parcelable save(T target, Parcelable state) {
    Bundle bundle = H.putParent(super.save(target, state));
    H.putSerializable(bundle, "validUntil", target.validUntil);
    H.putString(bundle, "type", target.cardType);
    return bundle;
  }
}
