/*
 * Looks up the four text views of a generation-details row by id and stores them on the holder. A
 * later unbind call sets them back to null. Unbind may run only once.
 */
package com.brabeno.cfcinternational.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class GenerationDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by the first unbind call.
   */
  private GenerationDetailsAdapter.MyViewHolder target;

  @UiThread
  public GenerationDetailsAdapter$MyViewHolder_ViewBinding(
      GenerationDetailsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if the id is not in source or the view is not a TextView, and the quoted field name
    // appears in that error.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.tv_generationDetails_SL, "field 'textViewSL'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.tv_generationDetails_UserName, "field 'textViewUserName'", TextView.class);
    target.textViewFullName = Utils.findRequiredViewAsType(source, R.id.tv_generationDetails_FullName, "field 'textViewFullName'", TextView.class);
    target.textViewPV = Utils.findRequiredViewAsType(source, R.id.tv_generationDetails_PV, "field 'textViewPV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenerationDetailsAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's references to the row views.
    target.textViewSL = null;
    target.textViewUserName = null;
    target.textViewFullName = null;
    target.textViewPV = null;
  }
}
