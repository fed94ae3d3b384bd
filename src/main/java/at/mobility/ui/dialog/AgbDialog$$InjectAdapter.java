/*
 * Supplies AgbDialog objects to the Dagger 1 object graph and fills their fields. attach resolves
 * the RxAmazon binding and the BaseDialog members binding. After that, get builds a dialog with
 * the no-arg constructor, and injectMembers sets rxAmazon and then delegates to the BaseDialog
 * binding for analytics.
 */
package at.mobility.ui.dialog;

import at.mobility.rx.RxAmazon;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AgbDialog$$InjectAdapter extends Binding<AgbDialog>
    implements Provider<AgbDialog>, MembersInjector<AgbDialog> {
  private Binding<RxAmazon> rxAmazon;
  private Binding<BaseDialog> supertype;

  public AgbDialog$$InjectAdapter() {
    // These are the keys for providing and for member injection. The false flag marks the binding
    // as not a singleton, so each get returns a new dialog.
    super("at.mobility.ui.dialog.AgbDialog", "members/at.mobility.ui.dialog.AgbDialog", false, AgbDialog.class);
  }

  @Override
  public void attach(Linker linker) {
    rxAmazon = (Binding<RxAmazon>) linker.requestBinding("at.mobility.rx.RxAmazon", AgbDialog.class, getClass().getClassLoader());
    supertype = (Binding<BaseDialog>) linker.requestBinding("members/at.mobility.ui.dialog.BaseDialog", AgbDialog.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    injectMembers.add(rxAmazon);
    injectMembers.add(supertype);
  }

  @Override
  public AgbDialog get() {
    AgbDialog result = new AgbDialog();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AgbDialog object) {
    object.rxAmazon = rxAmazon.get();
    supertype.injectMembers(object);
  }

}
