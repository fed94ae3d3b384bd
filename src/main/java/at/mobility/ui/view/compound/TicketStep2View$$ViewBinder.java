package at.mobility.ui.view.compound;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ch.swift.lilli.R;

/**
 * Binds every view field of TicketStep2View by id and attaches the watchers and click listeners
 * that call its handlers.
 */
public class TicketStep2View$$ViewBinder<T extends at.mobility.ui.view.compound.TicketStep2View> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each block looks up one id, casts it to the field's type and, where a handler exists,
    // attaches its listener. findRequiredView throws if the id is absent from the layout and names
    // the field in its message.
    view = finder.findRequiredView(source, R.id.ticketStep2_textInputLayout_number, "field 'tilNumber'");
    target.tilNumber = finder.castView(view, R.id.ticketStep2_textInputLayout_number, "field 'tilNumber'");
    view = finder.findRequiredView(source, R.id.ticketStep2_editText_number, "field 'etNumber' and method 'onNumberTextChanged'");
    target.etNumber = finder.castView(view, R.id.ticketStep2_editText_number, "field 'etNumber'");
    ((TextView) view).addTextChangedListener(new TicketStep2View$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.ticketStep2_button_type, "field 'btnType' and method 'onTypeClick'");
    target.btnType = finder.castView(view, R.id.ticketStep2_button_type, "field 'btnType'");
    view.setOnClickListener(new TicketStep2View$$ViewBinder$2(this, target));
    view = finder.findRequiredView(source, R.id.ticketStep2_textInputLayout_holder, "field 'tilHolder'");
    target.tilHolder = finder.castView(view, R.id.ticketStep2_textInputLayout_holder, "field 'tilHolder'");
    view = finder.findRequiredView(source, R.id.ticketStep2_editText_holder, "field 'etHolder' and method 'onHolderTextChanged'");
    target.etHolder = finder.castView(view, R.id.ticketStep2_editText_holder, "field 'etHolder'");
    ((TextView) view).addTextChangedListener(new TicketStep2View$$ViewBinder$3(this, target));
    view = finder.findRequiredView(source, R.id.ticketStep2_textInputLayout_cvc, "field 'tilCvc'");
    target.tilCvc = finder.castView(view, R.id.ticketStep2_textInputLayout_cvc, "field 'tilCvc'");
    view = finder.findRequiredView(source, R.id.ticketStep2_editText_cvc, "field 'etCvc' and method 'onCvcTextChanged'");
    target.etCvc = finder.castView(view, R.id.ticketStep2_editText_cvc, "field 'etCvc'");
    ((TextView) view).addTextChangedListener(new TicketStep2View$$ViewBinder$4(this, target));
    view = finder.findRequiredView(source, R.id.ticketStep2_button_validUntil, "field 'btnCardValidUntil' and method 'onValidUntilClick'");
    target.btnCardValidUntil = finder.castView(view, R.id.ticketStep2_button_validUntil, "field 'btnCardValidUntil'");
    view.setOnClickListener(new TicketStep2View$$ViewBinder$5(this, target));
    view = finder.findRequiredView(source, R.id.ticketStep2_textInputLayout_email, "field 'tilEmail'");
    target.tilEmail = finder.castView(view, R.id.ticketStep2_textInputLayout_email, "field 'tilEmail'");
    view = finder.findRequiredView(source, R.id.ticketStep2_editText_email, "field 'etEmail' and method 'onEmailTextChanged'");
    target.etEmail = finder.castView(view, R.id.ticketStep2_editText_email, "field 'etEmail'");
    ((TextView) view).addTextChangedListener(new TicketStep2View$$ViewBinder$6(this, target));
    view = finder.findRequiredView(source, R.id.ticketStep2_button, "field 'btnNext' and method 'onButtonClick'");
    target.btnNext = finder.castView(view, R.id.ticketStep2_button, "field 'btnNext'");
    view.setOnClickListener(new TicketStep2View$$ViewBinder$7(this, target));
  }

  /**
   * Clears the view references only. cardType and validUntil keep their values.
   */
  @Override
  public void unbind(T target) {
    target.tilNumber = null;
    target.etNumber = null;
    target.btnType = null;
    target.tilHolder = null;
    target.etHolder = null;
    target.tilCvc = null;
    target.etCvc = null;
    target.btnCardValidUntil = null;
    target.tilEmail = null;
    target.etEmail = null;
    target.btnNext = null;
  }
}
