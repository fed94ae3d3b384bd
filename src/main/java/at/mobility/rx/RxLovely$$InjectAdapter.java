/*
 * Builds RxLovely for the dependency graph by calling its no-argument constructor and then
 * assigning its three injected fields: context, lovelyService and rxGoogle. The linker must call
 * attach before get or injectMembers, because the three binding fields stay null until then.
 * getDependencies reports all three as members-injection dependencies, since none of them reaches
 * the constructor.
 */
package at.mobility.rx;

import android.content.Context;

import at.mobility.data.api.LovelyService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.MembersInjector} implementation for {@code at.mobility.rx.RxLovely}.
 */
public final class RxLovely$$InjectAdapter extends Binding<RxLovely> implements Provider<RxLovely>, MembersInjector<RxLovely> {
  /**
   * Each of these three fields holds the resolved binding for one injected field of RxLovely and
   * is filled only by attach.
   */
  private Binding<Context> contextBinding;
  private Binding<LovelyService> lovelyServiceBinding;
  private Binding<RxGoogle> rxGoogleBinding;

  public RxLovely$$InjectAdapter() {
    // The third argument marks the binding as not a singleton, so every get call constructs a
    // fresh RxLovely.
    super("at.mobility.rx.RxLovely", "members/at.mobility.rx.RxLovely", false, RxLovely.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Bindings are requested by their key string, and RxLovely.class is passed as the class that
    // requires them.
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", RxLovely.class, getClass().getClassLoader());
    lovelyServiceBinding = (Binding<LovelyService>) linker.requestBinding("at.mobility.data.api.LovelyService", RxLovely.class, getClass().getClassLoader());
    rxGoogleBinding = (Binding<RxGoogle>) linker.requestBinding("at.mobility.rx.RxGoogle", RxLovely.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect dependencies for an injected class.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The bindings go into the members-injection set rather than getBindings because they are
    // assigned to fields after construction.
    injectMembersBindings.add(contextBinding);
    injectMembersBindings.add(lovelyServiceBinding);
    injectMembersBindings.add(rxGoogleBinding);
  }

  @Override
  public RxLovely get() {
    RxLovely result = new RxLovely();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RxLovely object) {
    // Each get call on a binding resolves the value at injection time.
    object.context = contextBinding.get();
    object.lovelyService = lovelyServiceBinding.get();
    object.rxGoogle = rxGoogleBinding.get();
  }

}
