/*
 * Fills the serial, date and amount TextViews of a PIPClubReportAdapter.MyViewHolder from a row
 * view, and clears them in unbind. Each lookup needs the id to exist in the row and be a TextView,
 * or it throws with the quoted field name in the message.
 */
package com.brabeno.cfcinternational.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class PIPClubReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PIPClubReportAdapter.MyViewHolder target;

  public PIPClubReportAdapter$MyViewHolder_ViewBinding(PIPClubReportAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textViewSerial = Utils.findRequiredViewAsType(source, R.id.txt_rowPIPClub_SL, "field 'textViewSerial'", TextView.class);
    target.textViewPIPDate = Utils.findRequiredViewAsType(source, R.id.txt_rowPIPClub_Date, "field 'textViewPIPDate'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.txt_rowPIPClub_Amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    PIPClubReportAdapter.MyViewHolder target = this.target;
    // This guard makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSerial = null;
    target.textViewPIPDate = null;
    target.textViewAmount = null;
  }
}
