package at.mobility.rx;

import at.mobility.data.api.AmazonService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<RxAmazon>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Owning the dependency links between {@code RxAmazon} and their
 * dependencies.</li>
 * <li>Being a {@code Provider<RxAmazon>} to enable scoping and circular
 * reference breaking.</li>
 * <li>Being a {@code MembersBinding<RxAmazon>} to inject members on
 * RxAmazon. Note that this type implements {@code MembersInjector<RxAmazon>} by
 * delegation. It is the linker's responsibility to prevent cycles in the object graph when
 * creating MembersInjectors.</li>
 * </ul>
 * This class is public because Dagger calls it. You should not have a direct dependency on this
 * type in your code.
 */
public final class RxAmazon$$InjectAdapter extends Binding<RxAmazon> implements Provider<RxAmazon>, MembersInjector<RxAmazon> {
  private Binding<AmazonService> mAmazonService;

  public RxAmazon$$InjectAdapter() {
    // NOT_SINGLETON: every get() yields a new RxAmazon.
    super("at.mobility.rx.RxAmazon", "members/at.mobility.rx.RxAmazon", NOT_SINGLETON, RxAmazon.class);
  }

  /**
   * Links Binding with its dependencies.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key is the fully qualified AmazonService name and must change if that class moves.
    mAmazonService = (Binding<AmazonService>) linker.requestBinding("at.mobility.data.api.AmazonService", RxAmazon.class, getClass().getClassLoader());
  }

  /**
   * Adds dependencies to the specified set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Field injection only, so the binding goes in injectMembersBindings.
    injectMembersBindings.add(mAmazonService);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<RxAmazon>}.
   */
  @Override
  public RxAmazon get() {
    RxAmazon result = new RxAmazon();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the specified {@code amazon}.
   */
  @Override
  public void injectMembers(RxAmazon amazon) {
    // Valid only after attach; before that mAmazonService is null.
    amazon.amazonService = mAmazonService.get();
  }
}
