/*
 * Feeds two pages to a ViewPager: StationsFragment at position 0 and RouteFragment at position 1,
 * with titles taken from string resources. FragmentPagerAdapter calls getItem only when no
 * fragment for a position exists yet. findFragment rebuilds the tag FragmentPagerAdapter uses, so
 * the already attached fragment can be found.
 */
package at.mobility.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import at.mobility.ui.BasePresenterFragment;
import at.mobility.ui.fragment.RouteFragment;
import at.mobility.ui.fragment.StationsFragment;

import ch.swift.lilli.R;

public class MainAdapter extends FragmentPagerAdapter {

  /**
   * Used only to read the page title strings.
   */
  private Context context;

  public MainAdapter(FragmentManager fm, Context context) {
    super(fm);
    this.context = context;
  }

  @Override
  public Fragment getItem(int position) {
    return createFragment(position);
  }

  public BasePresenterFragment createFragment(int position) {
    BasePresenterFragment f;
    // Every position other than 1 gives a StationsFragment.
    switch (position) {
      case 1:
        f = new RouteFragment();
        break;
      case 0:
      default:
        f = new StationsFragment();
        break;
    }
    return f;
  }

  @Override
  public int getCount() {
    return 2;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    String menuLabel;
    switch (position) {
      case 1:
        menuLabel = context.getResources().getString(R.string.menu_route);
        break;
      case 0:
      default:
        menuLabel = context.getResources().getString(R.string.menu_stations);
        break;
    }
    return menuLabel;
  }

  // Looks up the fragment the FragmentPagerAdapter has attached for this position by its tag.
  public BasePresenterFragment findFragment(int position, ViewPager viewPager, FragmentManager fragmentManager) {
    // FragmentPagerAdapter's default getItemId returns the position, so position 1 with pager id P
    // looks up "android:switcher:P:1". The result is null if that page hasn't been attached yet.
    long itemId = this.getItemId(position);
    return (BasePresenterFragment) fragmentManager.findFragmentByTag(this.makeFragmentTag(viewPager.getId(), itemId));
  }

  /**
   * This must match FragmentPagerAdapter's internal tag format exactly. If it differs,
   * findFragment always returns null.
   */
  private String makeFragmentTag(int viewPagerId, long itemId) {
    // tag format used by FragmentPagerAdapter
    return "android:switcher:" + viewPagerId + ":" + itemId;
  }
}
