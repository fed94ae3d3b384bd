/*
 * Dagger binding that builds IMobilityApp with its no-arg constructor and then fills its
 * realmProvider field from the object graph. attach must run before get or injectMembers, because
 * it resolves the RealmProvider binding that both of them read. getDependencies reports that
 * binding as a members-injection dependency, not a constructor one.
 */
package at.mobility;

import at.mobility.data.realm.RealmProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding that creates {@link IMobilityApp} instances with their no-arg constructor and sets
 * their {@code @Inject} fields.
 */
public final class IMobilityApp$$InjectAdapter
    extends Binding<IMobilityApp> implements MembersInjector<IMobilityApp>, Provider<IMobilityApp> {
  private Binding<RealmProvider> realmProviderBinding;

  public IMobilityApp$$InjectAdapter() {
    super("at.mobility.IMobilityApp", "members/at.mobility.IMobilityApp", false, IMobilityApp.class);

  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Looks up the binding by its fully qualified type key and records IMobilityApp as the class
    // that needs it.
    realmProviderBinding = (Binding<RealmProvider>) linker.requestBinding("at.mobility.data.realm.RealmProvider", IMobilityApp.class,
        getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(realmProviderBinding);
  }

  @Override
  public IMobilityApp get() {
    IMobilityApp result = new IMobilityApp();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(IMobilityApp object) {
    // This field write is the only member injection; get relies on it after constructing the
    // instance.
    object.realmProvider = realmProviderBinding.get();
  }
}
