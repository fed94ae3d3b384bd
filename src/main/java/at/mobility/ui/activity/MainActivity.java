/*
 * Builds the home screen: a toolbar, a ScrollAppBarLayout, and a ViewPager whose MainAdapter tabs
 * are linked to a TabLayout. The tab fragments call the public methods at the end to register
 * scroll listeners and to expand or collapse the app bar. The options menu shows login, or profile
 * and logout, depending on whether credentials are stored. It is rebuilt on resume and after
 * logout, so it follows changes made in other screens. start() reopens the screen with a Direction
 * id that moves the pager to the route tab.
 */
package at.mobility.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import at.mobility.data.api.model.StatusJson;
import at.mobility.data.realm.model.KeyValueDao;
import at.mobility.rx.RxLovely;
import at.mobility.ui.BasePresenterActivity;
import at.mobility.ui.BasePresenterFragment;
import at.mobility.ui.BaseView;
import at.mobility.ui.BaseViewCallback;
import at.mobility.ui.adapter.MainAdapter;
import at.mobility.ui.view.ScrollAppBarLayout;
import at.mobility.ui.view.compound.StationsView;

import ch.swift.lilli.R;

import com.apptentive.android.sdk.Apptentive;

import javax.inject.Inject;

import retrofit.Response;

import rx.Observer;

import timber.log.Timber;

/**
 * Home screen: the stations and route tabs of MainAdapter under an app bar whose options menu
 * opens the other screens.
 */
public class MainActivity extends BasePresenterActivity<BaseView<BaseViewCallback>> {

    @Inject RxLovely rxLovely;

    private ScrollAppBarLayout appBarLayout;
    private ViewPager viewPager;
    private MainAdapter mainAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Set as the action bar so the options menu below is shown in it.
        setSupportActionBar((Toolbar) findViewById(R.id.main_toolbar));
        appBarLayout = (ScrollAppBarLayout) findViewById(R.id.main_appBar);
        viewPager = (ViewPager) findViewById(R.id.main_viewPager);
        // The adapter gets the fragment manager and this activity; allowsBackPress later asks it
        // for the fragment of the current page.
        mainAdapter = new MainAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(mainAdapter);
        ((TabLayout) findViewById(R.id.main_tabs)).setupWithViewPager(viewPager);

        // A saved route chosen in My routes is filled in by RouteFragment, so its tab is shown.
        if (getIntent().hasExtra(KEY_DIRECTION_ID)) {
            // Only the presence of the extra is tested here.
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * The shown tab's view may use the back press itself, e.g. to close its search.
     */
    @Override
    public boolean allowsBackPress() {
        // Looks up the fragment at the current pager position. When none exists yet, for example
        // before the page was created, back is allowed.
        BasePresenterFragment fragment = mainAdapter.findFragment(viewPager.getCurrentItem(), viewPager, getSupportFragmentManager());
        return fragment == null || fragment.canNavigateBack();
    }

    /**
     * Login and logout happen in other screens, so the menu is prepared anew on each return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible; the account items' visibility is set
        // afterwards in onPrepareOptionsMenu.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Login while no credentials are stored, the profile once they are.
        boolean loggedIn = hasKeyValueStore();
        // Example: with stored credentials loggedIn is true, so Login is hidden while Profile and
        // Logout are shown. Without credentials it is the reverse.
        menu.findItem(R.id.action_login).setVisible(!loggedIn);
        menu.findItem(R.id.action_profile).setVisible(loggedIn);
        menu.findItem(R.id.action_logout).setVisible(loggedIn);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item opens its screen and returns true; any other id falls through to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.action_my_routes:
                MyRoutesActivity.start(this);
                return true;
            case R.id.action_tickets:
                TicketValActivity.start(this);
                return true;
            case R.id.action_login:
                LoginActivity.start(this);
                return true;
            case R.id.action_profile:
                UserProfileActivity.start(this);
                return true;
            case R.id.action_logout:
                logout();
                return true;
            case R.id.action_about:
                AboutActivity.start(this);
                return true;
            case R.id.action_intro:
                IntroActivity.start(this);
                return true;
            case R.id.action_feedback:
                // Tracked before the message center opens.
                analytics.trackFeedbackOpened(this);
                Apptentive.showMessageCenter(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Ends the session on the backend, then forgets the stored credentials; the menu offers the
     * login again.
     */
    private void logout() {
        // Stored credentials are cleared only in onNext. If the request fails, the user stays
        // logged in locally and sees a connection error toast.
        viewSubscriptions.add(rxLovely.logout(new Observer<Response<StatusJson>>() {
            @Override public void onCompleted() {}

            @Override public void onError(Throwable e) {
                Timber.e(e, "Logout failed");
                Toast.makeText(MainActivity.this, R.string.general_connection_error, Toast.LENGTH_LONG).show();
            }

            @Override public void onNext(Response<StatusJson> response) {
                // Realm writes must run inside a transaction, so the clearing is wrapped in begin
                // and commit.
                realm.beginTransaction();
                KeyValueDao.clearCredentials(realm);
                realm.commitTransaction();
                // Rebuilds the menu so onPrepareOptionsMenu now finds no credentials and shows
                // Login.
                supportInvalidateOptionsMenu();
            }
        }));
    }

    /* ************************************************************************************** */
    /* Called by the tabs' fragments */
    /* ************************************************************************************** */

    public void addScrollListener(StationsView view) {
        // Pair with removeScrollListener for the same view.
        appBarLayout.addCallback(view);
    }

    public void removeScrollListener(StationsView view) {
        appBarLayout.removeCallback(view);
    }

    public void onStationSearchStarted() {
        // A station search always starts with the app bar fully expanded.
        appBarLayout.setExpanded(true);
    }

    public void showMap() {
        // This build has no map screen.
        Timber.i("Map requested");
    }

    /**
     * The route search is closed: the app bar shows again, with the tab to the departures.
     */
    public void showDepartures() {
        appBarLayout.setExpanded(true);
    }

    /**
     * The route search is open: the app bar collapses so the route page has the screen.
     */
    public void showRoutes() {
        appBarLayout.setExpanded(false);
    }

    /* ************************************************************************************** */
    /* Extras */
    /* ************************************************************************************** */

    /**
     * Read by RouteFragment from this activity's intent.
     */
    private static final String KEY_DIRECTION_ID = "direction_id";

    /**
     * Opens the home screen anew, on the route tab filled in from the given Direction id.
     */
    public static void start(Context context, String directionId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(KEY_DIRECTION_ID, directionId);
        // CLEAR_TOP closes any activities above an existing MainActivity in the task, so My routes
        // and others are not left on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
