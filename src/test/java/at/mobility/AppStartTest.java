/*
 * Checks that Robolectric creates the manifest's application as an IMobilityApp, and that
 * MainActivity, once set up, shows exactly two tabs titled Stations and Route, in that order.
 */
package at.mobility;

import android.support.design.widget.TabLayout;

import at.mobility.ui.activity.MainActivity;

import ch.swift.lilli.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsOnMainActivityWithStationsAndRouteTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof IMobilityApp);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast fails with ClassCastException if main_tabs is not a TabLayout.
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.main_tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Stations", tabs.getTabAt(0).getText().toString());
        assertEquals("Route", tabs.getTabAt(1).getText().toString());
    }
}
