/*
 * Shows the about screen from a preference XML resource and gives its entries their actions: three
 * entries each open a legal-text dialog, and the version entry shows a fixed version in its title
 * and, after a quick run of taps, a toast with fixed build details. onCreate must load the
 * resource before it attaches the listeners, because each listener is found by its key in the
 * loaded preference hierarchy.
 */
package at.mobility.ui.fragment;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.Toast;

import at.mobility.ui.dialog.AgbDialog;
import at.mobility.ui.dialog.ImpressumDialog;
import at.mobility.ui.dialog.PrivacyPolicyDialog;

import ch.swift.lilli.R;

/**
 * @see R.xml#about
 */
public class AboutFragment extends PreferenceFragment {
    /**
     * Taps counted on the version entry in the current tap window. 0 means no window is open. The
     * delayed task sets it back to 0, and so does showing the toast.
     */
    int versionTapCount;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.about);
        setupPreferenceListeners();
    }

    private void setupPreferenceListeners() {
        // Each listener returns true to mark the click as handled. The tag passed to show() names
        // the dialog fragment in the fragment manager.
        findPreference("pAbout").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override public boolean onPreferenceClick(Preference preference) {
                ImpressumDialog
                        .newInstance()
                        .show(getFragmentManager(), "impressum_dialog");
                return true;
            }
        });
        findPreference("pPrivacyPolicy").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override public boolean onPreferenceClick(Preference preference) {
                PrivacyPolicyDialog
                        .newInstance()
                        .show(getFragmentManager(), "privacy_policy_dialog");
                return true;
            }
        });
        findPreference("pAGB").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override public boolean onPreferenceClick(Preference preference) {
                AgbDialog
                        .newInstance()
                        .show(getFragmentManager(), "agb_dialog");
                return true;
            }
        });

        Preference pVersion = findPreference("pVersion");
        // The version comes from a fixed string formatted into the title resource, not from the
        // installed package.
        pVersion.setTitle(getString(R.string.settings_item_version, "2.0.0"));
        // Five taps within five seconds show the build details
        pVersion.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override public boolean onPreferenceClick(Preference preference) {
                // First tap of a run: it posts a reset on the fragment's view, to run five seconds
                // later whatever the count has reached by then. Trace: taps one to four raise the
                // count to 4, and a fifth tap before the reset lands in the branch below.
                if (versionTapCount <= 0) {
                    getView().postDelayed(new Runnable() {

                        @Override public void run() {
                            versionTapCount = 0;
                        }
                    }, 5000);
                    versionTapCount++;

                } else if (versionTapCount >= 4) {
                    Toast
                            .makeText(getActivity(),
                                    "Version: 2.0.0(20021)\nFlavor: linzProduction\nType: release\nTime: 2016-02-04T10:49Z\nGIT-SHA: bc01c28",
                                    Toast.LENGTH_LONG)
                            .show();

                    // Starting from 0 again makes the next tap open a new window.
                    versionTapCount = 0;

                } else {
                    versionTapCount++;
                }

                return true;
            }
        });
    }

}
