/*
 * Creates PrivacyPolicyDialog objects for the Dagger 1 graph and performs their field injection.
 * Once attach has looked up both bindings, get constructs the dialog with its no-arg constructor
 * and calls injectMembers. That fills rxAmazon and then lets the BaseDialog binding fill
 * analytics.
 */
package at.mobility.ui.dialog;

import at.mobility.rx.RxAmazon;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PrivacyPolicyDialog$$InjectAdapter extends Binding<PrivacyPolicyDialog>
    implements Provider<PrivacyPolicyDialog>, MembersInjector<PrivacyPolicyDialog> {
  private Binding<RxAmazon> rxAmazon;
  private Binding<BaseDialog> supertype;

  public PrivacyPolicyDialog$$InjectAdapter() {
    super("at.mobility.ui.dialog.PrivacyPolicyDialog", "members/at.mobility.ui.dialog.PrivacyPolicyDialog", false, PrivacyPolicyDialog.class);
  }

  @Override
  public void attach(Linker linker) {
    rxAmazon = (Binding<RxAmazon>) linker.requestBinding("at.mobility.rx.RxAmazon", PrivacyPolicyDialog.class, getClass().getClassLoader());
    supertype = (Binding<BaseDialog>) linker.requestBinding("members/at.mobility.ui.dialog.BaseDialog", PrivacyPolicyDialog.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    injectMembers.add(rxAmazon);
    injectMembers.add(supertype);
  }

  @Override
  public PrivacyPolicyDialog get() {
    PrivacyPolicyDialog result = new PrivacyPolicyDialog();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PrivacyPolicyDialog object) {
    object.rxAmazon = rxAmazon.get();
    // Delegating to the superclass binding means this adapter never handles BaseDialog's fields
    // itself. Without this call, analytics would stay unset by this injection.
    supertype.injectMembers(object);
  }

}
