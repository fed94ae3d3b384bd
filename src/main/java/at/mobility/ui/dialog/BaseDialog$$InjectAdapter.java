/*
 * Injects the Analytics field of BaseDialog and can also build a plain BaseDialog. Subclass
 * adapters reach it through its members/ key to fill the inherited field.
 */
package at.mobility.ui.dialog;

import at.mobility.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BaseDialog$$InjectAdapter extends Binding<BaseDialog>
    implements Provider<BaseDialog>, MembersInjector<BaseDialog> {
  private Binding<Analytics> analytics;

  public BaseDialog$$InjectAdapter() {
    super("at.mobility.ui.dialog.BaseDialog", "members/at.mobility.ui.dialog.BaseDialog", false, BaseDialog.class);
  }

  @Override
  public void attach(Linker linker) {
    analytics = (Binding<Analytics>) linker.requestBinding("at.mobility.analytics.Analytics", BaseDialog.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    // Analytics is a field dependency, so it goes in the injectMembers set. The get set stays
    // empty because construction takes no arguments.
    injectMembers.add(analytics);
  }

  @Override
  public BaseDialog get() {
    BaseDialog result = new BaseDialog();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BaseDialog object) {
    object.analytics = analytics.get();
  }

}
