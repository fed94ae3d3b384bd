/*
 * Builds ImpressumDialog objects and injects their fields for the Dagger 1 graph. attach must run
 * first: it resolves the RxAmazon binding and the members-only binding for BaseDialog.
 * injectMembers then assigns rxAmazon and passes the same object to the BaseDialog binding, which
 * sets analytics.
 */
package at.mobility.ui.dialog;

import at.mobility.rx.RxAmazon;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ImpressumDialog$$InjectAdapter extends Binding<ImpressumDialog>
    implements Provider<ImpressumDialog>, MembersInjector<ImpressumDialog> {
  private Binding<RxAmazon> rxAmazon;
  private Binding<BaseDialog> supertype;

  public ImpressumDialog$$InjectAdapter() {
    super("at.mobility.ui.dialog.ImpressumDialog", "members/at.mobility.ui.dialog.ImpressumDialog", false, ImpressumDialog.class);
  }

  @Override
  public void attach(Linker linker) {
    rxAmazon = (Binding<RxAmazon>) linker.requestBinding("at.mobility.rx.RxAmazon", ImpressumDialog.class, getClass().getClassLoader());
    // The trailing false and true request a library binding that need not have injections of its
    // own. It is used here only to inject the superclass fields.
    supertype = (Binding<BaseDialog>) linker.requestBinding("members/at.mobility.ui.dialog.BaseDialog", ImpressumDialog.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    injectMembers.add(rxAmazon);
    injectMembers.add(supertype);
  }

  @Override
  public ImpressumDialog get() {
    ImpressumDialog result = new ImpressumDialog();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ImpressumDialog object) {
    object.rxAmazon = rxAmazon.get();
    supertype.injectMembers(object);
  }

}
