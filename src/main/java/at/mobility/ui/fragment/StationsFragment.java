/*
 * Presents stations in two modes, nearby stations from the latest station search or favorite
 * stations, and keeps them current while the fragment is resumed. Station data is read from Realm,
 * which is opened in onCreate and closed in onDestroy. Fresh results are fetched through RxLovely
 * by a selected address or, without one, by the last device location. A nearby fetch reports a
 * search id, which is stored in stationSearchId and then used to read that search's stations from
 * Realm; both kinds of fetch also report updated station ids, which only ask the view to refresh.
 * A 60 second timer and the refresh callback both run refresh, which restarts the timer, so a
 * manual refresh pushes the next automatic one back.
 */
package at.mobility.ui.fragment;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import at.mobility.analytics.Analytics;
import at.mobility.data.realm.RealmProvider;
import at.mobility.data.realm.model.Line;
import at.mobility.data.realm.model.LineDao;
import at.mobility.data.realm.model.Station;
import at.mobility.data.realm.model.StationDao;
import at.mobility.data.realm.model.StationSearchDao;
import at.mobility.rx.LocationService;
import at.mobility.rx.RxGoogle;
import at.mobility.rx.RxLovely;
import at.mobility.rx.SafeObserver;
import at.mobility.ui.BasePresenterFragment;
import at.mobility.ui.activity.MainActivity;
import at.mobility.ui.activity.StationDetailActivity;
import at.mobility.ui.adapter.SearchResultAdapter;
import at.mobility.ui.view.compound.StationsView;

import ch.swift.lilli.R;

import io.realm.RealmList;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.schedulers.TimeInterval;

import timber.log.Timber;

/**
 * Shows either nearby stations from the last station search or the favorite stations. The view's
 * isNearbySelected picks the branch for every load, refresh and analytics call.
 */
public class StationsFragment extends BasePresenterFragment<StationsView> implements StationsView.Callback {

  /**
   * Request code sent with the location permission check; onRequestPermissionsResult acts only on
   * results carrying this code.
   */
  private static final int LOCATION_REQUEST_CODE = 0;

  @Inject
  RealmProvider realmProvider;
  @Inject
  LocationService locationService;
  @Inject
  RxLovely rxLovely;
  @Inject
  RxGoogle rxGoogle;
  @Inject
  Analytics analytics2;

  // Saved and restored by StationsFragment$$Icepick
  String stationSearchId;

  /**
   * Current auto refresh timer, kept so startAutoRefresh can take it out of pauseSubscriptions
   * before replacing it.
   */
  private Subscription refreshSubscription;
  /**
   * Last fix from the location service; it stays null until the first fix arrives, and
   * autocomplete also receives it.
   */
  private Location location;
  /**
   * Address picked from the search suggestions; while set it takes precedence over location for
   * every fetch, and onSearchClosed resets it to null.
   */
  private SearchResultAdapter.Address address;
  /**
   * Set by selectAddress so that the next display of search results sends one search-submit event;
   * showSearchResults then clears it.
   */
  private boolean addressSelected;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Realm must be open before any DAO call in this class; onDestroy closes it again.
    realmProvider.openRealm(getContext());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_stations, container, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The location request and the timer start before the first display, and stored results are
    // shown from Realm at once while a fix is pending.
    requestLocation();
    startAutoRefresh();
    if (getContentView().isNearbySelected()) {
      showNearby();
    } else {
      showFavorites();
    }
    // Paired with removeScrollListener in onPause, so the view is registered only while resumed.
    getMainActivity().addScrollListener(getContentView());
  }

  @Override
  public void onPause() {
    super.onPause();
    getMainActivity().removeScrollListener(getContentView());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    realmProvider.closeRealm(getContext());
  }

  @Override
  public void showNearby() {
    // The tracked count is the number of stations actually handed to the view, so a missing search
    // id is tracked as zero.
    int stationCount = showSearchResults();
    analytics2.trackStations(getActivity(), stationCount);
  }

  @Override
  public void showFavorites() {
    int stationCount = showFavoriteStations();
    analytics2.trackFavoriteStations(getActivity(), stationCount);
  }

  @Override
  public void toggleStationFavorite(final String stationId) {
    // The favorite flag is flipped inside a Realm write transaction, and the analytics event reads
    // isFavorite after the commit, so it reports the new state.
    final Station station = StationDao.findById(realmProvider.getRealm(), stationId);
    realmProvider.getRealm().beginTransaction();
    StationDao.toggleFavorite(station);
    realmProvider.getRealm().commitTransaction();
    if (getContentView().isNearbySelected()) {
      analytics2.trackFavoriteToggle(getActivity(), "stations", "station", "stations", station.isFavorite());
    } else {
      analytics2.trackFavoriteToggle(getActivity(), "favorite stations", "station", "stations", station.isFavorite());
    }
    getContentView().refreshStations();
  }

  @Override
  public void onSearchStateChanged() {
    getMainActivity().onStationSearchStarted();
    if (getContentView().isNearbySelected()) {
      analytics2.trackStationSearchStart(getActivity(), "stations");
    } else {
      analytics2.trackStationSearchStart(getActivity(), "favorite stations");
    }
  }

  @Override
  public void showMap() {
    getMainActivity().showMap();
  }

  @Override
  public void onSearchTextChanged(CharSequence text) {
    SafeObserver<List<SearchResultAdapter.Address>> observer = new SafeObserver<List<SearchResultAdapter.Address>>() {
      @Override
      public void onValue(List<SearchResultAdapter.Address> value) {
        showSuggestions(value);
      }

      @Override
      public void onFailure(Throwable e) {
        Timber.e(e, "Error during autocompletion");
      }
    };
    // Autocomplete results go straight into the search suggestions, and the subscription joins
    // pauseSubscriptions like the other fetches.
    pauseSubscriptions.add(rxGoogle.autocomplete(text.toString(), location, observer));
  }

  @Override
  public void selectAddress(SearchResultAdapter.Address address) {
    // Storing the address before fetching makes later refreshes reuse it instead of the device
    // location.
    this.address = address;
    fetchNearbyByAddress(address);
    addressSelected = true;
  }

  /**
   * Unlike showNearby and showFavorites, this loads nothing and reports the size of the list the
   * view already holds.
   */
  public void logStationCount() {
    if (getContentView().isNearbySelected()) {
      analytics2.trackStations(getActivity(), getContentView().getListSize());
    } else {
      analytics2.trackFavoriteStations(getActivity(), getContentView().getListSize());
    }
  }

  @Override
  public void onSearchClosed() {
    if (getContentView().isNearbySelected()) {
      analytics2.trackPositionDetermined(getActivity(), "stations", "stations");
    } else {
      analytics2.trackPositionDetermined(getActivity(), "favorite stations", "stations");
    }
    // Clearing the address makes hasLocationWithoutAddress true again, so later refreshes go back
    // to the device location.
    address = null;
    fetchNearbyByLocation(location);
  }

  @Override
  public void toggleLineFavorite(String stationId, String lineId) {
    final Station station = StationDao.findById(realmProvider.getRealm(), stationId);
    final Line line = LineDao.findById(realmProvider.getRealm(), lineId);
    realmProvider.getRealm().beginTransaction();
    // Example: if a line named N at station S is not a favorite, every upcoming departure of S
    // named N is marked favorite and so is S itself; unfavoriting clears those departures but
    // leaves S a favorite.
    if (line.isFavorite()) {
      LineDao.setFavoriteByName(false, line.getName(), Station.getUpcomingDepartures(station));
    } else {
      LineDao.setFavoriteByName(true, line.getName(), Station.getUpcomingDepartures(station));
      station.setFavorite(true);
    }
    realmProvider.getRealm().commitTransaction();
    if (getContentView().isNearbySelected()) {
      analytics2.trackFavoriteToggle(getActivity(), "stations", "line", "stations", line.isFavorite());
    } else {
      analytics2.trackFavoriteToggle(getActivity(), "favorite stations", "line", "stations", line.isFavorite());
    }
    getContentView().refreshStations();
  }

  @Override
  public void showStationDetails(String stationId) {
    StationDetailActivity.start(getActivity(), stationId);
  }

  @Override
  public void onRefreshRequested() {
    if (getContentView().isNearbySelected()) {
      analytics2.trackScreenRefreshed(getActivity(), "stations");
    } else {
      analytics2.trackScreenRefreshed(getActivity(), "favorite stations");
    }
    refresh();
  }

  @Override
  public void onStationExpanded() {
    analytics2.trackStationInfoOpened(getActivity());
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    Timber.d("Permission result %s, %s, %s", requestCode, Arrays.toString(permissions), Arrays.toString(grantResults));
    // Only a single-entry result holding a grant starts the location request; a denial, another
    // request code or several permissions in one result are only logged.
    if (requestCode == LOCATION_REQUEST_CODE && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      Timber.i("Location permission granted!");
      requestLocation();
    }
  }

  //
  // Internal
  //

  private void requestLocation() {
    // When the check fails, nothing is subscribed; a later grant routed to
    // onRequestPermissionsResult calls this method again.
    if (!locationService.checkLocationPermission(this, LOCATION_REQUEST_CODE)) {
      Timber.i("Location permission not granted");
    } else {
      // Each fix goes to onLocationFound, which stores it and refreshes nearby stations.
      pauseSubscriptions.add(locationService.subscribeLocation(new Action1<Location>() {
        @Override
        public void call(Location location) {
          onLocationFound(location);
        }
      }, 30));
    }
  }

  /**
   * Called from onResume and from refresh, so the 60 second countdown starts over each time.
   */
  private void startAutoRefresh() {
    Timber.d("(re)start auto refresh");
    // Remove a previous auto refresh subscription, if any
    pauseSubscriptions.remove(refreshSubscription);
    // Refresh every 60 seconds
    refreshSubscription = Observable.interval(60L, TimeUnit.SECONDS)
        .timeInterval()
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SafeObserver<TimeInterval<Long>>() {
          // observeOn delivers ticks on the main thread, so onAutoRefresh may touch the view.
          @Override
          public void onValue(TimeInterval<Long> longTimeInterval) {
            onAutoRefresh(longTimeInterval);
          }

          @Override
          public void onFailure(Throwable e) {
            Timber.e(e, "Auto refresh failed");
          }
        });
    pauseSubscriptions.add(refreshSubscription);
  }

  /**
   * Picks the fetch by mode and then restarts the timer. For example, a manual refresh 50 seconds
   * after the last tick schedules the next automatic one 60 seconds later, not 10.
   */
  final void refresh() {
    if (getContentView().isNearbySelected()) {
      refreshNearby();
    } else {
      refreshFavorites();
    }
    // Reset refresh timeout
    startAutoRefresh();
  }

  // Nearby Stations

  final void refreshNearby() {
    // An address wins over a location; with neither, nothing is fetched and only a warning is
    // logged.
    if (hasAddress()) {
      fetchNearbyByAddress(address);
    } else if (hasLocationWithoutAddress()) {
      fetchNearbyByLocation(location);
    } else {
      Timber.w("Cannot refresh nearby stations without address or location");
    }
  }

  /**
   * Called for every fix, so each new location starts a nearby fetch whichever mode is selected.
   */
  private void onLocationFound(Location location) {
    Timber.d("Location found %s", location);
    this.location = location;
    refreshNearby();
  }

  private void fetchNearbyByAddress(SearchResultAdapter.Address address) {
    if (address == null) {
      Timber.e("Address is null");
    } else {
      // The search observer receives the new search id and the nearby observer receives the ids of
      // updated stations.
      pauseSubscriptions.add(rxLovely.fetchNearbyStations(address, 10, createSearchObserver(), createNearbyObserver()));
    }
  }

  private void fetchNearbyByLocation(Location location) {
    if (location == null) {
      Timber.e("Location is null");
    } else {
      pauseSubscriptions.add(rxLovely.fetchNearbyStations(location, 10, createSearchObserver(), createNearbyObserver()));
    }
  }

  // Favorite Stations

  private void refreshFavorites() {
    // Same precedence as refreshNearby: the address first, then the location.
    if (hasAddress()) {
      fetchFavoritesByAddress(address);
    } else if (hasLocationWithoutAddress()) {
      fetchFavoritesByLocation(location);
    } else {
      Timber.w("Cannot refresh favorite stations without address or location");
    }
  }

  private void onAutoRefresh(TimeInterval<Long> longTimeInterval) {
    Timber.d("execute auto refresh");
    refresh();
  }

  private void fetchFavoritesByAddress(SearchResultAdapter.Address address) {
    if (address == null) {
      Timber.e("Address is null");
    } else {
      // Favorite fetches pass only the update observer, so they never change stationSearchId.
      pauseSubscriptions.add(rxLovely.fetchFavoriteStations(address, createNearbyObserver()));
    }
  }

  private void fetchFavoritesByLocation(Location location) {
    if (location == null) {
      Timber.e("Location is null");
    } else {
      pauseSubscriptions.add(rxLovely.fetchFavoriteStations(location, createNearbyObserver()));
    }
  }

  /**
   * True only with a fix and no selected address, so location is never used while an address is
   * set.
   */
  private boolean hasLocationWithoutAddress() {
    return location != null && this.address == null;
  }

  private boolean hasAddress() {
    return address != null;
  }

  /**
   * Reads from Realm only; no network request is made here.
   */
  final void loadStations() {
    if (getContentView().isNearbySelected()) {
      showSearchResults();
    } else {
      showFavoriteStations();
    }
  }

  private int showSearchResults() {
    // With no search yet, for example before the first nearby fetch returns, nothing is shown and
    // 0 is returned.
    if (TextUtils.isEmpty(this.stationSearchId)) {
      Timber.e("stationSearchId is empty");
      return 0;
    } else {
      // Stations of the stored search are read from Realm, and the view receives that RealmList.
      RealmList<Station> stations = StationSearchDao.findById(realmProvider.getRealm(), this.stationSearchId).getStations();
      if (addressSelected) {
        // Sent once per selected address: the flag is cleared here, so later refreshes of the same
        // address do not count as new submits.
        analytics2.trackStationSearchSubmit(getActivity(), stations.size());
        addressSelected = false;
      }
      getContentView().setStations(stations);
      return stations.size();
    }
  }

  private int showFavoriteStations() {
    // Favorites come from Realm sorted by distance, independent of any search.
    List<Station> stations = StationDao.getFavoritesByDistance(realmProvider.getRealm());
    getContentView().setStations(stations);
    return stations.size();
  }

  private void showSuggestions(List<SearchResultAdapter.Address> addresses) {
    getContentView().setSearchResults(addresses);
  }


  //
  // Helper
  //

  private MainActivity getMainActivity() {
    // The cast requires the host activity to be a MainActivity.
    return (MainActivity) getActivity();
  }

  //
  // Observers
  //

  private SafeObserver<String> createSearchObserver() {
    // Both success and failure end in onTerminateHook, which stops the view's refresh indicator; a
    // failed search is only logged, while the nearby observer also shows a toast.
    return new SafeObserver<String>() {
      @Override
      public void onValue(String searchId) {
        onSearchExecuted(searchId);
      }

      @Override
      public void onCompletedHook() {
      }

      @Override
      public void onFailure(Throwable e) {
        Timber.e(e, "Error while fetching nearby stations");
      }

      @Override
      public void onTerminateHook() {
        getContentView().stopRefreshing();
      }
    };
  }

  private void onSearchExecuted(String searchId) {
    Timber.i("Station search %s was executed", searchId);
    // Storing the id before loadStations lets showSearchResults read the new search, and this is
    // the value Icepick saves.
    this.stationSearchId = searchId;
    loadStations();
  }

  private SafeObserver<List<String>> createNearbyObserver() {
    return new SafeObserver<List<String>>() {
      @Override
      public void onValue(List<String> value) {
        onStationsUpdated(value);
      }

      @Override
      public void onFailure(Throwable e) {
        Timber.e(e, "Error while fetching nearby stations");
        Toast.makeText(getContext(), R.string.general_connection_error, Toast.LENGTH_LONG).show();
      }

      @Override
      public void onCompletedHook() {
      }

      @Override
      public void onTerminateHook() {
        getContentView().stopRefreshing();
      }
    };
  }

  /**
   * The ids are only logged, and the view is asked to refresh the stations it already holds.
   */
  private void onStationsUpdated(List<String> stationIds) {
    Timber.i("Stations %s were updated", stationIds);
    getContentView().refreshStations();
  }
}
