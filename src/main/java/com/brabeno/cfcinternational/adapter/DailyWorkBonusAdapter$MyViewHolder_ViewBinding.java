/*
 * Fills the four row text views of DailyWorkBonusAdapter.MyViewHolder from a row view, and clears
 * them again on unbind. The constructor looks up each view by id and throws if a view is missing
 * or is not a TextView. unbind may run only once, because it nulls the stored target.
 */
package com.brabeno.cfcinternational.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class DailyWorkBonusAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DailyWorkBonusAdapter.MyViewHolder target;

  @UiThread
  public DailyWorkBonusAdapter$MyViewHolder_ViewBinding(DailyWorkBonusAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_row_Date, "field 'textViewDate'", TextView.class);
    target.textViewParticular = Utils.findRequiredViewAsType(source, R.id.txt_row_Particular, "field 'textViewParticular'", TextView.class);
    target.textViewFrom = Utils.findRequiredViewAsType(source, R.id.txt_row_From, "field 'textViewFrom'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.txt_row_Amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyWorkBonusAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDate = null;
    target.textViewParticular = null;
    target.textViewFrom = null;
    target.textViewAmount = null;
  }
}
