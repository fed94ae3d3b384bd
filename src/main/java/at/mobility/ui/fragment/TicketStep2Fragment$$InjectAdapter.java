/*
 * Dagger binding that builds TicketStep2Fragment instances and injects their fields. attach must
 * run first to look up the RxPaymentService binding and the field injector of
 * BasePresenterFragment. get then calls the no-argument constructor and runs injectMembers, which
 * sets rxPaymentService before passing the instance on for the superclass fields.
 */
package at.mobility.ui.fragment;

import at.mobility.rx.RxPaymentService;
import at.mobility.ui.BasePresenterFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link TicketStep2Fragment} instances and injects their fields.
 */
public final class TicketStep2Fragment$$InjectAdapter extends Binding<TicketStep2Fragment>
    implements MembersInjector<TicketStep2Fragment>, Provider<TicketStep2Fragment> {
  private Binding<RxPaymentService> rxPaymentServiceBinding;
  private Binding<BasePresenterFragment> baseFragmentBinding;

  public TicketStep2Fragment$$InjectAdapter() {
    super("at.mobility.ui.fragment.TicketStep2Fragment", "members/at.mobility.ui.fragment.TicketStep2Fragment", false,
        TicketStep2Fragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    rxPaymentServiceBinding = (Binding<RxPaymentService>) linker.requestBinding("at.mobility.rx.RxPaymentService", TicketStep2Fragment.class,
        getClass().getClassLoader());
    // The "members/" key requests only field injection for the superclass, not construction.
    baseFragmentBinding = (Binding<BasePresenterFragment>) linker.requestBinding("members/at.mobility.ui.BasePresenterFragment", TicketStep2Fragment.class,
        getClass().getClassLoader(), false, true);
  }

  /**
   * Both bindings are field dependencies, and getBindings stays empty because the constructor
   * takes no arguments.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(rxPaymentServiceBinding);
    injectMembersBindings.add(baseFragmentBinding);
  }

  @Override public TicketStep2Fragment get() {
    TicketStep2Fragment result = new TicketStep2Fragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(TicketStep2Fragment object) {
    object.rxPaymentService = rxPaymentServiceBinding.get();
    baseFragmentBinding.injectMembers(object);
  }
}
