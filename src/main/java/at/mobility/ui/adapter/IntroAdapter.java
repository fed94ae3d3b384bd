/*
 * Supplies a fixed set of four intro pages to a ViewPager. Each page is inflated from a layout
 * chosen by its position, and the fourth one loads a web page into its WebView. The inflated view
 * itself serves as the page's key object.
 */
package at.mobility.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import ch.swift.lilli.R;

public class IntroAdapter extends PagerAdapter {

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    int layout = layoutForPage(position);

    View pageView = LayoutInflater.from(container.getContext()).inflate(layout, container, false);

    // Only the fourth layout has the WebView. The page reloads each time the pager recreates it.
    if (layout == R.layout.view_intro_4) {
      WebView webView = (WebView) pageView.findViewById(R.id.intro_webView);
      webView.loadUrl("http://app-info.example/mobile/app/impressum.html");
    }

    // PagerAdapter expects instantiateItem to add the view itself, which is why inflate used
    // attachToRoot false.
    container.addView(pageView);
    return pageView;
  }

  @Override
  public int getCount() {
    return 4;
  }

  @Override
  public boolean isViewFromObject(View view, Object obj) {
    // This works because instantiateItem returns the page view as its key.
    return view == obj;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  /**
   * Position 0, and any position outside 1..3, falls through to view_intro_1.
   */
  private int layoutForPage(int position) {
    int layout = R.layout.view_intro_1;
    switch (position) {
      case 1:
        layout = R.layout.view_intro_2;
        break;
      case 2:
        layout = R.layout.view_intro_3;
        break;
      case 3:
        layout = R.layout.view_intro_4;
        break;
      default:
        break;
    }
    return layout;
  }
}
