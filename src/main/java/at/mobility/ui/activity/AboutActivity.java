/*
 * Shows the about screen: a toolbar with up navigation and AboutFragment in a container.
 */
package at.mobility.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import at.mobility.ui.BasePresenterActivity;
import at.mobility.ui.BaseView;
import at.mobility.ui.BaseViewCallback;
import at.mobility.ui.fragment.AboutFragment;

import ch.swift.lilli.R;

/**
 * Hosts AboutFragment: version and the legal documents.
 */
public class AboutActivity extends BasePresenterActivity<BaseView<BaseViewCallback>> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.activity_about);

        // The cast assumes about_toolbar is a Toolbar in activity_about.
        Toolbar toolbar = (Toolbar) findViewById(R.id.about_toolbar);
        toolbar.setTitle(R.string.menu_about);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow leaves through the presenter's onNavigationClick.
                onNavigationClick();
            }
        });

        // AboutFragment is a framework fragment; a recreated activity gets it back by itself.
        if (savedInstanceState == null) {
            // replace puts the fragment into an empty container on first creation.
            getFragmentManager().beginTransaction()
                    .replace(R.id.about_fragment_container, new AboutFragment())
                    .commit();
        }
    }

    /**
     * No new-task flag is set, so callers pass an Activity context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }
}
