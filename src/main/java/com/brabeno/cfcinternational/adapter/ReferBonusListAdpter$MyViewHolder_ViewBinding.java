/*
 * Connects the four text views of a refer bonus row to a ReferBonusListAdpter.MyViewHolder and
 * releases them. The constructor resolves each view by id in the row view and stores it in the
 * matching field. unbind nulls its holder reference and then those four fields, and throws if the
 * bindings were already cleared.
 */
package com.brabeno.cfcinternational.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class ReferBonusListAdpter$MyViewHolder_ViewBinding implements Unbinder {
  private ReferBonusListAdpter.MyViewHolder target;

  @UiThread
  public ReferBonusListAdpter$MyViewHolder_ViewBinding(ReferBonusListAdpter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a TextView throws here with the quoted field name.
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_row_Date, "field 'textViewDate'", TextView.class);
    target.textViewParticular = Utils.findRequiredViewAsType(source, R.id.txt_row_Particular, "field 'textViewParticular'", TextView.class);
    target.textViewFrom = Utils.findRequiredViewAsType(source, R.id.txt_row_From, "field 'textViewFrom'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.txt_row_Amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    ReferBonusListAdpter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDate = null;
    target.textViewParticular = null;
    target.textViewFrom = null;
    target.textViewAmount = null;
  }
}
