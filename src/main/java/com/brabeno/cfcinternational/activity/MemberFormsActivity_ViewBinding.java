/*
 * Looks up every view that MemberFormsActivity needs inside a given root view, stores each one in
 * a field of that activity, and clears those fields again on unbind. The one-argument constructor
 * passes the window's decor view as the root to the two-argument constructor, which does all the
 * lookups in one pass. Each menu entry on the screen is backed by three views (a card, its label
 * text and a plain view), so the lookups come in three parallel groups in the same entry order.
 * The binding holds the activity in target until unbind, which may run only once.
 */
package com.brabeno.cfcinternational.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

/**
 * Implements ButterKnife's Unbinder so the activity can keep a single handle and release all its
 * view references through one unbind call.
 */
public class MemberFormsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and nulled by unbind, so a null
   * value here marks a binding that has already been released.
   */
  private MemberFormsActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set when this runs.
   * Otherwise the required lookups find nothing and fail.
   */
  public MemberFormsActivity_ViewBinding(MemberFormsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id and can be any view that contains the layout. Each
   * findRequired call throws an exception that carries the quoted field description when the id is
   * absent from source. A layout change that drops or renames one of these ids therefore fails at
   * bind time rather than later with a null field.
   */
  public MemberFormsActivity_ViewBinding(MemberFormsActivity target, View source) {
    this.target = target;

    // The two container layouts and the user id label come first; these are the only bindings not
    // tied to a single menu entry.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.MainLinerLayoutId, "field 'mainLayout'", LinearLayout.class);
    target.textViewLayout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'textViewLayout'", LinearLayout.class);
    target.UserId = Utils.findRequiredViewAsType(source, R.id.username_id, "field 'UserId'", TextView.class);
    // Card group: one CardView per menu entry, from profile down to logout. The type is checked,
    // so the element with each cv_ id must be a CardView or a subclass of it.
    target.cardViewProfile = Utils.findRequiredViewAsType(source, R.id.cv_Member_Profile, "field 'cardViewProfile'", CardView.class);
    target.cardViewGeneration = Utils.findRequiredViewAsType(source, R.id.cv_Member_Generation, "field 'cardViewGeneration'", CardView.class);
    target.cardViewPaymentSet = Utils.findRequiredViewAsType(source, R.id.cv_Member_Payment, "field 'cardViewPaymentSet'", CardView.class);
    target.cardViewIncomeB = Utils.findRequiredViewAsType(source, R.id.cv_Member_IncomeB, "field 'cardViewIncomeB'", CardView.class);
    target.cardViewWithdraw = Utils.findRequiredViewAsType(source, R.id.cv_Member_Withdraw, "field 'cardViewWithdraw'", CardView.class);
    target.cardViewBalanceT = Utils.findRequiredViewAsType(source, R.id.cv_Member_BalanceT, "field 'cardViewBalanceT'", CardView.class);
    target.cardViewGenBonus = Utils.findRequiredViewAsType(source, R.id.cv_Member_Gen_Bonus, "field 'cardViewGenBonus'", CardView.class);
    target.cardViewDailyWork = Utils.findRequiredViewAsType(source, R.id.cv_Member_Daily_Work, "field 'cardViewDailyWork'", CardView.class);
    target.cardViewJoiningForm = Utils.findRequiredViewAsType(source, R.id.cv_Member_Joining_Form, "field 'cardViewJoiningForm'", CardView.class);
    target.cardViewTree = Utils.findRequiredViewAsType(source, R.id.cv_Member_Tree, "field 'cardViewTree'", CardView.class);
    target.cardViewJoiningBalance = Utils.findRequiredViewAsType(source, R.id.cv_Member_Joining_Balance, "field 'cardViewJoiningBalance'", CardView.class);
    target.cardViewWithdrawReport = Utils.findRequiredViewAsType(source, R.id.cv_Member_Withdraw_Report, "field 'cardViewWithdrawReport'", CardView.class);
    target.cardViewTransferReport = Utils.findRequiredViewAsType(source, R.id.cv_Member_Transfer_Report, "field 'cardViewTransferReport'", CardView.class);
    target.cardViewWorkBonus = Utils.findRequiredViewAsType(source, R.id.cv_Member_Work_Bonus, "field 'cardViewWorkBonus'", CardView.class);
    target.cardViewJoiningList = Utils.findRequiredViewAsType(source, R.id.cv_Member_Joining_List, "field 'cardViewJoiningList'", CardView.class);
    target.cardViewMarketingPlan = Utils.findRequiredViewAsType(source, R.id.cv_Member_Marketing_Plan, "field 'cardViewMarketingPlan'", CardView.class);
    target.cardViewPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.cv_Member_Privacy_Policy, "field 'cardViewPrivacyPolicy'", CardView.class);
    target.cardViewAboutUs = Utils.findRequiredViewAsType(source, R.id.cv_Member_About_Us, "field 'cardViewAboutUs'", CardView.class);
    target.cardViewLogout = Utils.findRequiredViewAsType(source, R.id.cv_Member_Logout, "field 'cardViewLogout'", CardView.class);
    // Label group, in the same entry order as the cards, each checked as a TextView. Field names
    // such as textViewJoiningForms must follow the names the activity declares, not the ids.
    target.textViewProfile = Utils.findRequiredViewAsType(source, R.id.txt_Member_Profile, "field 'textViewProfile'", TextView.class);
    target.textViewGeneration = Utils.findRequiredViewAsType(source, R.id.txt_Member_Generation, "field 'textViewGeneration'", TextView.class);
    target.textViewPaymentSet = Utils.findRequiredViewAsType(source, R.id.txt_Member_Payment, "field 'textViewPaymentSet'", TextView.class);
    target.textViewIncomeB = Utils.findRequiredViewAsType(source, R.id.txt_Member_IncomeB, "field 'textViewIncomeB'", TextView.class);
    target.textViewWithdraw = Utils.findRequiredViewAsType(source, R.id.txt_Member_Withdraw, "field 'textViewWithdraw'", TextView.class);
    target.textViewBalanceT = Utils.findRequiredViewAsType(source, R.id.txt_Member_BalanceT, "field 'textViewBalanceT'", TextView.class);
    target.textViewGenBonus = Utils.findRequiredViewAsType(source, R.id.txt_Member_Gen_Bonus, "field 'textViewGenBonus'", TextView.class);
    target.textViewDailyWork = Utils.findRequiredViewAsType(source, R.id.txt_Member_Daily_Work, "field 'textViewDailyWork'", TextView.class);
    target.textViewJoiningForms = Utils.findRequiredViewAsType(source, R.id.txt_Member_Joining_Form, "field 'textViewJoiningForms'", TextView.class);
    target.textViewTree = Utils.findRequiredViewAsType(source, R.id.txt_Member_Tree, "field 'textViewTree'", TextView.class);
    target.textViewJoiningBalance = Utils.findRequiredViewAsType(source, R.id.txt_Member_Joining_Balance, "field 'textViewJoiningBalance'", TextView.class);
    target.textViewWithdrawReport = Utils.findRequiredViewAsType(source, R.id.txt_Member_Withdraw_Report, "field 'textViewWithdrawReport'", TextView.class);
    target.textViewTransferReport = Utils.findRequiredViewAsType(source, R.id.txt_Member_Transfer_Report, "field 'textViewTransferReport'", TextView.class);
    target.textViewWorkBonus = Utils.findRequiredViewAsType(source, R.id.txt_Member_Work_Bonus, "field 'textViewWorkBonus'", TextView.class);
    target.textViewJoiningList = Utils.findRequiredViewAsType(source, R.id.txt_Member_Joining_List, "field 'textViewJoiningList'", TextView.class);
    target.textViewMarketingPlan = Utils.findRequiredViewAsType(source, R.id.txt_Member_Marketing_Plan, "field 'textViewMarketingPlan'", TextView.class);
    target.textViewPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.txt_Member_Privacy_Policy, "field 'textViewPrivacyPolicy'", TextView.class);
    target.textViewAboutUs = Utils.findRequiredViewAsType(source, R.id.txt_Member_About_Us, "field 'textViewAboutUs'", TextView.class);
    target.textViewLogout = Utils.findRequiredViewAsType(source, R.id.txt_Member_Logout, "field 'textViewLogout'", TextView.class);
    // Plain view group, again in entry order. These use findRequiredView without a type, so any
    // View subclass satisfies them. Field names such as ViewProfile and viewJoiningFrom are used
    // exactly as the activity declares them.
    target.ViewProfile = Utils.findRequiredView(source, R.id.view_Member_Profile, "field 'ViewProfile'");
    target.viewGeneration = Utils.findRequiredView(source, R.id.view_Member_Generation, "field 'viewGeneration'");
    target.viewPayment = Utils.findRequiredView(source, R.id.view_Member_Payment, "field 'viewPayment'");
    target.viewIncomeB = Utils.findRequiredView(source, R.id.view_Member_IncomeB, "field 'viewIncomeB'");
    target.viewWithdraw = Utils.findRequiredView(source, R.id.view_Member_Withdraw, "field 'viewWithdraw'");
    target.viewBalanceT = Utils.findRequiredView(source, R.id.view_Member_BalanceT, "field 'viewBalanceT'");
    target.viewGenBonus = Utils.findRequiredView(source, R.id.view_Member_Gen_Bonus, "field 'viewGenBonus'");
    target.viewDailyWork = Utils.findRequiredView(source, R.id.view_Member_Daily_Work, "field 'viewDailyWork'");
    target.viewJoiningFrom = Utils.findRequiredView(source, R.id.view_Member_Joining_Form, "field 'viewJoiningFrom'");
    target.viewTree = Utils.findRequiredView(source, R.id.view_Member_Tree, "field 'viewTree'");
    target.viewJoiningBalance = Utils.findRequiredView(source, R.id.view_Member_Joining_Balance, "field 'viewJoiningBalance'");
    target.viewWithdrawReport = Utils.findRequiredView(source, R.id.view_Member_Withdraw_Report, "field 'viewWithdrawReport'");
    target.viewTransferReport = Utils.findRequiredView(source, R.id.view_Member_Transfer_Report, "field 'viewTransferReport'");
    target.viewWorkBonus = Utils.findRequiredView(source, R.id.view_Member_Work_Bonus, "field 'viewWorkBonus'");
    target.viewJoiningList = Utils.findRequiredView(source, R.id.view_Member_Joining_List, "field 'viewJoiningList'");
    target.viewMarketingPlan = Utils.findRequiredView(source, R.id.view_Member_Marketing_Plan, "field 'viewMarketingPlan'");
    target.viewPrivacyPolicy = Utils.findRequiredView(source, R.id.view_Member_Privacy_Policy, "field 'viewPrivacyPolicy'");
    target.viewAboutUs = Utils.findRequiredView(source, R.id.view_Member_About_Us, "field 'viewAboutUs'");
    target.viewLogout = Utils.findRequiredView(source, R.id.view_Member_Logout, "field 'viewLogout'");
  }

  /**
   * Releases every reference taken in the constructor so the activity's views can be collected
   * once the activity is gone.
   */
  @Override
  public void unbind() {
    // Copies target into a local and clears the field before the per-field clearing. A second call
    // then finds null and throws instead of silently doing nothing.
    MemberFormsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A binding added above must also be
    // cleared here, or the activity keeps holding that view after unbind.
    target.mainLayout = null;
    target.textViewLayout = null;
    target.UserId = null;
    target.cardViewProfile = null;
    target.cardViewGeneration = null;
    target.cardViewPaymentSet = null;
    target.cardViewIncomeB = null;
    target.cardViewWithdraw = null;
    target.cardViewBalanceT = null;
    target.cardViewGenBonus = null;
    target.cardViewDailyWork = null;
    target.cardViewJoiningForm = null;
    target.cardViewTree = null;
    target.cardViewJoiningBalance = null;
    target.cardViewWithdrawReport = null;
    target.cardViewTransferReport = null;
    target.cardViewWorkBonus = null;
    target.cardViewJoiningList = null;
    target.cardViewMarketingPlan = null;
    target.cardViewPrivacyPolicy = null;
    target.cardViewAboutUs = null;
    target.cardViewLogout = null;
    target.textViewProfile = null;
    target.textViewGeneration = null;
    target.textViewPaymentSet = null;
    target.textViewIncomeB = null;
    target.textViewWithdraw = null;
    target.textViewBalanceT = null;
    target.textViewGenBonus = null;
    target.textViewDailyWork = null;
    target.textViewJoiningForms = null;
    target.textViewTree = null;
    target.textViewJoiningBalance = null;
    target.textViewWithdrawReport = null;
    target.textViewTransferReport = null;
    target.textViewWorkBonus = null;
    target.textViewJoiningList = null;
    target.textViewMarketingPlan = null;
    target.textViewPrivacyPolicy = null;
    target.textViewAboutUs = null;
    target.textViewLogout = null;
    target.ViewProfile = null;
    target.viewGeneration = null;
    target.viewPayment = null;
    target.viewIncomeB = null;
    target.viewWithdraw = null;
    target.viewBalanceT = null;
    target.viewGenBonus = null;
    target.viewDailyWork = null;
    target.viewJoiningFrom = null;
    target.viewTree = null;
    target.viewJoiningBalance = null;
    target.viewWithdrawReport = null;
    target.viewTransferReport = null;
    target.viewWorkBonus = null;
    target.viewJoiningList = null;
    target.viewMarketingPlan = null;
    target.viewPrivacyPolicy = null;
    target.viewAboutUs = null;
    target.viewLogout = null;
  }
}
