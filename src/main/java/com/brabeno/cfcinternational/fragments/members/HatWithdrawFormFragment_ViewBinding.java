/*
 * Connects the fragment's bound fields to the views of its layout and releases them again. The
 * constructor looks up each of the fifteen ids in the given source view, checks the view's type
 * and assigns it to the matching field on the target. unbind sets those same fields back to null.
 * Both methods are marked for the UI thread or as requiring overrides to call them.
 */
package com.brabeno.cfcinternational.fragments.members;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

/**
 * Holds the target only between binding and unbind; a null target means the bindings are already
 * cleared.
 */
public class HatWithdrawFormFragment_ViewBinding implements Unbinder {
  private HatWithdrawFormFragment target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which fails when a required view is
   * absent or has another type; the quoted field name is passed for its error message.
   */
  @UiThread
  public HatWithdrawFormFragment_ViewBinding(HatWithdrawFormFragment target, View source) {
    this.target = target;

    target.textViewCurrentBalance = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_Balance, "field 'textViewCurrentBalance'", TextView.class);
    target.linearLayoutPaymentModule = Utils.findRequiredViewAsType(source, R.id.lnr_PaymentModule, "field 'linearLayoutPaymentModule'", LinearLayout.class);
    target.linearLayoutCalculationModule = Utils.findRequiredViewAsType(source, R.id.lnr_CalculationModule, "field 'linearLayoutCalculationModule'", LinearLayout.class);
    target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.et_WithdrawForm_Amount, "field 'editTextAmount'", EditText.class);
    target.spinnerPaymentOption = Utils.findRequiredViewAsType(source, R.id.spnr_WithdrawForm_PaymentMtd, "field 'spinnerPaymentOption'", Spinner.class);
    target.buttonCalculate = Utils.findRequiredViewAsType(source, R.id.btn_WithdrawForm_Calculate, "field 'buttonCalculate'", Button.class);
    target.textViewRequestChargeName = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_RequestChargeName, "field 'textViewRequestChargeName'", TextView.class);
    target.textViewSystemChargeName = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_SystemChargeName, "field 'textViewSystemChargeName'", TextView.class);
    target.textViewRequestMoney = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_RequestMoney, "field 'textViewRequestMoney'", TextView.class);
    target.textViewRequestCharge = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_RequestCharge, "field 'textViewRequestCharge'", TextView.class);
    target.textViewSystemCharge = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_SystemCharge, "field 'textViewSystemCharge'", TextView.class);
    target.textViewNetWithdrawable = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_NetWithdrawAble, "field 'textViewNetWithdrawable'", TextView.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.btn_WithdrawForm_Confirm, "field 'buttonConfirm'", Button.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.btn_WithdrawForm_Cancel, "field 'buttonCancel'", Button.class);
    target.textViewSendTo = Utils.findRequiredViewAsType(source, R.id.tv_FundTransferOption_SendTo, "field 'textViewSendTo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HatWithdrawFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view tree.
    target.textViewCurrentBalance = null;
    target.linearLayoutPaymentModule = null;
    target.linearLayoutCalculationModule = null;
    target.editTextAmount = null;
    target.spinnerPaymentOption = null;
    target.buttonCalculate = null;
    target.textViewRequestChargeName = null;
    target.textViewSystemChargeName = null;
    target.textViewRequestMoney = null;
    target.textViewRequestCharge = null;
    target.textViewSystemCharge = null;
    target.textViewNetWithdrawable = null;
    target.buttonConfirm = null;
    target.buttonCancel = null;
    target.textViewSendTo = null;
  }
}
