/*
 * Looks up every widget the member reports screen needs from a view tree and stores each one in a
 * field of the given MemberReportsActivity, then clears those fields again on unbind. All lookups
 * happen once, in the two-argument constructor, which fills three groups in order: card
 * containers, plain views and text labels, each found by resource id. unbind may run only once,
 * and afterwards the activity's bound fields are null, so code that touches them after that point
 * would fail.
 */
package com.brabeno.cfcinternational.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

/**
 * Keeps the activity it filled so unbind can later reach the same fields. Callers can release the
 * bindings through the Unbinder interface without knowing the activity type.
 */
public class MemberReportsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null afterwards marks the bindings as released.
     */
    private MemberReportsActivity target;

    /**
     * Uses the window's decor view as the search root, so every id below must exist in the
     * activity's inflated content. The activity must have set its content view before this runs,
     * or the lookups fail.
     */
    public MemberReportsActivity_ViewBinding(MemberReportsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call searches source for the id and throws IllegalStateException naming
     * the quoted field when nothing is found. A layout that lacks any one of these ids therefore
     * stops the screen at bind time instead of leaving a null field. The AsType variants also
     * check the found view against the given class.
     */
    public MemberReportsActivity_ViewBinding(MemberReportsActivity target, View source) {
        this.target = target;

        // The joining form card is the only entry in this group with no matching plain view or
        // text label below. The other eighteen cards each pair with a view_MemberForm id and a
        // txt_MemberForm id on the same topic.
        target.cardViewJoiningForm = Utils.findRequiredViewAsType(source, R.id.card_view_Joining_form, "field 'cardViewJoiningForm'", CardView.class);
        target.cardViewTree = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_Tree, "field 'cardViewTree'", CardView.class);
        target.cardViewTeamInfo = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_TeamInfo, "field 'cardViewTeamInfo'", CardView.class);
        target.cardViewIncomeBalace = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_IncomeBalance, "field 'cardViewIncomeBalace'", CardView.class);
        target.cardViewGeneration = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_Generation, "field 'cardViewGeneration'", CardView.class);
        target.cardViewWithdrawReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_WithdrawReport, "field 'cardViewWithdrawReport'", CardView.class);
        target.cardViewFundTransferReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_FundTransferReport, "field 'cardViewFundTransferReport'", CardView.class);
        target.cardViewMatchingReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_MatchingReport, "field 'cardViewMatchingReport'", CardView.class);
        target.cardViewPurchaseCommission = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_PurchaseCommission, "field 'cardViewPurchaseCommission'", CardView.class);
        target.cardViewAutoClub = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_AutoClub, "field 'cardViewAutoClub'", CardView.class);
        target.cardViewProductList = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_ProductList, "field 'cardViewProductList'", CardView.class);
        target.cardViewPurchaseReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_PurchaseReport, "field 'cardViewPurchaseReport'", CardView.class);
        target.cardViewStockReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_StockReport, "field 'cardViewStockReport'", CardView.class);
        // These two card ids are shortened to AgentComm and AgentWithdraw, while the view and text
        // groups use AgentCommission and AgentWithdrawRepo. Renaming ids in the layout has to
        // follow each group's own spelling.
        target.cardViewAgentCommission = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_AgentComm, "field 'cardViewAgentCommission'", CardView.class);
        target.cardViewAgentWithdrawReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_AgentWithdraw, "field 'cardViewAgentWithdrawReport'", CardView.class);
        target.cardViewMemberPayment = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_MemberPayment, "field 'cardViewMemberPayment'", CardView.class);
        target.cardViewPIPClub = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_PipClub, "field 'cardViewPIPClub'", CardView.class);
        target.cardViewAdminList = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_AdminList, "field 'cardViewAdminList'", CardView.class);
        target.cardViewGameReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_GameReport, "field 'cardViewGameReport'", CardView.class);

        // Plain views are fetched without a type check, so any View subclass in the layout
        // satisfies these fields.
        target.viewTree = Utils.findRequiredView(source, R.id.view_MemberForm_Tree, "field 'viewTree'");
        target.viewTeamInfo = Utils.findRequiredView(source, R.id.view_MemberForm_TeamInfo, "field 'viewTeamInfo'");
        target.viewIncomeBalance = Utils.findRequiredView(source, R.id.view_MemberForm_IncomeBalance, "field 'viewIncomeBalance'");
        target.viewGeneration = Utils.findRequiredView(source, R.id.view_MemberForm_Generation, "field 'viewGeneration'");
        target.viewWithdrawReport = Utils.findRequiredView(source, R.id.view_MemberForm_WithdrawReport, "field 'viewWithdrawReport'");
        target.viewFundTransferReport = Utils.findRequiredView(source, R.id.view_MemberForm_FundTransferReport, "field 'viewFundTransferReport'");
        target.viewMatchingReport = Utils.findRequiredView(source, R.id.view_MemberForm_MatchingReport, "field 'viewMatchingReport'");
        target.viewPurchaseCommission = Utils.findRequiredView(source, R.id.view_MemberForm_PurchaseCommission, "field 'viewPurchaseCommission'");
        target.viewAutoClub = Utils.findRequiredView(source, R.id.view_MemberForm_AutoClub, "field 'viewAutoClub'");
        target.viewProductList = Utils.findRequiredView(source, R.id.view_MemberForm_ProductList, "field 'viewProductList'");
        target.viewPurchaseReport = Utils.findRequiredView(source, R.id.view_MemberForm_PurchaseReport, "field 'viewPurchaseReport'");
        target.viewStockReport = Utils.findRequiredView(source, R.id.view_MemberForm_StockReport, "field 'viewStockReport'");
        target.viewAgentCommission = Utils.findRequiredView(source, R.id.view_MemberForm_AgentCommission, "field 'viewAgentCommission'");
        target.viewAgentWithdrawReport = Utils.findRequiredView(source, R.id.view_MemberForm_AgentWithdrawRepo, "field 'viewAgentWithdrawReport'");
        target.viewMemberPayment = Utils.findRequiredView(source, R.id.view_MemberForm_MemberPayment, "field 'viewMemberPayment'");
        target.viewPipClub = Utils.findRequiredView(source, R.id.view_MemberForm_PipClub, "field 'viewPipClub'");
        target.viewAdminList = Utils.findRequiredView(source, R.id.view_MemberForm_AdminList, "field 'viewAdminList'");
        target.viewGameReport = Utils.findRequiredView(source, R.id.view_MemberForm_GameReport, "field 'viewGameReport'");

        // Text labels are bound last. Order within the constructor matters only for which missing
        // id is reported, because the first failed lookup throws and leaves every later field
        // unset.
        target.textViewTree = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_Tree, "field 'textViewTree'", TextView.class);
        target.textViewTeamInfo = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_TeamInfo, "field 'textViewTeamInfo'", TextView.class);
        target.textViewIncomeBalance = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_IncomeBalance, "field 'textViewIncomeBalance'", TextView.class);
        target.textViewGeneration = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_Generation, "field 'textViewGeneration'", TextView.class);
        target.textViewWithdrawReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_WithdrawReport, "field 'textViewWithdrawReport'", TextView.class);
        target.textViewFundTransferReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_FundTransferReport, "field 'textViewFundTransferReport'", TextView.class);
        target.textViewMatchingReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_MatchingReport, "field 'textViewMatchingReport'", TextView.class);
        target.textViewPurchaseCommission = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_PurchaseCommission, "field 'textViewPurchaseCommission'", TextView.class);
        target.textViewAutoClub = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_AutoClub, "field 'textViewAutoClub'", TextView.class);
        target.textViewProductList = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_ProductList, "field 'textViewProductList'", TextView.class);
        target.textViewPurchaseReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_PurchaseReport, "field 'textViewPurchaseReport'", TextView.class);
        target.textViewStockReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_StockReport, "field 'textViewStockReport'", TextView.class);
        target.textViewAgentCommission = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_AgentCommission, "field 'textViewAgentCommission'", TextView.class);
        target.textViewAgentWithdrawReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_AgentWithdrawRepo, "field 'textViewAgentWithdrawReport'", TextView.class);
        target.textViewMemberPayment = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_MemberPayment, "field 'textViewMemberPayment'", TextView.class);
        target.textViewPipClub = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_PipClub, "field 'textViewPipClub'", TextView.class);
        target.textViewAdminList = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_AdminList, "field 'textViewAdminList'", TextView.class);
        target.textViewGameReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_GameReport, "field 'textViewGameReport'", TextView.class);
    }

    /**
     * Clears every field the constructor filled, in the same three groups, and detaches this
     * binding from the activity.
     */
    @Override
    public void unbind() {
        // The target is copied into a local before the field is cleared, so the nulling below
        // still has an object to write to.
        MemberReportsActivity target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing, which
        // makes a repeated call visible to the caller.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding drops its own reference to the activity while
        // the remaining lines work on the local copy.
        this.target = null;

        // Each field set by the constructor is reset here. A field added to the constructor but
        // left out of this list would keep its view after unbind.
        target.cardViewJoiningForm = null;
        target.cardViewTree = null;
        target.cardViewTeamInfo = null;
        target.cardViewIncomeBalace = null;
        target.cardViewGeneration = null;
        target.cardViewWithdrawReport = null;
        target.cardViewFundTransferReport = null;
        target.cardViewMatchingReport = null;
        target.cardViewPurchaseCommission = null;
        target.cardViewAutoClub = null;
        target.cardViewProductList = null;
        target.cardViewPurchaseReport = null;
        target.cardViewStockReport = null;
        target.cardViewAgentCommission = null;
        target.cardViewAgentWithdrawReport = null;
        target.cardViewMemberPayment = null;
        target.cardViewPIPClub = null;
        target.cardViewAdminList = null;
        target.cardViewGameReport = null;

        // Plain views are reset in the same order they were bound.
        target.viewTree = null;
        target.viewTeamInfo = null;
        target.viewIncomeBalance = null;
        target.viewGeneration = null;
        target.viewWithdrawReport = null;
        target.viewFundTransferReport = null;
        target.viewMatchingReport = null;
        target.viewPurchaseCommission = null;
        target.viewAutoClub = null;
        target.viewProductList = null;
        target.viewPurchaseReport = null;
        target.viewStockReport = null;
        target.viewAgentCommission = null;
        target.viewAgentWithdrawReport = null;
        target.viewMemberPayment = null;
        target.viewPipClub = null;
        target.viewAdminList = null;
        target.viewGameReport = null;

        // Text labels come last, matching the constructor's final group. After this no bound field
        // of the activity holds a view.
        target.textViewTree = null;
        target.textViewTeamInfo = null;
        target.textViewIncomeBalance = null;
        target.textViewGeneration = null;
        target.textViewWithdrawReport = null;
        target.textViewFundTransferReport = null;
        target.textViewMatchingReport = null;
        target.textViewPurchaseCommission = null;
        target.textViewAutoClub = null;
        target.textViewProductList = null;
        target.textViewPurchaseReport = null;
        target.textViewStockReport = null;
        target.textViewAgentCommission = null;
        target.textViewAgentWithdrawReport = null;
        target.textViewMemberPayment = null;
        target.textViewPipClub = null;
        target.textViewAdminList = null;
        target.textViewGameReport = null;
    }
}
