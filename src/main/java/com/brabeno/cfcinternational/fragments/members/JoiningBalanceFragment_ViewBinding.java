/*
 * Assigns JoiningBalanceFragment's six view fields from a root view and clears them again. The
 * constructor does every lookup at once, so a layout missing one of the ids fails at bind time;
 * unbind nulls the same six fields and the stored target, so it can run only once.
 */
package com.brabeno.cfcinternational.fragments.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class JoiningBalanceFragment_ViewBinding implements Unbinder {
  private JoiningBalanceFragment target;

  /**
   * Each quoted field name is used in the error message when its id isn't found under source or
   * the view has another type.
   */
  public JoiningBalanceFragment_ViewBinding(JoiningBalanceFragment target, View source) {
    this.target = target;

    target.imageViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_IncomeStatusLogo, "field 'imageViewCompanyLogo'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatusCompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatusDate, "field 'textViewDate'", TextView.class);
    target.recyclerViewAccountBalance = Utils.findRequiredViewAsType(source, R.id.rv_accountBlance, "field 'recyclerViewAccountBalance'", RecyclerView.class);
    target.recyclerViewIncomeBalace = Utils.findRequiredViewAsType(source, R.id.rv_incomeBlance, "field 'recyclerViewIncomeBalace'", RecyclerView.class);
    target.recyclerViewExpenseBalace = Utils.findRequiredViewAsType(source, R.id.rv_expenseBlance, "field 'recyclerViewExpenseBalace'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JoiningBalanceFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCompanyLogo = null;
    target.textViewCompanyName = null;
    target.textViewDate = null;
    target.recyclerViewAccountBalance = null;
    target.recyclerViewIncomeBalace = null;
    target.recyclerViewExpenseBalace = null;
  }
}
