package at.mobility.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import at.mobility.ui.BasePresenterActivity;
import at.mobility.ui.fragment.TicketStep1Fragment;
import at.mobility.ui.fragment.TicketStep2Fragment;
import at.mobility.ui.view.compound.TicketView;

import ch.swift.lilli.R;

/**
 * Two-step ticket flow in one fragment container; the header shows the current step number.
 */
public class TicketActivity extends BasePresenterActivity<TicketView> implements TicketView.Callback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ticket);

        showStep1();
    }

    @Override
    public void navigateBack() {
        super.navigateBack();

        // Re-syncs the header with the step derived from the back stack depth.
        getContentView().setHeaderState(currentStep());
    }

    @Override
    public boolean allowsBackPress() {
        super.allowsBackPress();

        // Runs before the back press pops the step, so the header shows the step below; at step 1
        // that is 0, which leaves the header as it is.
        getContentView().setHeaderState(currentStep() - 1);
        return true;
    }

    public void showStep1() {
        // Fragments are already present when the activity was recreated
        if (getSupportFragmentManager().getFragments() == null) {
            replaceFragment(new TicketStep1Fragment(), false);
            // Only set on a fresh start; on recreation the header follows whatever step was
            // restored.
            getContentView().setHeaderState(1);
        }
    }

    public void showStep2() {
        // Every call adds another back stack entry, which raises the value currentStep() reports.
        replaceFragment(new TicketStep2Fragment(), true);
        getContentView().setHeaderState(2);
    }

    private void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.ticket_fragment_container, fragment);

        // Lets back navigation return to the previous step
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }

        fragmentTransaction.commit();
    }

    private int currentStep() {
        // Step 1 is added without a back stack entry and step 2 with one, so depth 0 means step 1
        // and depth 1 means step 2.
        return getSupportFragmentManager().getBackStackEntryCount() + 1;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, TicketActivity.class));
    }

}
