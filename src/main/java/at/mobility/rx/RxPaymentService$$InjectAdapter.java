package at.mobility.rx;

import at.mobility.data.api.LovelyService;
import at.mobility.data.api.PaymentService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code @Inject} annotated constructors.
 *
 * This class is an internal implementation detail used by Dagger to inject instances
 * of the given class. As such, it is only intended for use by other generated
 * code.
 */
public final class RxPaymentService$$InjectAdapter extends Binding<RxPaymentService>
    implements Provider<RxPaymentService>, MembersInjector<RxPaymentService> {
  private Binding<LovelyService> lovelyService;
  private Binding<PaymentService> paymentService;

  public RxPaymentService$$InjectAdapter() {
    // The first key lets this adapter create RxPaymentService itself, not only fill fields of an
    // existing one. The false flag marks the binding as not a singleton, so each get() builds a
    // new instance.
    super("at.mobility.rx.RxPaymentService", "members/at.mobility.rx.RxPaymentService", false, RxPaymentService.class);
  }

  /** Used internally to link bindings/provider together. */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // These keys must match the fully qualified interface names, so moving or renaming
    // LovelyService or PaymentService means these strings must change too.
    lovelyService = (Binding<LovelyService>)linker.requestBinding("at.mobility.data.api.LovelyService", RxPaymentService.class, getClass().getClassLoader());
    paymentService = (Binding<PaymentService>)linker.requestBinding("at.mobility.data.api.PaymentService", RxPaymentService.class, getClass().getClassLoader());
  }

  /** Used internally to get dependencies. */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into the members set rather than the get set because they are injected into fields,
    // not passed to a constructor.
    injectMembersBindings.add(lovelyService);
    injectMembersBindings.add(paymentService);
  }

  /** Creates a new instance and injects its members. */
  @Override
  public RxPaymentService get() {
    // Both service fields are filled before the instance is returned, so callers never see it with
    // null services.
    RxPaymentService result = new RxPaymentService();
    injectMembers(result);
    return result;
  }

  /** Used internally to inject instances. */
  @Override
  public void injectMembers(RxPaymentService object) {
    // Valid only after attach has run; until then both bindings are null.
    object.lovelyService = lovelyService.get();
    object.paymentService = paymentService.get();
  }

}
