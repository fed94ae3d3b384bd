package at.mobility.receiver;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and plugin for this Module type.
 * This is an internal class responsible for creating injectable instances of the
 * {@code @Provide} methods defined in modules.
 * It also defines the entry-points into the graph that modules inject.
 */
public final class ReceiverModule$$ModuleAdapter extends ModuleAdapter<ReceiverModule> {
  private static final Class<?>[] INCLUDES = new Class<?>[0];

  /**
   * Each entry uses the members key form declared by the class's InjectAdapter; adding a class to
   * injects needs a matching entry here.
   */
  private static final String[] INJECTS = new String[] {
      "members/at.mobility.receiver.LocationProviderChangedReceiver",
  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[0];

  public ReceiverModule$$ModuleAdapter() {
    // The final false and true mirror complete = false and library = true on ReceiverModule.
    super(ReceiverModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public ReceiverModule newModule() {
    return new ReceiverModule();
  }
}
