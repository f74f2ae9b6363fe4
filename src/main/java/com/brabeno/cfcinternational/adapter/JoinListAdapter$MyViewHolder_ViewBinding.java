/*
 * Looks up the four text views of a joining-list row by id and stores them on the holder. Unbind
 * clears them again. Unbind may run only once.
 */
package com.brabeno.cfcinternational.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class JoinListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind.
   */
  private JoinListAdapter.MyViewHolder target;

  @UiThread
  public JoinListAdapter$MyViewHolder_ViewBinding(JoinListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if source lacks the id or the view is not a TextView, and the quoted field name
    // appears in the error.
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_row_Date, "field 'textViewDate'", TextView.class);
    target.textViewParticular = Utils.findRequiredViewAsType(source, R.id.txt_row_Particular, "field 'textViewParticular'", TextView.class);
    target.textViewFrom = Utils.findRequiredViewAsType(source, R.id.txt_row_From, "field 'textViewFrom'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.txt_row_Amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinListAdapter.MyViewHolder target = this.target;
    // A second unbind call throws, because the holder was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.textViewDate = null;
    target.textViewParticular = null;
    target.textViewFrom = null;
    target.textViewAmount = null;
  }
}
