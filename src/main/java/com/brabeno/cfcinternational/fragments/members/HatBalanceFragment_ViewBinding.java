/*
 * Binds the views of HatBalanceFragment's layout to that fragment's fields and releases them
 * again, following Butter Knife's Unbinder contract. The constructor looks up each id in the given
 * root view and assigns the result straight into the fragment's fields. The lookups are grouped
 * into a header, an income section, a charge section, an expense section and a current balance
 * row. unbind sets the same fields back to null and drops the reference to the fragment, so it
 * works only once per binding. The fragment's fields must be reachable from this package and typed
 * to match these lookups, and the layout must contain every id, because each lookup is required.
 */
package com.brabeno.cfcinternational.fragments.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

/**
 * One instance per bound view hierarchy; holding target ties this binding to a single fragment
 * until unbind.
 */
public class HatBalanceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind and null afterwards, which is how unbind detects a
   * second call.
   */
  private HatBalanceFragment target;

  /**
   * source is the root view searched for each id. Lookups run in the order written, and the first
   * missing or wrongly typed view throws, leaving the fields before it assigned and the rest
   * untouched.
   */
  public HatBalanceFragment_ViewBinding(HatBalanceFragment target, View source) {
    this.target = target;

    // Header of the statement: logo, company name and date. Each quoted string names the field and
    // appears only in the exception message when that lookup fails.
    target.imageViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_IncomeStatusLogo, "field 'imageViewCompanyLogo'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatusCompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatusDate, "field 'textViewDate'", TextView.class);
    // Income value texts: each income kind has a text view here and a partner with the same name
    // plus an N suffix, bound further down.
    target.textViewRefCommision = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatement_RefCommission, "field 'textViewRefCommision'", TextView.class);
    target.textViewMatchingBonus = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatement_MatchingBonus, "field 'textViewMatchingBonus'", TextView.class);
    target.textViewGenBonus = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatement_GenBonus, "field 'textViewGenBonus'", TextView.class);
    target.textViewClubBonus = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatement_ClubBonus, "field 'textViewClubBonus'", TextView.class);
    target.textViewDailyBonus = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatement_DailyBouns, "field 'textViewDailyBonus'", TextView.class);
    target.textViewIncentiveComm = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatement_IncentiveComm, "field 'textViewIncentiveComm'", TextView.class);
    target.textViewAgentComm = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatement_AgentComm, "field 'textViewAgentComm'", TextView.class);
    target.textViewPurchaseComm = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatement_purchaseComm, "field 'textViewPurchaseComm'", TextView.class);
    // The total income text has no N partner and no row container, unlike the individual income
    // kinds.
    target.textViewTotalIncome = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatement_TotalIncome, "field 'textViewTotalIncome'", TextView.class);
    // N-suffixed partners of the income texts, bound in the same order as the values above.
    target.textViewRefCommisionN = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatement_RefCommissionN, "field 'textViewRefCommisionN'", TextView.class);
    target.textViewMatchingBonusN = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatement_MatchingBonusN, "field 'textViewMatchingBonusN'", TextView.class);
    target.textViewGenBonusN = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatement_GenBonusN, "field 'textViewGenBonusN'", TextView.class);
    target.textViewClubBonusN = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatement_ClubBonusN, "field 'textViewClubBonusN'", TextView.class);
    target.textViewDailyBonusN = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatement_DailyBounsN, "field 'textViewDailyBonusN'", TextView.class);
    target.textViewIncentiveCommN = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatement_IncentiveCommN, "field 'textViewIncentiveCommN'", TextView.class);
    target.textViewAgentCommN = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatement_AgentCommN, "field 'textViewAgentCommN'", TextView.class);
    target.textViewPurchaseCommN = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatement_purchaseCommN, "field 'textViewPurchaseCommN'", TextView.class);
    // findRequiredView does no cast, so these fields accept any view type at these ids. Reference
    // commission has no view or row container in these groups, only its two text views.
    target.viewMatchingBonus = Utils.findRequiredView(source, R.id.view_IncomeStatement_MatchingBonus, "field 'viewMatchingBonus'");
    target.viewGenBonus = Utils.findRequiredView(source, R.id.view_IncomeStatement_GenBonus, "field 'viewGenBonus'");
    target.viewClubBonus = Utils.findRequiredView(source, R.id.view_IncomeStatement_ClubBonus, "field 'viewClubBonus'");
    target.viewDailyBonus = Utils.findRequiredView(source, R.id.view_IncomeStatement_DailyBonus, "field 'viewDailyBonus'");
    target.viewIncentiveComm = Utils.findRequiredView(source, R.id.view_IncomeStatement_IncentiveComm, "field 'viewIncentiveComm'");
    target.viewAgentComm = Utils.findRequiredView(source, R.id.view_IncomeStatement_AgentComm, "field 'viewAgentComm'");
    target.viewPurChaseComm = Utils.findRequiredView(source, R.id.view_IncomeStatement_PurchaseComm, "field 'viewPurChaseComm'");
    // LinearLayout row containers, one per income kind from matching bonus to purchase commission;
    // an element of another type under these ids fails the type check and throws.
    target.linearLayoutMatchingBonus = Utils.findRequiredViewAsType(source, R.id.lnr_IncomeStatement_MatchingBonus, "field 'linearLayoutMatchingBonus'", LinearLayout.class);
    target.linearLayoutGenBonus = Utils.findRequiredViewAsType(source, R.id.lnr_IncomeStatement_GenBonus, "field 'linearLayoutGenBonus'", LinearLayout.class);
    target.linearLayoutClubBonus = Utils.findRequiredViewAsType(source, R.id.lnr_IncomeStatement_ClubBonus, "field 'linearLayoutClubBonus'", LinearLayout.class);
    target.linearLayoutDailyBonus = Utils.findRequiredViewAsType(source, R.id.lnr_IncomeStatement_DailyBonus, "field 'linearLayoutDailyBonus'", LinearLayout.class);
    target.linearLayoutIncentiveComm = Utils.findRequiredViewAsType(source, R.id.lnr_IncomeStatement_IncentiveComm, "field 'linearLayoutIncentiveComm'", LinearLayout.class);
    target.linearLayoutAgentComm = Utils.findRequiredViewAsType(source, R.id.lnr_IncomeStatement_AgentComm, "field 'linearLayoutAgentComm'", LinearLayout.class);
    target.linearLayoutPurchaseComm = Utils.findRequiredViewAsType(source, R.id.lnr_IncomeStatement_PurchaseComm, "field 'linearLayoutPurchaseComm'", LinearLayout.class);
    // Charge section: one section-level view, then a view, two text views and a row container each
    // for service charge and charity fund, plus a total charge text.
    target.viewCharge = Utils.findRequiredView(source, R.id.view_Charge, "field 'viewCharge'");
    target.viewServiceCharge = Utils.findRequiredView(source, R.id.view_Charge_ServiceCharge, "field 'viewServiceCharge'");
    target.viewCharityFund = Utils.findRequiredView(source, R.id.view_Charge_CharityFund, "field 'viewCharityFund'");
    target.textViewCharge = Utils.findRequiredViewAsType(source, R.id.txt_Charge, "field 'textViewCharge'", TextView.class);
    target.textViewServiceCharge = Utils.findRequiredViewAsType(source, R.id.txt_Charge_ServiceCharge, "field 'textViewServiceCharge'", TextView.class);
    target.textViewCharityFund = Utils.findRequiredViewAsType(source, R.id.txt_Charge_CharityFund, "field 'textViewCharityFund'", TextView.class);
    target.textViewTotalCharge = Utils.findRequiredViewAsType(source, R.id.txt_TotalCharge, "field 'textViewTotalCharge'", TextView.class);
    target.textViewServiceChargeN = Utils.findRequiredViewAsType(source, R.id.txt_Charge_ServiceChargeN, "field 'textViewServiceChargeN'", TextView.class);
    target.textViewCharityFundN = Utils.findRequiredViewAsType(source, R.id.txt_Charge_CharityFundN, "field 'textViewCharityFundN'", TextView.class);
    target.linearLayoutServiceCharge = Utils.findRequiredViewAsType(source, R.id.lnr_Charge_ServiceCharge, "field 'linearLayoutServiceCharge'", LinearLayout.class);
    target.linearLayoutCharityFund = Utils.findRequiredViewAsType(source, R.id.lnr_Charge_CharityFund, "field 'linearLayoutCharityFund'", LinearLayout.class);
    // Expense section, laid out like the income section: value texts for five expense kinds, a
    // total, then their N-suffixed partners.
    target.textViewWithdraw = Utils.findRequiredViewAsType(source, R.id.txt_Expense_Withdraw, "field 'textViewWithdraw'", TextView.class);
    target.textViewMobileRecharge = Utils.findRequiredViewAsType(source, R.id.txt_Expense_MobileRecharge, "field 'textViewMobileRecharge'", TextView.class);
    target.textViewProductPurchase = Utils.findRequiredViewAsType(source, R.id.txt_Expense_ProductPurchase, "field 'textViewProductPurchase'", TextView.class);
    target.textViewSmsConsumption = Utils.findRequiredViewAsType(source, R.id.txt_Expense_SMSConsumption, "field 'textViewSmsConsumption'", TextView.class);
    target.textViewInternalTransaction = Utils.findRequiredViewAsType(source, R.id.txt_Expense_InternatTransaction, "field 'textViewInternalTransaction'", TextView.class);
    target.textViewTotalExpense = Utils.findRequiredViewAsType(source, R.id.txt_Expense_TotalExpense, "field 'textViewTotalExpense'", TextView.class);
    target.textViewWithdrawN = Utils.findRequiredViewAsType(source, R.id.txt_Expense_WithdrawN, "field 'textViewWithdrawN'", TextView.class);
    target.textViewMobileRechargeN = Utils.findRequiredViewAsType(source, R.id.txt_Expense_MobileRechargeN, "field 'textViewMobileRechargeN'", TextView.class);
    target.textViewProductPurchaseN = Utils.findRequiredViewAsType(source, R.id.txt_Expense_ProductPurchaseN, "field 'textViewProductPurchaseN'", TextView.class);
    target.textViewSmsConsumptionN = Utils.findRequiredViewAsType(source, R.id.txt_Expense_SMSConsumptionN, "field 'textViewSmsConsumptionN'", TextView.class);
    target.textViewInternalTransactionN = Utils.findRequiredViewAsType(source, R.id.txt_Expense_InternatTransactionN, "field 'textViewInternalTransactionN'", TextView.class);
    // The view and row ids here are spelled with Expanse; lookups match ids exactly, so any rename
    // must change the layout and these ids together.
    target.viewExpense = Utils.findRequiredView(source, R.id.view_Expanse, "field 'viewExpense'");
    target.viewWithdraw = Utils.findRequiredView(source, R.id.view_Expanse_Withdraw, "field 'viewWithdraw'");
    target.viewMobileRecharge = Utils.findRequiredView(source, R.id.view_Expanse_MobileRecharge, "field 'viewMobileRecharge'");
    target.viewProductPurchase = Utils.findRequiredView(source, R.id.view_Expanse_ProductPurchase, "field 'viewProductPurchase'");
    target.viewSmsConsumption = Utils.findRequiredView(source, R.id.view_Expanse_SmsConsumption, "field 'viewSmsConsumption'");
    target.viewInternalTransfer = Utils.findRequiredView(source, R.id.view_Expanse_InternalTransfer, "field 'viewInternalTransfer'");
    // Unlike the income and charge sections, the expense section also binds one LinearLayout
    // without a kind suffix, followed by a row container per expense kind.
    target.linearLayoutExpense = Utils.findRequiredViewAsType(source, R.id.lnr_Expense, "field 'linearLayoutExpense'", LinearLayout.class);
    target.linearLayoutWithdraw = Utils.findRequiredViewAsType(source, R.id.lnr_Expanse_Withdraw, "field 'linearLayoutWithdraw'", LinearLayout.class);
    target.linearLayoutMobileRecharge = Utils.findRequiredViewAsType(source, R.id.lnr_Expanse_MobileRecharge, "field 'linearLayoutMobileRecharge'", LinearLayout.class);
    target.linearLayoutProductPurchase = Utils.findRequiredViewAsType(source, R.id.lnr_Expanse_ProductPurchase, "field 'linearLayoutProductPurchase'", LinearLayout.class);
    target.linearLayoutSMSConsumption = Utils.findRequiredViewAsType(source, R.id.lnr_Expanse_SmsConsumption, "field 'linearLayoutSMSConsumption'", LinearLayout.class);
    target.linearLayoutInternalTransfer = Utils.findRequiredViewAsType(source, R.id.lnr_Expanse_InternalTransfer, "field 'linearLayoutInternalTransfer'", LinearLayout.class);
    // The current balance value and its N partner close the binding; both are required like every
    // other lookup.
    target.textViewCurrentBalance = Utils.findRequiredViewAsType(source, R.id.txt_CurrentBalance, "field 'textViewCurrentBalance'", TextView.class);
    target.textViewCurrentBalanceN = Utils.findRequiredViewAsType(source, R.id.txt_CurrentBalanceN, "field 'textViewCurrentBalanceN'", TextView.class);
  }

  /**
   * Sets to null every fragment field that the constructor assigned, so the fragment stops holding
   * these views once its view is gone.
   */
  @Override
  public void unbind() {
    // Kept in a local so the field can be cleared first while the fragment stays reachable for the
    // nulling below.
    HatBalanceFragment target = this.target;
    // A second call finds target already null and throws, so callers must not reuse this Unbinder
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this object no longer references the fragment, even if
    // something keeps the binding alive.
    this.target = null;

    // Fields are cleared in the same order they were bound; a field added to the constructor needs
    // a matching line here, or its view stays referenced after unbind.
    target.imageViewCompanyLogo = null;
    target.textViewCompanyName = null;
    target.textViewDate = null;
    target.textViewRefCommision = null;
    target.textViewMatchingBonus = null;
    target.textViewGenBonus = null;
    target.textViewClubBonus = null;
    target.textViewDailyBonus = null;
    target.textViewIncentiveComm = null;
    target.textViewAgentComm = null;
    target.textViewPurchaseComm = null;
    target.textViewTotalIncome = null;
    target.textViewRefCommisionN = null;
    target.textViewMatchingBonusN = null;
    target.textViewGenBonusN = null;
    target.textViewClubBonusN = null;
    target.textViewDailyBonusN = null;
    target.textViewIncentiveCommN = null;
    target.textViewAgentCommN = null;
    target.textViewPurchaseCommN = null;
    target.viewMatchingBonus = null;
    target.viewGenBonus = null;
    target.viewClubBonus = null;
    target.viewDailyBonus = null;
    target.viewIncentiveComm = null;
    target.viewAgentComm = null;
    target.viewPurChaseComm = null;
    target.linearLayoutMatchingBonus = null;
    target.linearLayoutGenBonus = null;
    target.linearLayoutClubBonus = null;
    target.linearLayoutDailyBonus = null;
    target.linearLayoutIncentiveComm = null;
    target.linearLayoutAgentComm = null;
    target.linearLayoutPurchaseComm = null;
    target.viewCharge = null;
    target.viewServiceCharge = null;
    target.viewCharityFund = null;
    target.textViewCharge = null;
    target.textViewServiceCharge = null;
    target.textViewCharityFund = null;
    target.textViewTotalCharge = null;
    target.textViewServiceChargeN = null;
    target.textViewCharityFundN = null;
    target.linearLayoutServiceCharge = null;
    target.linearLayoutCharityFund = null;
    target.textViewWithdraw = null;
    target.textViewMobileRecharge = null;
    target.textViewProductPurchase = null;
    target.textViewSmsConsumption = null;
    target.textViewInternalTransaction = null;
    target.textViewTotalExpense = null;
    target.textViewWithdrawN = null;
    target.textViewMobileRechargeN = null;
    target.textViewProductPurchaseN = null;
    target.textViewSmsConsumptionN = null;
    target.textViewInternalTransactionN = null;
    target.viewExpense = null;
    target.viewWithdraw = null;
    target.viewMobileRecharge = null;
    target.viewProductPurchase = null;
    target.viewSmsConsumption = null;
    target.viewInternalTransfer = null;
    target.linearLayoutExpense = null;
    target.linearLayoutWithdraw = null;
    target.linearLayoutMobileRecharge = null;
    target.linearLayoutProductPurchase = null;
    target.linearLayoutSMSConsumption = null;
    target.linearLayoutInternalTransfer = null;
    target.textViewCurrentBalance = null;
    // After this last assignment the fragment must bind again before touching any of these views,
    // or it will read null.
    target.textViewCurrentBalanceN = null;
  }
}
