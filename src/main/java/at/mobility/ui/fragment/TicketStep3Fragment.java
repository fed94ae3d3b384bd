/*
 * Third ticket step: only inflates its layout into a TicketStep3View-backed fragment, with no
 * callbacks or injected services.
 */
package at.mobility.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.mobility.ui.BasePresenterFragment;
import at.mobility.ui.view.compound.TicketStep3View;

import ch.swift.lilli.R;

public class TicketStep3Fragment extends BasePresenterFragment<TicketStep3View> {

  public TicketStep3Fragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_ticket_step_3, container, false);
  }
}
