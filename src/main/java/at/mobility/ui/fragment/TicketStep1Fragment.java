/*
 * Shows the first ticket step's layout and, when its view reports continue, asks the host
 * TicketActivity to show step two.
 */
package at.mobility.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.mobility.ui.BasePresenterFragment;
import at.mobility.ui.activity.TicketActivity;
import at.mobility.ui.view.compound.TicketStep1View;

import ch.swift.lilli.R;

public class TicketStep1Fragment extends BasePresenterFragment<TicketStep1View> implements TicketStep1View.Callback {

  public TicketStep1Fragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_ticket_step_1, container, false);
  }

  /**
   * The cast requires the fragment to be hosted by a TicketActivity.
   */
  @Override
  public void onContinue() {
    ((TicketActivity) getActivity()).showStep2();
  }
}
