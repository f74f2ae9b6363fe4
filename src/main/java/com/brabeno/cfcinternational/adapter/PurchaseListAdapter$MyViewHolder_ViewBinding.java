/*
 * Attaches the four text views of a purchase row to a PurchaseListAdapter.MyViewHolder by id and
 * releases them on unbind. The constructor fills the serial, date, point and amount fields. unbind
 * clears its holder reference first and then nulls those same four fields; calling it a second
 * time throws.
 */
package com.brabeno.cfcinternational.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class PurchaseListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PurchaseListAdapter.MyViewHolder target;

  @UiThread
  public PurchaseListAdapter$MyViewHolder_ViewBinding(PurchaseListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent or the view is not a
    // TextView.
    target.textViewSerial = Utils.findRequiredViewAsType(source, R.id.tv_row_purchaseList_SL, "field 'textViewSerial'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.tv_row_purchaseList_Date, "field 'textViewDate'", TextView.class);
    target.textViewPoint = Utils.findRequiredViewAsType(source, R.id.tv_row_purchaseList_Point, "field 'textViewPoint'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.tv_row_purchaseList_Amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSerial = null;
    target.textViewDate = null;
    target.textViewPoint = null;
    target.textViewAmount = null;
  }
}
