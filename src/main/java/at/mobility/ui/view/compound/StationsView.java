/*
 * Shows a list of stations, with a nearby/favorites toggle, and an address search field that
 * slides a results panel over the list. User actions from the list, the search field, the toggle
 * and pull-to-refresh are forwarded to the Callback set on the view. Search state lives in two
 * fields: searchActive, which flips only when the slide animations in showSearch and showStations
 * finish, and selectedAddress, which holds a chosen address. Whenever the text changes,
 * updateSearchIcons reads both fields to pick the icons on the left and right of the field.
 * setStations and setSearchResults push data in from outside.
 */
package at.mobility.ui.view.compound;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import at.mobility.data.realm.model.Station;
import at.mobility.ui.BaseView;
import at.mobility.ui.BaseViewCallback;
import at.mobility.ui.DrawableLeftRightTouchListener;
import at.mobility.ui.adapter.SearchResultAdapter;
import at.mobility.ui.adapter.StationsAdapter;
import at.mobility.ui.view.ButtonSelectable;
import at.mobility.ui.view.ScrollAppBarLayout;
import at.mobility.ui.view.SlidingFrameLayout;
import at.mobility.util.KeyboardUtil;

import butterknife.Bind;
import butterknife.BindDrawable;
import butterknife.OnClick;

import ch.swift.lilli.R;

import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.solovyev.android.views.llm.DividerItemDecoration;
import org.solovyev.android.views.llm.LinearLayoutManager;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

public class StationsView extends BaseView<StationsView.Callback> implements SearchResultAdapter.Callback, StationsAdapter.Callback, ScrollAppBarLayout.Callback {

    /**
     * Every user action ends in one of these methods; the view itself loads no stations and no
     * addresses.
     */
    public interface Callback extends BaseViewCallback {
        void onSearchTextChanged(CharSequence s);

        void selectAddress(SearchResultAdapter.Address address);

        void toggleStationFavorite(String stationId);

        void toggleLineFavorite(String stationId, String lineId);

        void showStationDetails(String id);

        void showNearby();

        void showFavorites();

        void onSearchStateChanged();

        void showMap();

        void onSearchClosed();

        void onRefreshRequested();

        void onStationExpanded();

    }

    @Bind(R.id.stations_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.stations_list)
    RecyclerView stationsList;
    @Bind(R.id.stations_button_nearBy)
    ButtonSelectable nearbyButton;
    @Bind(R.id.stations_button_favorites)
    ButtonSelectable favoritesButton;

    @Bind(R.id.stations_container_stations)
    ViewGroup containerStations;
    @Bind(R.id.stations_container_search_results)
    SlidingFrameLayout containerSearchResults;
    @Bind(R.id.stations_edittext_search)
    EditText search;
    @Bind(R.id.stations_search_results)
    RecyclerView stationsSearchResultList;

    /**
     * Kept as a field because StationsOnScrollListener asks it for the first fully visible row.
     */
    LinearLayoutManager layoutManager;

    private StationsAdapter stationsAdapter;
    private SearchResultAdapter searchResultAdapter;

    /**
     * Becomes true only when the show-search slide ends and false only when the hide slide ends,
     * so it stays at its old value while either animation runs.
     */
    boolean searchActive;
    /**
     * Latest offset reported by the app bar through onStateChanged; 0 is one of the two conditions
     * for enabling pull-to-refresh.
     */
    int scrollOffset;
    /**
     * Non-null from an address tap until the next resetSearch. While set, typed text is not sent
     * to onSearchTextChanged, and the closed field shows the locate-me icon.
     */
    SearchResultAdapter.Address selectedAddress;

    @BindDrawable(R.drawable.ic_search_magnifyer)
    Drawable drawableMagnifier;
    @BindDrawable(R.drawable.ic_search_back)
    Drawable drawableBack;
    @BindDrawable(R.drawable.ic_search_close)
    Drawable drawableClose;
    @BindDrawable(R.drawable.ic_search_locateme)
    Drawable drawableLocateMe;


    public StationsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this during the constructor makes the children exist before
        // onFinishInflate binds and configures them.
        inflate(context, R.layout.view_stations, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        stationsAdapter = new StationsAdapter(getContext(), this);

        stationsList.setAdapter(stationsAdapter);
        stationsList.setItemAnimator(new DefaultItemAnimator());
        stationsList.setHasFixedSize(false);
        stationsList.setLayoutManager(layoutManager);
        stationsList.addOnScrollListener(new StationsOnScrollListener(this));

        searchResultAdapter = new SearchResultAdapter(this);
        stationsSearchResultList.setAdapter(searchResultAdapter);
        stationsSearchResultList.setItemAnimator(new DefaultItemAnimator());
        stationsSearchResultList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        stationsSearchResultList.addItemDecoration(new DividerItemDecoration(getContext(), null));

        //search field
        RxTextView.textChanges(search)
                .debounce(350, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<CharSequence, Observable<CharSequence>>() {
                    @Override
                    public Observable<CharSequence> call(CharSequence s) {
                        // Empty text yields no item, so clearing the field never starts a search;
                        // because of the 350 ms debounce, typing three letters quickly emits only
                        // the last text, once typing pauses.
                        if (s.length() >= 1) {
                            return Observable.just(s);
                        }
                        return Observable.empty();
                    }
                })
                .filter(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence s) {
                        // Drops text while an address is selected. onAddressClick sets
                        // selectedAddress before writing the address label into the field, so that
                        // label is not searched again.
                        return selectedAddress == null;
                    }
                }).subscribe(new Observer<CharSequence>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // After onError the subscription ends, so later text changes no longer reach the
                // callback.
                Timber.e(e, "Rxbinding error");
            }

            @Override
            public void onNext(CharSequence s) {
                // debounce without an explicit scheduler emits on RxJava's computation scheduler,
                // and no observeOn follows, so this callback does not run on the main thread.
                callback.onSearchTextChanged(s);
            }

        });
        // A second, undebounced subscription: every keystroke refreshes the icons on the main
        // thread, because updateSearchIcons touches the EditText.
        RxTextView.textChanges(search)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        updateSearchIcons();
                    }
                });


        search.setOnTouchListener(new DrawableLeftRightTouchListener() {
            @Override
            public boolean onOtherTouch(View view) {
                // A touch on the field outside its icons opens search only when search is closed;
                // while it is open the touch is left to the field.
                if (!searchActive) {
                    showSearch();
                }
                return false;
            }

            @Override //close search
            public void onLeftDrawableClick(View view) {
                if (searchActive) {
                    closeSearch();
                }
            }

            @Override //clear search text/close search
            public void onRightDrawableClick(View view) {
                // While search is open the right icon is the close icon and clears the text. While
                // closed it is the locate-me icon, which shows only when an address is selected,
                // and dismissSearch drops that address and notifies the callback.
                if (searchActive) {
                    resetSearch();
                } else {
                    dismissSearch();
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new StationsOnRefreshListener(this));

        //set default
        nearbyButton.setSelected(true);
        // Nearby starts selected and favorites deselected, the same pair of states onClickNearBy
        // sets.
        favoritesButton.setSelected(false);
    }

    @Override
    public boolean handleBackPress() {
        //search -> stations
        if (searchActive) {
            closeSearch();
            return false;
        }
        return true;
    }

    /**
     * Clearing selectedAddress before emptying the text lets later typing reach
     * onSearchTextChanged again; the text change also triggers an icon update.
     */
    final void resetSearch() {
        selectedAddress = null;
        search.setText("");
        searchResultAdapter.setAddresses(null);
    }

    /**
     * Clears the search and then runs the hide animation, which also calls showMap on the
     * callback.
     */
    final void closeSearch() {
        resetSearch();
        showStations();
    }

    public void setSearchResults(List<SearchResultAdapter.Address> addresses) {
        searchResultAdapter.setAddresses(addresses);
    }

    public void setStations(List<Station> stations) {
        // stationsAdapter is created in onFinishInflate, so stations passed in before inflation
        // finishes are ignored.
        if (stationsAdapter != null) {
            stationsAdapter.setStations(stations);
        }
    }

    public int getListSize() {
        // Counts the items of the stations list's adapter, not of the search results.
        return stationsList.getAdapter().getItemCount();
    }

    public void refreshStations() {
        stationsAdapter.notifyDataSetChanged();
    }

    public void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The two buttons act as a pair: selecting one deselects the other before the callback loads
     * that list.
     */
    @OnClick(R.id.stations_button_nearBy)
    void onClickNearBy() {
        nearbyButton.setSelected(true);
        favoritesButton.setSelected(false);
        callback.showNearby();
    }

    @OnClick(R.id.stations_button_favorites)
    void onClickFavorites() {
        nearbyButton.setSelected(false);
        favoritesButton.setSelected(true);
        callback.showFavorites();
    }

    void showSearch() {
        // The callback hears about the state change first, then any old query and address are
        // cleared before the panel animates in.
        callback.onSearchStateChanged();
        resetSearch();

        ObjectAnimator fadeStations = ObjectAnimator.ofFloat(containerStations, "alpha", 0.0f);
        fadeStations.setDuration(300);

        // ObjectAnimator drives the yFraction property through setYFraction on the container, from
        // 1 down to 0.
        ObjectAnimator slideSearchResults = ObjectAnimator.ofFloat(containerSearchResults, "yFraction", 1f, 0f);
        slideSearchResults.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The panel is set to fraction 1 before it becomes visible, so its first visible
                // frame is at that position rather than where it was last left.
                containerSearchResults.setYFraction(1);
                containerSearchResults.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Focus, cursor and keyboard are enabled only after the 400 ms slide ends,
                // together with searchActive; the 300 ms fade of the stations has finished by
                // then.
                searchActive = true;
                selectedAddress = null;
                search.setCursorVisible(true);
                search.setFocusable(true);
                search.setFocusableInTouchMode(true);

                search.requestFocus();
                updateSearchIcons();
                KeyboardUtil.showKeyboard(getContext(), search);

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // The slide and fade run together, so the transition takes 400 ms in all.
        slideSearchResults.setDuration(400);


        AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeStations, slideSearchResults);
        set.start();
    }

    void showStations() {
        // Runs in sequence: first the 300 ms slide of the results panel out, then the 300 ms fade
        // of the stations back in, 600 ms in total.
        callback.showMap();
        ObjectAnimator slideSearchResults = ObjectAnimator.ofFloat(containerSearchResults, "yFraction", 0f, 1f);
        slideSearchResults.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Focus is removed as soon as the slide starts, so the field cannot take input
                // while the panel leaves.
                search.clearFocus();
                search.setCursorVisible(false);
                search.setFocusable(false);
                search.setFocusableInTouchMode(false);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                searchActive = false;
                // The panel is hidden only once it has fully slid out; searchActive is then false,
                // and the icon update shows the closed-state icons.
                containerSearchResults.setVisibility(GONE);
                updateSearchIcons();
                KeyboardUtil.hideKeyboard(getContext(), getWindowToken());

            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        slideSearchResults.setDuration(300);

        // With only an end value, the fade runs from the container's current alpha, which is 0
        // after showSearch, up to 1.
        ObjectAnimator fadeStations = ObjectAnimator.ofFloat(containerStations, "alpha", 1.0f);
        fadeStations.setDuration(300);


        AnimatorSet set = new AnimatorSet();
        set.playSequentially(slideSearchResults, fadeStations);
        set.start();
    }

    /**
     * Picks icons from the search state and the text. Open with text such as "ab" gives back and
     * close; open and empty gives back only and clears the result list; closed with an address
     * gives magnifier and locate-me; closed without one gives magnifier only.
     */
    void updateSearchIcons() {
        if (searchActive) {
            if (search.getText().length() >= 1) {
                search.setCompoundDrawablesWithIntrinsicBounds(drawableBack, null, drawableClose, null);
            } else {
                searchResultAdapter.setAddresses(null);
                search.setCompoundDrawablesWithIntrinsicBounds(drawableBack, null, null, null);
            }
        } else {
            if (selectedAddress != null) {
                search.setCompoundDrawablesWithIntrinsicBounds(drawableMagnifier, null, drawableLocateMe, null);
            } else {
                search.setCompoundDrawablesWithIntrinsicBounds(drawableMagnifier, null, null, null);
            }
        }
    }


    @Override
    public void onAddressClick(int sourceIndex, SearchResultAdapter.Address address) {
        selectedAddress = address;
        // The field then reads "title, subtitle"; the hide animation starts before the callback
        // gets the address.
        search.setText(selectedAddress.title + ", " + selectedAddress.subtitle);
        showStations();
        callback.selectAddress(selectedAddress);
    }

    @Override
    public void onMyLocationClick(int sourceIndex) {
        // A my-location tap drops any selected address and closes search, the same path as the
        // locate-me icon.
        dismissSearch();
    }

    final void dismissSearch() {
        // Unlike closeSearch, this also calls onSearchClosed, which the back key and the left icon
        // do not trigger.
        closeSearch();
        callback.onSearchClosed();
    }

    /**
     * The station list's actions are forwarded to the callback unchanged, with their ids.
     */
    @Override
    public void onFavoriteClick(String stationId) {
        callback.toggleStationFavorite(stationId);
    }

    @Override
    public void onLineFavoriteClick(String stationId, String lineId) {
        callback.toggleLineFavorite(stationId, lineId);
    }

    @Override
    public void onMoreClick(String stationId) {
        callback.showStationDetails(stationId);
    }

    @Override
    public void onStationExpanded() {
        callback.onStationExpanded();
    }

    public boolean isNearbySelected() {
        // The button's selected state serves as the record of which list is shown, since no
        // separate field holds it.
        return nearbyButton.isSelected();
    }


    @Override
    public void onStateChanged(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    /**
     * A static class with an explicit reference reaches the outer view's callback at refresh time,
     * so a callback replaced later is still used.
     */
    static class StationsOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        final StationsView view;

        StationsOnRefreshListener(StationsView view) {
            this.view = view;
        }

        @Override
        public void onRefresh() {
            view.callback.onRefreshRequested();
        }
    }

    /**
     * Decides when pull-to-refresh is allowed, working from the layoutManager and scrollOffset
     * fields of the outer view.
     */
    static class StationsOnScrollListener extends RecyclerView.OnScrollListener {
        final StationsView view;

        StationsOnScrollListener(StationsView view) {
            this.view = view;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The check runs only when the scroll state changes, such as when a fling settles, not
            // on every pixel scrolled.
            super.onScrollStateChanged(recyclerView, newState);
            // pull-to-refresh only when the list is scrolled to the top and the app bar is fully expanded
            view.swipeRefreshLayout.setEnabled(view.layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && view.scrollOffset == 0);
        }
    }
}
