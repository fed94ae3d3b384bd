package at.mobility.receiver;

import at.mobility.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<LocationProviderChangedReceiver>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Owning the dependency links between {@code LocationProviderChangedReceiver} and their
 * dependencies.</li>
 * <li>Being a {@code Provider<LocationProviderChangedReceiver>} to enable scoping and circular
 * reference breaking.</li>
 * <li>Being a {@code MembersBinding<LocationProviderChangedReceiver>} to inject members on
 * LocationProviderChangedReceiver. Note that this type implements {@code MembersInjector<LocationProviderChangedReceiver>} by
 * delegation. It is the linker's responsibility to prevent cycles in the object graph when
 * creating MembersInjectors.</li>
 * </ul>
 * This class is public because Dagger calls it. You should not have a direct dependency on this
 * type in your code.
 */
public final class LocationProviderChangedReceiver$$InjectAdapter extends Binding<LocationProviderChangedReceiver> implements Provider<LocationProviderChangedReceiver>, MembersInjector<LocationProviderChangedReceiver> {
  private Binding<Analytics> mAnalytics;

  public LocationProviderChangedReceiver$$InjectAdapter() {
    // The second key must match the INJECTS entry in ReceiverModule$$ModuleAdapter. NOT_SINGLETON
    // means get() builds a new receiver on every call.
    super("at.mobility.receiver.LocationProviderChangedReceiver", "members/at.mobility.receiver.LocationProviderChangedReceiver", NOT_SINGLETON, LocationProviderChangedReceiver.class);
  }

  /**
   * Links Binding with its dependencies.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key is the fully qualified name of Analytics, so renaming or moving that class requires
    // updating this string.
    mAnalytics = (Binding<Analytics>) linker.requestBinding("at.mobility.analytics.Analytics", LocationProviderChangedReceiver.class, getClass().getClassLoader());
  }

  /**
   * Adds dependencies to the specified set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only a members binding is listed because the receiver is built with its no-argument
    // constructor; getBindings stays untouched.
    injectMembersBindings.add(mAnalytics);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<LocationProviderChangedReceiver>}.
   */
  @Override
  public LocationProviderChangedReceiver get() {
    LocationProviderChangedReceiver result = new LocationProviderChangedReceiver();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the specified {@code receiver}.
   */
  @Override
  public void injectMembers(LocationProviderChangedReceiver receiver) {
    // attach must have run first; otherwise mAnalytics is null here and this throws
    // NullPointerException.
    receiver.mAnalytics = mAnalytics.get();
  }
}
