/*
 * Looks up the four text views of a generation-bonus row by id and stores them on the holder.
 * Unbind clears them again. Unbind may run only once.
 */
package com.brabeno.cfcinternational.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class GenerationBonusAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Filled holder; it becomes null after the first unbind call.
   */
  private GenerationBonusAdapter.MyViewHolder target;

  @UiThread
  public GenerationBonusAdapter$MyViewHolder_ViewBinding(GenerationBonusAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if source lacks the id or the view is not a TextView, and the field name appears in
    // the error.
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_row_Date, "field 'textViewDate'", TextView.class);
    target.textViewParticular = Utils.findRequiredViewAsType(source, R.id.txt_row_Particular, "field 'textViewParticular'", TextView.class);
    target.textViewFrom = Utils.findRequiredViewAsType(source, R.id.txt_row_From, "field 'textViewFrom'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.txt_row_Amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenerationBonusAdapter.MyViewHolder target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.textViewDate = null;
    target.textViewParticular = null;
    target.textViewFrom = null;
    target.textViewAmount = null;
  }
}
