/*
 * Butter Knife binding for the auto club bonus row holder: fills its serial, date and amount text
 * fields from the row view, and clears all three on unbind.
 */
package com.brabeno.cfcinternational.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class AutoClubBonusListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AutoClubBonusListAdapter.MyViewHolder target;

  public AutoClubBonusListAdapter$MyViewHolder_ViewBinding(AutoClubBonusListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not a TextView.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.txt_rowAutoClubSL, "field 'textViewSL'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_rowAutoClubDate, "field 'textViewDate'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.txt_rowAutoClubAmountTk, "field 'textViewAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoClubBonusListAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.textViewDate = null;
    target.textViewAmount = null;
  }
}
