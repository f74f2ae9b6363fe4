/*
 * Looks up the five text views of a fund-transfer report row by id and stores them on the holder.
 * A later unbind call clears them again. The constructor runs once when the holder is built, and
 * unbind may be called only once.
 */
package com.brabeno.cfcinternational.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class FundTransferReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by the first unbind call.
   */
  private FundTransferReportAdapter.MyViewHolder target;

  @UiThread
  public FundTransferReportAdapter$MyViewHolder_ViewBinding(
      FundTransferReportAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, and the
    // quoted field name is used in that error.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_SL, "field 'textViewSL'", TextView.class);
    target.textViewFrom = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_From, "field 'textViewFrom'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_Date, "field 'textViewDate'", TextView.class);
    target.textViewTo = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_To, "field 'textViewTo'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_Amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundTransferReportAdapter.MyViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row views.
    target.textViewSL = null;
    target.textViewFrom = null;
    target.textViewDate = null;
    target.textViewTo = null;
    target.textViewAmount = null;
  }
}
