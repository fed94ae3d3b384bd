package at.mobility.ui;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for UiModule.
 *
 * This class is an internal implementation detail used by Dagger to inject instances
 * of the given module. As such, it is only intended for use by other generated
 * code.
 */
public final class UiModule$$ModuleAdapter extends ModuleAdapter<UiModule> {
  /**
   * One members key per class in UiModule's injects list, in the same order. A class missing here
   * cannot be injected through this module.
   */
  private static final String[] INJECTS = { "members/at.mobility.ui.activity.LoginActivity", "members/at.mobility.ui.activity.LoginCreatedActivity", "members/at.mobility.ui.activity.MainActivity", "members/at.mobility.ui.fragment.RouteFragment", "members/at.mobility.ui.activity.RouteDetailActivity", "members/at.mobility.ui.activity.RouteResultsActivity", "members/at.mobility.ui.activity.MyRoutesActivity", "members/at.mobility.ui.fragment.StationsFragment", "members/at.mobility.ui.activity.AboutActivity", "members/at.mobility.ui.activity.IntroActivity", "members/at.mobility.ui.activity.StationDetailActivity", "members/at.mobility.ui.dialog.ImpressumDialog", "members/at.mobility.ui.dialog.AgbDialog", "members/at.mobility.ui.dialog.PrivacyPolicyDialog", "members/at.mobility.ui.activity.UserProfileActivity", "members/at.mobility.ui.activity.TicketActivity", "members/at.mobility.ui.fragment.TicketStep1Fragment", "members/at.mobility.ui.fragment.TicketStep2Fragment", "members/at.mobility.ui.fragment.TicketStep3Fragment", "members/at.mobility.ui.activity.TicketValActivity", };
  /**
   * Both are empty: UiModule includes no other modules and requests no static injection.
   */
  private static final Class<?>[] INCLUDES = {  };
  private static final Class<?>[] STATIC_INJECTIONS = {  };

  public UiModule$$ModuleAdapter() {
    // The complete flag set to false and the library flag set to true mirror UiModule's
    // annotation. Missing bindings may come from other modules, and unused ones are not reported.
    super(UiModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public UiModule newModule() {
    // UiModule has no provides methods, so the instance carries no state.
    return new UiModule();
  }
}
