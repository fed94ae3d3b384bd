/*
 * Shows the intro as pages in a ViewPager, with no other logic.
 */
package at.mobility.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import at.mobility.ui.BasePresenterActivity;
import at.mobility.ui.BaseView;
import at.mobility.ui.BaseViewCallback;
import at.mobility.ui.adapter.IntroAdapter;

import ch.swift.lilli.R;

/**
 * The four intro pages of IntroAdapter, swiped through; back leaves.
 */
public class IntroActivity extends BasePresenterActivity<BaseView<BaseViewCallback>> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the lookup of intro_viewPager.
        setContentView(R.layout.activity_intro);

        ((ViewPager) findViewById(R.id.intro_viewPager)).setAdapter(new IntroAdapter());
    }

    /**
     * Like AboutActivity.start, this needs an Activity context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, IntroActivity.class));
    }
}
