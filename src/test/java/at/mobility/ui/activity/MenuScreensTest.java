/*
 * Drives the main screen's options menu under Robolectric against stub servers and checks each
 * screen it opens: the about preferences with their document dialogs and hidden build toast, the
 * intro pager, and the feedback entry's log output. startApp starts all stubs and a fresh main
 * activity before every test, and endActivities closes every activity afterwards, so each test
 * begins from the same state. open turns a menu click into a live screen. tap clicks a preference
 * row by key and returns the dialog it leads to. texts and links read a dialog's whole view tree
 * by recursion.
 */
package at.mobility.ui.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.preference.PreferenceScreen;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.mobility.Activities;
import at.mobility.Await;
import at.mobility.stubs.StubServers;
import at.mobility.ui.fragment.AboutFragment;

import ch.swift.lilli.R;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens MainActivity's options menu opens: About with the legal documents, Intro, Feedback. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    /**
     * Replaced by startApp before every test; open and the feedback test click its menu.
     */
    private MainActivity main;

    @After
    public void endActivities() {
        Activities.endAll();
    }

    @Before
    public void startApp() {
        // The stubs are started before the activity so that requests made while it is created
        // already have a server to reach.
        StubServers.startAll();
        main = Activities.start(MainActivity.class, null);
    }

    /**
     * A menu click only records the intent the activity would start. The intent is taken from
     * main's shadow and started as a real activity of the given type. It consumes the next
     * recorded intent, so the click must start this screen before any other.
     */
    private <T extends Activity> T open(int menuItem, Class<T> type) {
        shadowOf(main).clickMenuItem(menuItem);
        return Activities.start(type, shadowOf(main).getNextStartedActivity());
    }

    /** Clicks the About entry with the given key, as a tap on its row does. */
    private DialogFragment tap(AboutFragment about, String key, String dialogTag) {
        PreferenceScreen screen = about.getPreferenceScreen();
        // onItemClick takes an adapter position, not a key, so the root adapter is scanned for the
        // position holding the preference with that key. A key that is not found clicks nothing.
        for (int i = 0; i < screen.getRootAdapter().getCount(); i++) {
            if (about.findPreference(key) == screen.getRootAdapter().getItem(i)) {
                screen.onItemClick(null, null, i, i);
            }
        }
        // Runs the posted work so the dialog fragment is committed and can be found by its tag. A
        // tag that no fragment carries, such as "-", gives null.
        ShadowLooper.idleMainLooper();
        return (DialogFragment) about.getFragmentManager().findFragmentByTag(dialogTag);
    }

    /** The texts a view shows, joined. */
    private static String texts(View view) {
        // A TextView is a leaf: its own text is returned and nothing below it is visited.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        // Children are joined depth-first with no separator, so children showing "A" and "B" give
        // "AB". A view that is neither a TextView nor a ViewGroup gives "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The link targets a view's texts carry, joined. */
    private static String links(View view) {
        StringBuilder links = new StringBuilder();
        // Adds the URL of every URLSpan a TextView carries. A text without links adds nothing, so
        // a dialog with no links gives "".
        for (int i = 0; view instanceof TextView && i < ((TextView) view).getUrls().length; i++) {
            links.append(((TextView) view).getUrls()[i].getURL());
        }
        // Descends depth-first like texts, joining the targets of all children in order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            links.append(links(((ViewGroup) view).getChildAt(i)));
        }
        return links.toString();
    }

    private static String shown(DialogFragment dialog) {
        // Reads from the window's decor view, so the title and the body both count.
        return texts(dialog.getDialog().getWindow().getDecorView());
    }

    @Test
    public void aboutShowsVersionAndTheThreeDocuments() {
        AboutActivity activity = open(R.id.action_about, AboutActivity.class);
        AboutFragment about = (AboutFragment) activity.getFragmentManager().findFragmentById(R.id.about_fragment_container);
        assertEquals("Version 2.0.0", about.findPreference("pVersion").getTitle());

        // Each row holds the preference key, the dialog's tag, the expected title and the joined
        // link targets. An empty target means the document must carry no link at all.
        String[][] documents = {{"pAbout", "impressum_dialog", "Impressum", "mailto:office@example.org"}, {"pAGB", "agb_dialog", "Terms and conditions (AGB)", ""},
                {"pPrivacyPolicy", "privacy_policy_dialog", "Privacy policy", ""}};
        for (String[] document : documents) {
            DialogFragment dialog = tap(about, document[0], document[1]);
            // The document loads asynchronously, so the test waits until the shown text is the
            // title, a blank line and the body's opening words.
            Await.until(document[2], () -> shown(dialog).startsWith(document[2] + "\n\nThis short document stands in"));
            // Compares all link targets in the dialog's views at once, joined as links builds
            // them.
            assertEquals(document[3], links(dialog.getDialog().getWindow().getDecorView()));
            dialog.dismiss();
        }
    }

    @Test
    public void aDocumentThatFailsToLoadShowsTheMessageAndClosesItsDialog() throws IOException {
        AboutActivity activity = open(R.id.action_about, AboutActivity.class);
        AboutFragment about = (AboutFragment) activity.getFragmentManager().findFragmentById(R.id.about_fragment_container);
        // Only the document stub is stopped, and only after the about screen is open, so it is the
        // dialog's load that fails. The finally block restarts it because the stubs are shared
        // with later tests.
        StubServers.DOCUMENTS.stop();
        try {
            tap(about, "pPrivacyPolicy", "privacy_policy_dialog");
            // The dialog counts as closed once no fragment carries its tag.
            Await.until("the dialog to close", () -> about.getFragmentManager().findFragmentByTag("privacy_policy_dialog") == null);
            assertEquals("Connection error. Please try again later.", ShadowToast.getTextOfLatestToast());
        } finally {
            StubServers.DOCUMENTS.start();
        }
    }

    @Test
    public void fiveTapsOnTheVersionShowTheBuild() {
        AboutActivity activity = open(R.id.action_about, AboutActivity.class);
        AboutFragment about = (AboutFragment) activity.getFragmentManager().findFragmentById(R.id.about_fragment_container);
        // No fragment carries the tag "-", so these taps only click the version row. Four taps
        // must not show a toast; the fifth must show the build toast.
        for (int i = 0; i < 4; i++) {
            tap(about, "pVersion", "-");
        }
        assertNull(ShadowToast.getLatestToast());
        tap(about, "pVersion", "-");
        // startsWith, because the toast may hold further lines after the flavor.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Version: 2.0.0(20021)\nFlavor: linzProduction"));
    }

    @Test
    public void introShowsFourPagesTheLastLoadingItsWebPage() {
        IntroActivity intro = open(R.id.action_intro, IntroActivity.class);
        ViewPager pager = (ViewPager) intro.findViewById(R.id.intro_viewPager);
        // The pager holds four pages. Only the first three are checked by their text; the fourth
        // holds a web view.
        assertEquals(4, pager.getAdapter().getCount());
        String[] pages = {"Departures near you, live.", "Mark stations and lines as favourites.", "Plan a route from A to B."};
        for (int i = 0; i < pages.length; i++) {
            // Switches page without animation, then runs the looper so the page's views exist
            // before the texts are read. texts(pager) joins every page the pager currently holds,
            // so contains only checks that the sentence is among them.
            pager.setCurrentItem(i, false);
            ShadowLooper.idleMainLooper();
            assertTrue(texts(pager).contains(pages[i]));
        }
        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        WebView page4 = (WebView) pager.findViewById(R.id.intro_webView);
        // Checks the URL the last page asked its web view to load.
        assertEquals("http://app-info.example/mobile/app/impressum.html", shadowOf(page4).getLastLoadedUrl());
    }

    @Test
    public void feedbackIsTrackedAndOpensApptentive() {
        // Cleared first so only entries written by this click are searched.
        ShadowLog.clear();
        shadowOf(main).clickMenuItem(R.id.action_feedback);
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Each entry becomes a "tag: msg" line, so one text can be searched. The whole log is
            // also passed as each assertion's failure message.
            log.append(item.tag).append(": ").append(item.msg).append('\n');
        }
        assertTrue(log.toString(), log.toString().contains("event: feedback opened"));
        assertTrue(log.toString(), log.toString().contains("---key: category, value: menu"));
        assertTrue(log.toString(), log.toString().contains("Apptentive: Message Center requested from MainActivity"));
    }
}
